/*
 * Two-argument function that, each time it is invoked with a Composer, calls
 * WaitTimeBannerKt.WaitTimeText again with the start time, label and end time captured at
 * construction.
 */
package app.schedule;

import app.waittime.WaitTimeBannerKt;
import compose.Composer;
import compose.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScheduleRunner implements Function2 {
    public final long startTime;
    public final String label;
    public final long endTime;
    public final int flags;

    public ScheduleRunner(int flags, long startTime, long endTime, String label) {
        this.startTime = startTime;
        this.label = label;
        this.endTime = endTime;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Integer) o2).intValue();
        // The stored flags are ORed with 1 before they go to updateChangedFlags, so bit 0 is
        // always set in that input.
        WaitTimeBannerKt.WaitTimeText(this.startTime, this.label, this.endTime, composer, ComposerUtils.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
