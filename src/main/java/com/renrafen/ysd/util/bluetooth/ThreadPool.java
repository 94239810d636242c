/*
 * Runs queued Runnables one at a time, in the order they were added, on a single daemon thread
 * owned by one lazily created shared instance; getInstantiation is synchronized so callers racing
 * on first use still get the same instance.
 */
package com.renrafen.ysd.util.bluetooth;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * 串行任务线程：加入的任务按顺序在同一个后台线程上逐个执行
 */
public class ThreadPool {

    private static ThreadPool threadPool;

    private final ExecutorService serialExecutor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "printer-serial-task");
            thread.setDaemon(true);
            return thread;
        }
    });

    private ThreadPool() {
    }

    public static synchronized ThreadPool getInstantiation() {
        if (threadPool == null) {
            threadPool = new ThreadPool();
        }
        return threadPool;
    }

    public void addSerialTask(Runnable runnable) {
        serialExecutor.execute(runnable);
    }
}
