package app.kyc2;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

public final class VerificationNavigator {
    public final DashboardFragment owner;
    public final State navigator;

    public VerificationNavigator(DashboardFragment owner, MutableState navigator) {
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
