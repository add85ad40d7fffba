/*
 * Resume state for a suspended call. invokeSuspend saves the delivered value and re-enters
 * shouldShowTaxRemediation with this object as its continuation argument.
 */
package app.flow.continuations3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Continuation for {@link OnboardingStateChecker#shouldShowTaxRemediation}.
 */
public final class OwnerContinuationE extends ContinuationImpl
{
    public final OnboardingStateChecker owner;
	public int label;
	public Object result;


	public OwnerContinuationE(final OnboardingStateChecker owner, final Continuation completion)
	{
		super(completion);
		this.owner = owner;
	}


    @Override
    public final Object invokeSuspend(final Object $result)
    {
        this.result = $result;
        // The sign bit in label is the Kotlin coroutine marker that separates a resume from a
        // fresh call.
        label |= Integer.MIN_VALUE;
        return owner.shouldShowTaxRemediation(this);
    }
}
