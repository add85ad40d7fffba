/*
 * Ties the warning sheet layout to typed fields: its root, icon, message and title. inflate builds
 * the layout and hands it to bind, which finds each child by id or throws a NullPointerException.
 */
package com.ixrevan.sns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrevan.sns.R;
import com.ixrevan.sns.core.widget.SNSBodyTextView;
import com.ixrevan.sns.core.widget.SNSH1TextView;

/**
 * Holds the found views; the fields are final and set only by the constructor.
 */
public final class SnsWarningBottomSheetBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView icon;
    public final SNSBodyTextView message;
    public final SNSH1TextView title;

    public SnsWarningBottomSheetBinding(LinearLayout rootView, ImageView icon, SNSBodyTextView message, SNSH1TextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.message = message;
        this.title = title;
    }

    /**
     * The lookup order is icon, message, title, and the first ID not found is reported.
     */
    public static SnsWarningBottomSheetBinding bind(View view) {
        // This variable always holds the id last looked up, so when a lookup fails it names that
        // view.
        int n10 = R.id.sns_icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, n10);
        if (imageView != null) {
            n10 = R.id.sns_message;
            SNSBodyTextView sNSBodyTextView = (SNSBodyTextView) ViewBindings.findChildViewById(view, n10);
            if (sNSBodyTextView != null) {
                n10 = R.id.sns_title;
                SNSH1TextView sNSH1TextView = (SNSH1TextView) ViewBindings.findChildViewById(view, n10);
                if (sNSH1TextView != null) {
                    // The view passed in must itself be a LinearLayout, or this cast throws.
                    return new SnsWarningBottomSheetBinding((LinearLayout) view, imageView, sNSBodyTextView, sNSH1TextView);
                }
            }
        }
        // The numeric id is turned into its resource name for the message.
        String resourceName = view.getResources().getResourceName(n10);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static SnsWarningBottomSheetBinding inflate(LayoutInflater layoutInflater, ViewGroup object, boolean bl) {
        // Inflating with attachToRoot false still uses the parent for layout params; attaching is
        // done separately below.
        View view = layoutInflater.inflate(R.layout.sns_warning_bottom_sheet, object, false);
        if (bl) {
            // When the flag is true, the parent must not be null.
            object.addView(view);
        }
        return SnsWarningBottomSheetBinding.bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        // The root is the LinearLayout passed to the constructor.
        return this.rootView;
    }
}
