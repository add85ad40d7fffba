/*
 * Continuation that, when resumed, stores the resume value in input and re-enters
 * GuideKitArticleResolver.isArticleUrl with null as its argument and itself as continuation.
 */
package app.coroutine.step;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NamedStepContinuation extends ContinuationImpl {
    public String name;
    public Object input;
    public final GuideKitArticleResolver step;
    public int state;

    public NamedStepContinuation(GuideKitArticleResolver GuideKitArticleResolver, ContinuationImpl continuation) {
        super(continuation);
        this.step = GuideKitArticleResolver;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.input = p0;
        // Sign bit tells the suspend function it is being resumed with this continuation
        this.state |= Integer.MIN_VALUE;
        // The return of isArticleUrl, marker or value, goes back unwrapped, unlike the other steps
        // that box values in Result.
        return this.step.isArticleUrl(null, this);
    }
}
