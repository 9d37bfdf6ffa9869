/*
 * Holds one process-wide pair of executors: one posts to the main thread and one to a single
 * background thread. The run helpers forward tasks to them.
 */
package app.threading;

import java.util.concurrent.Executor;

public class TaskExecutors {
    public Executor mainExecutor;
    public Executor backgroundExecutor;
    private static TaskExecutors instance;

    // Thread safe singleton
    public static synchronized TaskExecutors getInstance() {
        // The instance is created on the first call, and the method-level lock makes concurrent
        // first calls build only one.
        if (instance == null) {
            synchronized (TaskExecutors.class) {
                instance = new TaskExecutors();
            }
        }
        return instance;
    }

    // Allow instantiation only this way
    private TaskExecutors() {
        mainExecutor = new MainThreadExecutor();
        backgroundExecutor = new BackgroundExecutor();
    }

    public void runInBackground(Runnable task) {
        backgroundExecutor.execute(task);
    }

    public void runOnMainThread(Runnable task) {
        mainExecutor.execute(task);
    }

}
