/*
 * Resume state for a suspended call. invokeSuspend records the incoming value in result and calls
 * getFormattedLastDate again with this object.
 */
package app.flow.continuations3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Continuation for {@link OnboardingStateChecker#getFormattedLastDate}.
 */
public final class OwnerContinuationB extends ContinuationImpl
{
    public final OnboardingStateChecker owner;
	public int label;
	public Object result;


	public OwnerContinuationB(final OnboardingStateChecker owner, final Continuation completion)
	{
		super(completion);
		this.owner = owner;
	}


    @Override
    public final Object invokeSuspend(final Object $result)
    {
        this.result = $result;
        // Setting label's sign bit is the Kotlin coroutine marker telling the re-entered method
        // that this is a resume, not a new call.
        label |= Integer.MIN_VALUE;
        return owner.getFormattedLastDate(this);
    }
}
