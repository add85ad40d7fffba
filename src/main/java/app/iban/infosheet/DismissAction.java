/*
 * Lets a bottom-sheet dialog be passed around as a no-argument Kotlin function. Invoking it
 * dismisses the stored dialog and returns Unit.
 */
package app.iban.infosheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAction implements Function0 {
    public final int kind;
    public final BottomSheetInfoContent dialog;

    public DismissAction(BottomSheetInfoContent bottomSheetInfoContent, int kind) {
        this.kind = kind;
        this.dialog = bottomSheetInfoContent;
    }

    @Override
    public final Object invoke() {
        // Every value of kind, 0 or any other, ends in dismiss() followed by Unit.
        switch (this.kind) {
            case 0:
                this.dialog.dismiss();
                return Unit.INSTANCE;
            default:
                this.dialog.dismiss();
                return Unit.INSTANCE;
        }
    }
}
