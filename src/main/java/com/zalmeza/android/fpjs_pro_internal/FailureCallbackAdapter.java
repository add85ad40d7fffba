/*
 * Adapts the Play services task failure callback to the rest of the program, choosing among three
 * behaviours by the mode fixed at construction. Mode 0 and any mode other than 1 forward the sink
 * and the exception to static LocationSubscriber routines, with extra integer arguments drawn from
 * DispatchSeed. Mode 1 completes a LocationFuture with no location, so a thread waiting on it
 * wakes up.
 */
package com.zalmeza.android.fpjs_pro_internal;


import com.google.android.gms.tasks.OnFailureListener;

public final class FailureCallbackAdapter implements OnFailureListener {
    public final int mode;
    public final LocationSink sink;

    public FailureCallbackAdapter(LocationSink sink, int mode) {
        this.mode = mode;
        this.sink = sink;
    }

    @Override
    public final void onFailure(Exception e) {
        switch (mode) {
            // The DispatchSeed.next() calls run left to right, so reordering these arguments
            // changes which drawn value lands in which parameter.
            case 0:
                LocationSubscriber.handleTaskResult(new Object[]{sink, e}, 529467374, DispatchSeed.next(),
                        DispatchSeed.next(), DispatchSeed.next(), -529467374, DispatchSeed.next());
                return;
            // Mode 1 needs the sink to be a LocationFuture, or the cast throws ClassCastException;
            // passing null releases any thread blocked in awaitLocation with a null result, unless
            // a location was already set.
            case 1:
                {
                    int sum = FetchTaskLambda.nextState + 121;
                    FetchTaskLambda.lastState = sum % 128;
                    int parity = sum % 2;
                    ((LocationFuture) sink).setLocation(null);
                    if (parity == 0) {
                        throw null;
                    }
                    int secondSum = FetchTaskLambda.nextState + 31;
                    FetchTaskLambda.lastState = secondSum % 128;
                    if (secondSum % 2 == 0) {
                        throw null;
                    }
                    return;
                }
            // Any mode other than 0 and 1 lands here; the three ids are drawn in one order but
            // passed in another, with secondId ahead of firstId.
            default:
                {
                    Object[] args = {sink, e};
                    int firstId = DispatchSeed.next();
                    int secondId = DispatchSeed.next();
                    int thirdId = DispatchSeed.next();
                    LocationSubscriber.dispatch(args, 1617971766, secondId, firstId, -1617971766,
                            DispatchSeed.next(), thirdId);
                    return;
                }
        }
    }
}
