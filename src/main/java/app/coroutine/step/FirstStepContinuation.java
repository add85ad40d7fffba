/*
 * Continuation that re-enters GuideKitArticleResolver.fetchArticle on resume and hands back its
 * outcome, boxed in kotlin.Result unless the call suspended again.
 */
package app.coroutine.step;

import kotlin.Result;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FirstStepContinuation extends ContinuationImpl {
    public final GuideKitArticleResolver step;
    public Object result;
    public int state;

    public FirstStepContinuation(GuideKitArticleResolver GuideKitArticleResolver, ContinuationImpl continuation) {
        super(continuation);
        this.step = GuideKitArticleResolver;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        // Sign bit tells the suspend function it is being resumed with this continuation
        this.state |= Integer.MIN_VALUE;
        Object article = this.step.fetchArticle(0L, null, null, this);
        // A value equal to the suspension marker is returned unchanged; any other value, such as a
        // fetched article, is wrapped in a new Result.
        return article == To.a_2.COROUTINE_SUSPENDED ? article : new Result<>(article);
    }
}
