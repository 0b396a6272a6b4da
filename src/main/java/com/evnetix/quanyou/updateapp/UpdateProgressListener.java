/*
 * Callbacks that report an update's start, its int progress, success and failure.
 */
package com.evnetix.quanyou.updateapp;

public interface UpdateProgressListener {
    /**
     * 开始更新
     */
    void start();
    /**
     * 更新进度
     */
    void update(int progress);

    /**
     * 更新完成
     */
    void success();

    /**
     * 更新失败
     */
    void error();
}
