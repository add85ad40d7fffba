package com.zalmeza.android.fpjs_pro_internal;

import com.zalmeza.android.fpjs_pro.Error;

import sc.FailureListener;

public final class FailureCallbackAdapter implements FailureListener {
    public final int mode;
    public final LocationSink sink;

    public FailureCallbackAdapter(LocationSink sink, int mode) {
        this.mode = mode;
        this.sink = sink;
    }

    @Override
    public final void onFailure(Exception e) {
        switch (mode) {
            case 0:
                // Mode 0 hands the sink and the exception on, and drops nothing before the call.
                ProcessorInfoUtil.invokeWithChecks(new Object[]{sink, e}, 529467374, Error.marker(),
                        Error.marker(), Error.marker(), -529467374, Error.marker());
                return;
            case 1:
                {
                    int sum = FetchTaskLambda.nextState + 121;
                    FetchTaskLambda.lastState = sum % 128;
                    int parity = sum % 2;
                    ((LocationFuture) sink).setLocation(null);
                    // The future is already completed here, so a waiting awaitLocation returns
                    // null even if this throws.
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
            default:
                {
                    Object[] args = {sink, e};
                    int firstId = NativeProbe.getProcessId();
                    int secondId = NativeProbe.getProcessId();
                    int thirdId = NativeProbe.getProcessId();
                    // Arguments are not passed in call order: the second id comes before the
                    // first, and the fourth call comes before the third id.
                    LocationSubscriber.dispatch(args, 1617971766, secondId, firstId, -1617971766,
                            NativeProbe.getProcessId(), thirdId);
                    return;
                }
        }
    }
}
