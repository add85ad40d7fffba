/*
 * whenBoth builds one callback around a fresh interactor, a flag starting false and a tokenizer,
 * and registers that same callback on both tasks through the inline executor. It then returns the
 * interactor's task. All calls share the single static inline executor.
 */
package app.executors;

import app.concurrent.InlineExecutor;

import app.dispatch3.TaskCallback;

import app.holder.TabHolder;

import app.payment4.CvvTokenizer;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.atomic.AtomicBoolean;

import com.ixrevan.sns.internal.features.presentation.prooface.session.ImageGatheringInteractor;
import app.tasks.LocationTask;

public abstract class TaskCombiner {
    public static final InlineExecutor directExecutor = new InlineExecutor(0);

    public static LocationTask whenBoth(Task task, Task task2) {
        CvvTokenizer cvvTokenizer = new CvvTokenizer(10);
        ImageGatheringInteractor imageGatheringInteractor = new ImageGatheringInteractor((TabHolder) cvvTokenizer.delegate);
        // The flag is shared by both registrations because they receive the same callback
        // instance.
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        TaskCallback taskCallback = new TaskCallback(imageGatheringInteractor, atomicBoolean, cvvTokenizer, 4);
        InlineExecutor executor = directExecutor;
        task.i(executor, taskCallback);
        task2.i(executor, taskCallback);
        return imageGatheringInteractor.task;
    }
}
