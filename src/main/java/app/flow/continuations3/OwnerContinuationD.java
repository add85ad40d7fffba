/*
 * Resume state for a suspended call. invokeSuspend stores the delivered value in result and calls
 * shouldShowKycOnboarding again, passing this object along.
 */
package app.flow.continuations3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Continuation for {@link OnboardingStateChecker#shouldShowKycOnboarding}.
 */
public final class OwnerContinuationD extends ContinuationImpl
{
    public final OnboardingStateChecker owner;
	public int label;
	public Object result;


	public OwnerContinuationD(final OnboardingStateChecker owner, final Continuation completion)
	{
		super(completion);
		this.owner = owner;
	}


    @Override
    public final Object invokeSuspend(final Object $result)
    {
        this.result = $result;
        // Setting label's sign bit is the Kotlin coroutine marker that lets the re-entered method
        // recognise it is resuming with this continuation.
        label |= Integer.MIN_VALUE;
        return owner.shouldShowKycOnboarding(this);
    }
}
