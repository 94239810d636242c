// Stand-in for Anchors' com.effective.android.anchors.Task: one named start-up job, run on the main
// thread or, when async, on a worker thread.
package com.effective.android.anchors;

public abstract class Task {

    private final String id;
    private final boolean isAsync;

    public Task(String id, boolean isAsync) {
        this.id = id;
        this.isAsync = isAsync;
    }

    public String getId() {
        return id;
    }

    public boolean isAsync() {
        return isAsync;
    }

    protected abstract void run(String name);

    void execute() {
        run(id);
    }
}
