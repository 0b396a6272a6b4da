/*
 * Runs network work on one shared cached pool, which creates threads as needed and reuses idle
 * ones.
 */
package com.evnetix.quanyou.https;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 网络请求线程池
 */
public class ThreadPool {
    private static final ExecutorService pool = Executors.newCachedThreadPool();

    public static void submitWork(Runnable runnable) {
        pool.submit(runnable);
    }
}
