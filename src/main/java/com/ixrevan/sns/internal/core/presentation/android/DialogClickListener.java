/*
 * Routes dialog button clicks to one of two handlers. The type code chooses the handler, and the
 * two untyped fields carry that handler's arguments.
 */
package com.ixrevan.sns.internal.core.presentation.android;

import android.content.DialogInterface;

import com.ixrevan.sns.internal.features.presentation.sumsubid.SumsubIdDialogClickHandler;

import java.util.List;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int type;

    public final Object first;

    public final Object second;

    public DialogClickListener(int i11, Object obj, Object obj2) {
        this.type = i11;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i11) {
        // Type 0 expects an AlertPermission and a PermissionRequestHandler. Any other value
        // expects a List and a SumsubIdDialogClickHandler. The wrong pairing fails with
        // ClassCastException. The dialog and the clicked index are passed through unchanged.
        switch (this.type) {
            case 0:
                PermissionRequestHandler.onAlertClick((Permission.AlertPermission) this.first, (PermissionRequestHandler) this.second, dialogInterface, i11);
                break;
            default:
                SumsubIdDialogClickHandler.onItemClick((List) this.first, (SumsubIdDialogClickHandler) this.second, dialogInterface, i11);
                break;
        }
    }
}
