/*
 * Routes a fragment result to one of four result handlers on BaseDocumentPickerFragment. The
 * handler is chosen by the index fixed at construction, so a single listener class can stand in
 * for each handler.
 */
package com.ixrevan.sns.internal.features.presentation.common;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

public final class FragmentResultDispatcher implements FragmentResultListener {
    // selects which of the fragment's result handlers receives the result
    public final int index;
    public final BaseDocumentPickerFragment fragment;

    public FragmentResultDispatcher(BaseDocumentPickerFragment baseDocumentPickerFragment, int i) {
        this.index = i;
        this.fragment = baseDocumentPickerFragment;
    }

    @Override
    public final void onFragmentResult(String str, Bundle bundle) {
        // Indexes 0 to 2 pick handlers 0 to 2. Any other value, including a negative one, falls
        // through to handler 3, so index 7 calls lambda$3.
        switch (this.index) {
            case 0:
                BaseDocumentPickerFragment.setupResultListeners$lambda$0(this.fragment, str, bundle);
                return;
            case 1:
                BaseDocumentPickerFragment.setupResultListeners$lambda$1(this.fragment, str, bundle);
                return;
            case 2:
                BaseDocumentPickerFragment.setupResultListeners$lambda$2(this.fragment, str, bundle);
                return;
            default:
                BaseDocumentPickerFragment.setupResultListeners$lambda$3(this.fragment, str, bundle);
                return;
        }
    }
}
