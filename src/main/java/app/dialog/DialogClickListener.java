/*
 * Handles a click on the swap review bottom sheet in one of two ways, fixed at construction. Kind
 * 0 only dismisses the sheet. Any other kind first tells the parent fragment that the dialog
 * closed, then dismisses the sheet.
 */
package app.dialog;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.exchange3.DialogResult;
import app.exchange3.SwapFragment;

public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final SwapReviewOrderBottomSheet dialog;

    public DialogClickListener(SwapReviewOrderBottomSheet dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                dialog.dismiss();
                return;
            default:
                SwapReviewOrderBottomSheet bottomSheet = dialog;
                Fragment parentFragment = bottomSheet.getParentFragment();
                // A parent that is absent or does not implement ButtonClickListenerFactory gets no
                // event, but the sheet is still dismissed; a parent that does implement it is cast
                // to SwapFragment.
                ButtonClickListenerFactory dialogListener = parentFragment instanceof ButtonClickListenerFactory
                        ? (ButtonClickListenerFactory) parentFragment
                        : null;
                if (dialogListener != null) {
                    ((SwapFragment) dialogListener).sendEvent(DialogResult.CLOSE);
                }
                bottomSheet.dismiss();
                return;
        }
    }
}
