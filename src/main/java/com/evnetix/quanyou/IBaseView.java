/*
 * Callbacks a presenter uses to show or hide its view's loading indicator.
 */
package com.evnetix.quanyou;

/**
 * MVP框架中的view
 */

public interface IBaseView {
    void showLoadiing();
    void dimisLoading();
}
