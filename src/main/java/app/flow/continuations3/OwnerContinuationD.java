package app.flow.continuations3;

import Uo.c_2;

/**
 * Continuation for {@link OnboardingStateChecker#shouldShowKycOnboarding}.
 */
public final class OwnerContinuationD extends c_2
{
    public final OnboardingStateChecker owner;
	public int label;
	public Object result;


	public OwnerContinuationD(final OnboardingStateChecker owner, final c_2 completion)
	{
		super(completion);
		this.owner = owner;
	}


    /**
     * Keeps the resumed value on this object, then hands it back to shouldShowKycOnboarding.
     */
    @Override
    public final Object invokeSuspend(final Object $result)
    {
        this.result = $result;
        // Sets the sign bit; the remaining bits of label are unchanged.
        label |= Integer.MIN_VALUE;
        return owner.shouldShowKycOnboarding(this);
    }
}
