package app.ui3;

import android.os.SystemClock;
import android.view.View;

import kotlin.jvm.functions.Function0;

public final class DebouncedClickListener implements View.OnClickListener {
    public final Function0 action;
    /** Clicks closer than this to the last accepted one are ignored. */
    public final long intervalMs;
    /**
     * Zero until the first accepted click. elapsedRealtime is monotonic, so wall-clock changes
     * cannot skip or block clicks.
     */
    public long lastClickTime;

    public DebouncedClickListener(Function0 action) {
        this(1000L, action);
    }

    public DebouncedClickListener(long intervalMs, Function0 action) {
        this.intervalMs = intervalMs;
        this.action = action;
    }

    // Runs the action only if more than intervalMs (a second by default) has passed since the last
    // accepted click.
    @Override
    public final void onClick(View view) {
        if (SystemClock.elapsedRealtime() - this.lastClickTime > this.intervalMs) {
            this.lastClickTime = SystemClock.elapsedRealtime();
            this.action.invoke();
        }
    }
}
