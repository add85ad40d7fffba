/*
 * Suspended state for NewsletterSubscriptionRepository.subscribeToNewsletter; invokeSuspend stores
 * the resumed value in result, flags label and re-enters subscribeToNewsletter with two nulls and
 * this object.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SubscribeToNewsletterContinuation extends ContinuationImpl {
    public int label;
    public final NewsletterSubscriptionRepository owner;
    public Object result;

    public SubscribeToNewsletterContinuation(NewsletterSubscriptionRepository newsletterSubscriptionRepository, Continuation continuation) {
        super(continuation);
        this.owner = newsletterSubscriptionRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption of the suspended method
        this.label |= Integer.MIN_VALUE;
        // No field keeps either original argument, so both are null whenever the method resumes
        // here.
        return this.owner.subscribeToNewsletter(null, null, this);
    }
}
