/*
 * Passes an h.b_2 result to DismissAction, either as a single Uri or as a List.
 */
package com.ixrevan.sns.internal.core.presentation.android;

import android.net.Uri;

import java.util.List;

public final class ResultCallback implements h.b_2 {

    public final int type;

    public final DismissAction target;

    /**
     * The constructor takes the target first and the type code second.
     */
    public ResultCallback(DismissAction dismissAction, int i11) {
        this.type = i11;
        this.target = dismissAction;
    }

    @Override
    public final void a(Object obj) {
        // Type 0 treats the result as a Uri; every other value treats it as a List.
        switch (this.type) {
            case 0:
                DismissAction.onUriResult(this.target, (Uri) obj);
                break;
            default:
                DismissAction.onUriListResult(this.target, (List) obj);
                break;
        }
    }
}
