package app.welrazo;

import androidx.activity.OnBackPressedCallback;

/**
 * Holds no state; its only input is the enabled flag passed up.
 */
public final class BackPressCallback extends OnBackPressedCallback {
    public BackPressCallback(boolean enabled) {
        super(enabled);
    }

    @Override
    public final void handleOnBackPressed() {
        // Consumes the back press without doing anything while enabled
    }
}
