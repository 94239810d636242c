// Stand-in for Anchors' com.effective.android.anchors.AnchorsManager: starts every task of a
// project, async ones on worker threads and the others on the main thread, and returns from start
// once the anchored tasks have finished.
package com.effective.android.anchors;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

public class AnchorsManager {

    private static final String TAG = "Anchors";
    private static final AnchorsManager INSTANCE = new AnchorsManager();

    private boolean debuggable;
    private final Set<String> anchors = new HashSet<>();

    public static AnchorsManager getInstance() {
        return INSTANCE;
    }

    public synchronized AnchorsManager debuggable(boolean debuggable) {
        this.debuggable = debuggable;
        return this;
    }

    public synchronized AnchorsManager addAnchor(String... taskIds) {
        anchors.addAll(Arrays.asList(taskIds));
        return this;
    }

    /** Rethrows the first failure of an anchored task once all anchored tasks have ended. */
    public synchronized void start(Project project) {
        boolean onMain = Looper.myLooper() == Looper.getMainLooper();
        Handler main = new Handler(Looper.getMainLooper());
        List<Task> anchored = new ArrayList<>();
        for (Task task : project.getTasks()) {
            if (anchors.contains(task.getId())) {
                anchored.add(task);
            }
        }
        CountDownLatch latch = new CountDownLatch(anchored.size());
        Throwable[] failure = new Throwable[1];
        // Every task starts at once, in project order, with no dependency graph. Anchors instead
        // starts a task only after the tasks it depends on have finished, so a task here can run
        // before work it relies on.
        for (Task task : project.getTasks()) {
            boolean isAnchor = anchored.contains(task);
            Runnable runnable = () -> {
                long begin = SystemClock.uptimeMillis();
                try {
                    task.execute();
                } catch (RuntimeException | Error e) {
                    if (!isAnchor) {
                        throw e;
                    }
                    synchronized (failure) {
                        if (failure[0] == null) {
                            failure[0] = e;
                        }
                    }
                } finally {
                    if (debuggable) {
                        Log.d(TAG, "task " + task.getId() + " on " + Thread.currentThread().getName()
                                + " took " + (SystemClock.uptimeMillis() - begin) + " ms");
                    }
                    if (isAnchor) {
                        latch.countDown();
                    }
                }
            };
            if (task.isAsync()) {
                Thread thread = new Thread(runnable, "anchors-" + project.getName() + "-" + task.getId());
                thread.setDaemon(true);
                thread.start();
            } else if (onMain) {
                runnable.run();
            } else {
                main.post(runnable);
            }
        }
        try {
            latch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (failure[0] instanceof RuntimeException) {
            throw (RuntimeException) failure[0];
        } else if (failure[0] != null) {
            throw (Error) failure[0];
        }
    }
}
