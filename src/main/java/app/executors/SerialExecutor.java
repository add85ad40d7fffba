/*
 * Holds a delegate executor service and a tail task that starts as already completed. execute
 * forwards a runnable straight to the delegate. enqueue builds a new task from the current tail,
 * the delegate and a wrapper around the runnable, then makes that the new tail.
 */
package app.executors;

import app.support.TaskUtils;

import app.ui.forgot.ClaimRewardContinuation;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class SerialExecutor implements Executor {
    public final ExecutorService delegate;
    public final Object lock = new Object();
    public Task tail;

    public SerialExecutor(ExecutorService executorService) {
        this.delegate = executorService;
        this.tail = TaskUtils.completedTask(null);
    }

    // Chains the runnable onto the previously enqueued task.
    public final Task enqueue(Runnable runnable) {
        Task task;
        // Reading and replacing the tail under one lock stops two concurrent enqueues from
        // building on the same tail and losing one link.
        synchronized (this.lock) {
            Task task2 = this.tail;
            Executor executor = this.delegate;
            task = task2.i(executor, new ClaimRewardContinuation(13, runnable));
            this.tail = task;
        }
        return task;
    }

    @Override
    public final void execute(Runnable runnable) {
        this.delegate.execute(runnable);
    }
}
