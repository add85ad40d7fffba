/*
 * Adapts the Play services task success callback, choosing among three behaviours by the mode
 * fixed at construction. Mode 0 forwards the callback and the result to
 * LocationSubscriber.handleTaskResult with extra ids from DispatchSeed. Mode 1 and every other
 * mode pass the result straight to the Kotlin Function1 and differ only in which static counters
 * they update.
 */
package com.zalmeza.android.fpjs_pro_internal;


import kotlin.jvm.functions.Function1;
import com.google.android.gms.tasks.OnSuccessListener;

public final class SuccessCallbackAdapter implements OnSuccessListener {
    public final int mode;
    public final Function1 callback;

    public SuccessCallbackAdapter(Function1 callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (mode) {
            case 0:
                // The DispatchSeed.next() calls run left to right, so reordering these arguments
                // changes which drawn value lands in which parameter.
                LocationSubscriber.handleTaskResult(new Object[]{callback, obj}, -1839435079, DispatchSeed.next(),
                        DispatchSeed.next(), DispatchSeed.next(), 1839435080, DispatchSeed.next());
                return;
            case 1:
                {
                    FetchTaskLambda.nextState = (FetchTaskLambda.lastState + 17) % 128;
                    // Any exception thrown by the callback propagates out of onSuccess and skips
                    // the counter update after it.
                    callback.invoke(obj);
                    int sum = FetchTaskLambda.lastState + 31;
                    FetchTaskLambda.nextState = sum % 128;
                    if (sum % 2 != 0) {
                        int trap = 86 / 0;
                    }
                    return;
                }
            default:
                {
                    // Modes other than 0 and 1 update LocationSubscriber's counters instead of
                    // FetchTaskLambda's.
                    LocationSubscriber.callState = (LocationSubscriber.callCounter + 45) % 128;
                    callback.invoke(obj);
                    int state = LocationSubscriber.callState;
                    int sum = ((state | 0xf) << 1) - (state ^ 0xf);
                    LocationSubscriber.callCounter = sum % 128;
                    if (sum % 2 == 0) {
                        int trap = 45 / 0;
                    }
                    return;
                }
        }
    }
}
