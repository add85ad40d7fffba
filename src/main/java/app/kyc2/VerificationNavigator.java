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

    /** The fragment's form: the dashboard's state as the screen collects it. */
    public VerificationNavigator(DashboardFragment owner, State navigator) {
        this.owner = owner;
        this.navigator = navigator;
    }

    /** The list is back at its top: the host's toolbar shadow goes (MainActivity). */
    public final void onDashboardScrolledOnTop() {
        if (owner.getActivity() instanceof ToolbarShadowHost) ((ToolbarShadowHost) owner.getActivity()).setToolbarShadowVisible(false);
    }

    /** The list scrolled by [offset] beyond its top (null when its first row is gone): the toolbar shadow shows. */
    public final void onDashboardScrolled(Float offset) {
        if (owner.getActivity() instanceof ToolbarShadowHost) ((ToolbarShadowHost) owner.getActivity()).setToolbarShadowVisible(offset == null || offset > 0f);
    }

    /**
     * The menu's Sell: sends SellMenuClickEvent through the owner's onEvent rather than acting directly.
     */
    public final void navigate() {
        this.owner.onEvent(SellMenuClickEvent.INSTANCE);
    }
}
