/*
 * View binding for a list item with a card checkbox, a flag image, a subtitle and a title inside a
 * ConstraintLayout. inflate builds the item from its layout and can attach it to a parent. bind
 * then finds the four children by id in checkbox, flag, subtitle, title order, and the first
 * absent one ends the chain with a NullPointerException naming its id.
 */
package com.ixrevan.sns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixrevan.sns.R;
import com.ixrevan.sns.core.widget.SNSBodyTextView;
import com.ixrevan.sns.core.widget.SNSCardCheckBox;
import com.ixrevan.sns.core.widget.SNSSubtitle2TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SumsubIdAdapterItemCheckboxBinding implements ViewBinding {
    public final SNSCardCheckBox checkbox;
    public final ImageView flag;
    public final ConstraintLayout rootView;
    public final SNSSubtitle2TextView subtitle;
    public final SNSBodyTextView title;

    /**
     * The constructor does no null checks, so fields are only guaranteed non-null when the binding
     * comes from bind.
     */
    public SumsubIdAdapterItemCheckboxBinding(ConstraintLayout object, SNSCardCheckBox sNSCardCheckBox, ImageView imageView, SNSSubtitle2TextView sNSSubtitle2TextView, SNSBodyTextView sNSBodyTextView) {
        this.rootView = object;
        this.checkbox = sNSCardCheckBox;
        this.flag = imageView;
        this.subtitle = sNSSubtitle2TextView;
        this.title = sNSBodyTextView;
    }

    public static SumsubIdAdapterItemCheckboxBinding bind(View view) {
        // n10 is reassigned before each lookup, so it holds the id that was being searched when
        // the chain stopped.
        int n10 = R.id.sns_checkbox;
        SNSCardCheckBox sNSCardCheckBox = (SNSCardCheckBox) ViewBindings.findChildViewById(view, n10);
        if (sNSCardCheckBox != null) {
            n10 = R.id.sns_flag;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, n10);
            if (imageView != null) {
                n10 = R.id.sns_subtitle;
                SNSSubtitle2TextView sNSSubtitle2TextView = (SNSSubtitle2TextView) ViewBindings.findChildViewById(view, n10);
                if (sNSSubtitle2TextView != null) {
                    n10 = R.id.sns_title;
                    SNSBodyTextView sNSBodyTextView = (SNSBodyTextView) ViewBindings.findChildViewById(view, n10);
                    if (sNSBodyTextView != null) {
                        // This is reached only if all four children exist. The root must be a
                        // ConstraintLayout, or the cast throws.
                        return new SumsubIdAdapterItemCheckboxBinding((ConstraintLayout) view, sNSCardCheckBox, imageView, sNSSubtitle2TextView, sNSBodyTextView);
                    }
                }
            }
        }
        // Example: if the checkbox is found and the flag is missing, n10 holds the flag id and
        // getResourceName turns it into the full name used in the message.
        String resourceName = view.getResources().getResourceName(n10);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static SumsubIdAdapterItemCheckboxBinding inflate(LayoutInflater layoutInflater, ViewGroup object, boolean bl) {
        // The inflater takes layout params from the parent but does not attach the view, so the
        // view itself is returned and can be bound as the root.
        View view = layoutInflater.inflate(R.layout.sns_sumsubid_adapter_item_checkbox, object, false);
        // When bl is true the parent must be non-null, because addView is called on it directly.
        if (bl) {
            object.addView(view);
        }
        return SumsubIdAdapterItemCheckboxBinding.bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
