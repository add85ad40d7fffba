/*
 * Two-argument function that calls WaitTimeBannerKt.WaitTimeIcon with the captured deadline and
 * the Composer it is invoked with.
 */
package app.schedule;

import app.waittime.WaitTimeBannerKt;
import compose.Composer;
import compose.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TaskCanceller implements Function2 {
    public final long deadline;

    public TaskCanceller(long deadline, int flags) {
        this.deadline = deadline;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer)o;
        ((Integer)o2).getClass();
        // The changed-flags value is always built from 1; the flags argument given to the
        // constructor is not stored.
        WaitTimeBannerKt.WaitTimeIcon(this.deadline, (Composer)composer, ComposerUtils.updateChangedFlags(0x1));
        return Unit.INSTANCE;
    }
}
