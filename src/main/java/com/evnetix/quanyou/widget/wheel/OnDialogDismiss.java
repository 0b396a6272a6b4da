/*
 * Callback that receives the value a picker dialog confirms.
 */
package com.evnetix.quanyou.widget.wheel;

public interface OnDialogDismiss<T> {
    void dialogDismiss(T result);

}
