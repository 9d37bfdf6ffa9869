/*
 * Checks the two dispatch paths of TaskExecutors under Robolectric. Background tasks run in the
 * order they were submitted, on a thread named BackgroundThread. Main-thread tasks are queued on
 * the main looper and are not run inline.
 */
package app.threading;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskExecutorsTest {

    @Test
    public void backgroundTasksRunInOrderOnOneBackgroundThread() throws InterruptedException {
        List<String> ran = Collections.synchronizedList(new ArrayList<>());
        CountDownLatch done = new CountDownLatch(3);
        for (String name : Arrays.asList("a", "b", "c")) {
            TaskExecutors.getInstance().runInBackground(() -> {
                ran.add(name + "@" + Thread.currentThread().getName());
                done.countDown();
            });
        }
        // The wait is bounded; if the latch times out, the assertion below fails on a partial
        // list.
        done.await(5, TimeUnit.SECONDS);
        assertEquals(Arrays.asList("a@BackgroundThread", "b@BackgroundThread", "c@BackgroundThread"), ran);
    }

    @Test
    public void mainThreadTasksArePostedToTheMainLooper() {
        List<Thread> ran = new ArrayList<>();
        TaskExecutors.getInstance().runOnMainThread(() -> ran.add(Thread.currentThread()));
        // An empty list before idling shows that the task was posted, not run on the calling
        // thread.
        assertEquals(0, ran.size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(Looper.getMainLooper().getThread()), ran);
    }
}
