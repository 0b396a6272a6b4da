package com.evnetix.quanyou.utils;

public interface IEditTextIsRightListener {
    /**
     * Receives a boolean flag about the edit text.
     */
    void edittext(boolean flag);
}
