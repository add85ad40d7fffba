/*
 * Continuation that re-enters GuideKitArticleResolver.fetchArticleBody on resume, boxing a
 * completed value in kotlin.Result and passing a suspension marker through unchanged.
 */
package app.coroutine.step;

import kotlin.Result;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SecondStepContinuation extends ContinuationImpl {
    public final GuideKitArticleResolver step;
    public Object result;
    public int state;

    public SecondStepContinuation(GuideKitArticleResolver GuideKitArticleResolver, ContinuationImpl continuation) {
        super(continuation);
        this.step = GuideKitArticleResolver;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        // Sign bit tells the suspend function it is being resumed with this continuation
        this.state |= Integer.MIN_VALUE;
        // The continuation is the third argument here and the last argument is null, unlike
        // fetchArticle, where the continuation comes last.
        Object articleBody = this.step.fetchArticleBody(0L, null, this, null);
        return articleBody == To.a_2.COROUTINE_SUSPENDED ? articleBody : new Result<>(articleBody);
    }
}
