/*
 * View binding for a picker row whose whole layout is one SNSSubtitle2TextView, so the root and
 * the subtitle are the same view. inflate creates the row and can attach it, and bind checks and
 * casts it.
 */
package com.ixrevan.sns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.ixrevan.sns.R;
import com.ixrevan.sns.core.widget.SNSSubtitle2TextView;

public final class SimplePickerItemBinding implements ViewBinding {
    public final SNSSubtitle2TextView rootView;
    public final SNSSubtitle2TextView subtitle;

    public SimplePickerItemBinding(SNSSubtitle2TextView rootView, SNSSubtitle2TextView subtitle) {
        this.rootView = rootView;
        this.subtitle = subtitle;
    }

    public static SimplePickerItemBinding bind(View object) {
        // Unlike the id-based bindings, the only check is for null, and the message names the
        // root.
        if (object == null) {
            throw new NullPointerException("rootView");
        }
        // The root view is itself the only child view
        SNSSubtitle2TextView textView = (SNSSubtitle2TextView) object;
        // Passing the same object twice means setting text on subtitle changes the root view.
        return new SimplePickerItemBinding(textView, textView);
    }

    public static SimplePickerItemBinding inflate(LayoutInflater layoutInflater, ViewGroup object, boolean bl) {
        View view = layoutInflater.inflate(R.layout.sns_simple_picker_item, object, false);
        if (bl) {
            // bl true requires a non-null parent, or addView throws.
            object.addView(view);
        }
        return SimplePickerItemBinding.bind(view);
    }

    @Override
    public SNSSubtitle2TextView getRoot() {
        return this.rootView;
    }
}
