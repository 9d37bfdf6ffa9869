/*
 * Runs submitted tasks one at a time, in submission order, on a single looper thread started when
 * the executor is constructed.
 */
package app.threading;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.Executor;

public class BackgroundExecutor implements Executor {
    private Handler handler;
    private boolean ready = false;

    private final int threadCount = 3;
    private int count = 0;

    BackgroundExecutor() {
        HandlerThread dataHandlerThread = new HandlerThread("BackgroundThread");
        dataHandlerThread.start();
        // The handler binds to the started thread's looper, so every posted command runs on that
        // one thread.
        handler = new Handler(dataHandlerThread.getLooper());
        ready = true;
    }

    @Override
    public void execute(Runnable command) {
        if (ready) {
            handler.post(command);
        }
    }
}
