/*
 * Carries the resume state between suspensions, using result and label. flagA and flagB are public
 * slots that this class never reads or writes.
 */
package app.flow.continuations3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Continuation for {@link OnboardingStateChecker#shouldShowTreasureHunt}.
 */
public final class FlagContinuation extends ContinuationImpl
{
    public final OnboardingStateChecker owner;
	public boolean flagA;
	public boolean flagB;
	public int label;
	public Object result;


	public FlagContinuation(final OnboardingStateChecker owner, final Continuation completion)
	{
		super(completion);
		this.owner = owner;
    }


    @Override
    public final Object invokeSuspend(final Object $result)
    {
        this.result = $result;
        // Setting the sign bit follows the Kotlin coroutine convention for telling a resume apart
        // from a fresh call.
        label |= Integer.MIN_VALUE;
        // On every resume the call re-enters with false as its first argument.
        return owner.shouldShowTreasureHunt(false, this);
    }
}
