/*
 * Continuation that re-enters FrontendEventsRepository.sendFrontendEvent each time it is resumed,
 * keeping the resume value in result and a state counter between calls.
 */
package app.coroutine.stage;

import app.proactive.ProactiveCampaignAnalyticsDTO;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StageContinuation extends ContinuationImpl {
    public ProactiveCampaignAnalyticsDTO context;
    public FrontendEventsRepository stage;
    public final FrontendEventsRepository this$0;
    public String name;
    public Object result;
    /**
     * The OR in invokeSuspend keeps the low bits, so a state of 1 becomes -2147483647 on resume.
     */
    public int state;

    public StageContinuation(FrontendEventsRepository FrontendEventsRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = FrontendEventsRepository;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        // Sign bit tells the suspend function it is being resumed with this continuation
        this.state |= Integer.MIN_VALUE;
        // Whatever sendFrontendEvent returns, including a suspension marker, goes straight back to
        // the caller of invokeSuspend.
        return this.this$0.sendFrontendEvent(null, this);
    }
}
