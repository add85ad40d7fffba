/*
 * Wraps three ways of closing the save-card screen as a no-argument callback selected by kind.
 * Kind 0 dismisses the dialog, kind 1 sends it a back event, and any other kind finishes its host
 * activity.
 */
package app.savecard;

import android.app.Activity;
import app.ui.events.BackEvent3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClosingAction implements Function0 {

    public final int kind;

    public final SaveCardFragment dialog;

    public ClosingAction(SaveCardFragment dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                dialog.dismiss();
                return Unit.INSTANCE;
            case 1:
                dialog.dispatchEvent(BackEvent3.INSTANCE);
                return Unit.INSTANCE;
            default:
                // Any kind other than 0 or 1 lands here. The null check means nothing happens when
                // the fragment returns no activity.
                Activity activity = dialog.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return Unit.INSTANCE;
        }
    }
}
