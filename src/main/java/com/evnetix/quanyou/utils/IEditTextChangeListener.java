package com.evnetix.quanyou.utils;

public interface IEditTextChangeListener {
    /**
     * Called with a boolean flag when the watched text changes.
     */
    void textChange(boolean flag);
}
