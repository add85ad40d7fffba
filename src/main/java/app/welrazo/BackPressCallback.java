package app.welrazo;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import app.state2.CancelBuyFragment;

/**
 * The buy flow's deposit screen's back (and its cancel button, which presses back): while enabled,
 * it asks whether to cancel the buy (CancelBuyFragment over the screen [host]).
 */
public final class BackPressCallback extends OnBackPressedCallback {
    private Fragment host;

    public BackPressCallback(boolean enabled) {
        super(enabled);
    }

    /** Over the deposit screen [host] of the buy flow. */
    public BackPressCallback(Fragment host) {
        super(true);
        this.host = host;
    }

    @Override
    public final void handleOnBackPressed() {
        // Without a screen to show it over, the back press is consumed.
        if (host != null) {
            new CancelBuyFragment().show(host.getChildFragmentManager(), "CancelBuyFragment");
        }
    }
}
