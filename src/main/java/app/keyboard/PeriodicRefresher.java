/*
 * Holds what a periodic refresh needs, copied from a CountdownTimerBuilder: the interval,
 * repository, api and store, plus a Handler on the main looper so posted tasks run on the UI
 * thread.
 */
package app.keyboard;

import android.os.Handler;
import android.os.Looper;

import app.otp.ViewModelAction;
import app.timer.TimerTickListener;
import app.ui.click.DeferredTaskRunner;

public final class PeriodicRefresher {
    public final TimerTickListener api;
    public final ViewModelAction repository;
    public final Handler handler;
    public final DeferredTaskRunner refreshTask;
    public final long intervalMillis;
    public boolean running;
    /**
     * Volatile so a write on one thread is seen by reads on others; it starts at 0, and running
     * starts false.
     */
    public volatile long lastRunTime;
    public final kotlin.jvm.functions.Function0 store;

    public PeriodicRefresher(CountdownTimerBuilder countdownTimerBuilder) {
        this.refreshTask = new DeferredTaskRunner(27, this);
        this.intervalMillis = countdownTimerBuilder.intervalMillis;
        this.repository = (ViewModelAction) countdownTimerBuilder.repository;
        this.api = (TimerTickListener) countdownTimerBuilder.api;
        this.store = (kotlin.jvm.functions.Function0) countdownTimerBuilder.store;
        this.handler = new Handler(Looper.getMainLooper());
    }
}
