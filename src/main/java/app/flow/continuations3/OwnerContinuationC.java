/*
 * Resume state for a suspended call. On resume, invokeSuspend keeps the delivered value and
 * re-enters isAccountBlocked with this object as its continuation.
 */
package app.flow.continuations3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Continuation for {@link OnboardingStateChecker#isAccountBlocked}.
 */
public final class OwnerContinuationC extends ContinuationImpl
{
    public final OnboardingStateChecker owner;
	public int label;
	public Object result;


	public OwnerContinuationC(final OnboardingStateChecker owner, final Continuation completion)
	{
		super(completion);
		this.owner = owner;
	}


    @Override
    public final Object invokeSuspend(final Object $result)
    {
        this.result = $result;
        // The sign bit in label follows the Kotlin coroutine convention, which marks a resume and
        // keeps it apart from a fresh invocation.
        label |= Integer.MIN_VALUE;
        return owner.isAccountBlocked(this);
    }
}
