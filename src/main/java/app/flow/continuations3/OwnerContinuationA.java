/*
 * Resume state for a suspended call. invokeSuspend saves the delivered value and re-enters
 * loadAdditionalInfo, passing itself as the continuation.
 */
package app.flow.continuations3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Continuation for {@link OnboardingStateChecker#loadAdditionalInfo}.
 */
public final class OwnerContinuationA extends ContinuationImpl
{
    public final OnboardingStateChecker owner;
	public int label;
	public Object result;


	public OwnerContinuationA(final OnboardingStateChecker owner, final Continuation completion)
	{
		super(completion);
		this.owner = owner;
	}


    @Override
    public final Object invokeSuspend(final Object $result)
    {
        this.result = $result;
        // The sign bit is the Kotlin coroutine marker that lets the re-entered method treat this
        // continuation as resumed, not freshly supplied.
        label |= Integer.MIN_VALUE;
        return owner.loadAdditionalInfo(this);
    }
}
