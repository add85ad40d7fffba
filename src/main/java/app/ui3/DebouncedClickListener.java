package app.ui3;

import android.os.SystemClock;
import android.view.View;

import kotlin.jvm.functions.Function0;

public final class DebouncedClickListener implements View.OnClickListener {
    public final Function0 action;
    /**
     * Zero until the first accepted click. elapsedRealtime is monotonic, so wall-clock changes
     * cannot skip or block clicks.
     */
    public long lastClickTime;

    public DebouncedClickListener(Function0 action) {
        this.action = action;
    }

    // Runs the action only if more than a second has passed since the last accepted click.
    @Override
    public final void onClick(View view) {
        if (SystemClock.elapsedRealtime() - this.lastClickTime > 1000L) {
            this.lastClickTime = SystemClock.elapsedRealtime();
            this.action.invoke();
        }
    }
}
