package app.flow.continuations3;

import Uo.c_2;

/**
 * Continuation for {@link OnboardingStateChecker#shouldShowTreasureHunt}.
 */
public final class FlagContinuation extends c_2
{
    public final OnboardingStateChecker owner;
	/**
	 * flagA and flagB are never written in this class; only shouldShowTreasureHunt can set them.
	 */
	public boolean flagA;
	public boolean flagB;
	public int label;
	public Object result;


	public FlagContinuation(final OnboardingStateChecker owner, final c_2 completion)
	{
		super(completion);
		this.owner = owner;
    }


    @Override
    public final Object invokeSuspend(final Object $result)
    {
        this.result = $result;
        label |= Integer.MIN_VALUE;
        // Resuming always passes false as the first argument, whatever the original call passed.
        return owner.shouldShowTreasureHunt(false, this);
    }
}
