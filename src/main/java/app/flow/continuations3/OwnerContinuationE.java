package app.flow.continuations3;

import Uo.c_2;

/**
 * Continuation for {@link OnboardingStateChecker#shouldShowTaxRemediation}.
 */
public final class OwnerContinuationE extends c_2
{
    public final OnboardingStateChecker owner;
	public int label;
	public Object result;


	public OwnerContinuationE(final OnboardingStateChecker owner, final c_2 completion)
	{
		super(completion);
		this.owner = owner;
	}


    /**
     * Records the resumed value, then re-enters shouldShowTaxRemediation with this same object.
     */
    @Override
    public final Object invokeSuspend(final Object $result)
    {
        this.result = $result;
        // Sets only the sign bit of label; the lower bits are preserved.
        label |= Integer.MIN_VALUE;
        return owner.shouldShowTaxRemediation(this);
    }
}
