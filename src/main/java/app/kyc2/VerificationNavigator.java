package app.kyc2;

public final class VerificationNavigator {
    public final DashboardFragment owner;
    public final M0.k1_2 navigator;

    public VerificationNavigator(DashboardFragment owner, M0.f0_2 navigator) {
        this.owner = owner;
        this.navigator = navigator;
    }

    /**
     * Sends StakingTypeSwitchMap.instance through the owner's onEvent rather than acting directly.
     */
    public final void navigate() {
        this.owner.onEvent(StakingTypeSwitchMap.instance);
    }
}
