/*
 * View binding for a layout whose root is a LinearLayout holding an icon image and a title text
 * view. bind looks both up by id and wraps them with the root, and it fails at once if either is
 * absent.
 */
package com.ixrevan.sns.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixrevan.sns.R;
import com.ixrevan.sns.core.widget.SNSSubtitle1TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IconTitleBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView icon;
    public final SNSSubtitle1TextView title;

    public IconTitleBinding(LinearLayout linearLayout, ImageView imageView, SNSSubtitle1TextView sNSSubtitle1TextView) {
        this.rootView = linearLayout;
        this.icon = imageView;
        this.title = sNSSubtitle1TextView;
    }

    public static IconTitleBinding bind(View view) {
        // n10 holds the id of the lookup in progress, so when the icon is found but the title is
        // not, the exception names the title id.
        int n10 = R.id.sns_icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, n10);
        if (imageView != null) {
            n10 = R.id.sns_title;
            SNSSubtitle1TextView sNSSubtitle1TextView = (SNSSubtitle1TextView) ViewBindings.findChildViewById(view, n10);
            if (sNSSubtitle1TextView != null) {
                // The root cast throws ClassCastException if the given view is not a LinearLayout.
                return new IconTitleBinding((LinearLayout) view, imageView, sNSSubtitle1TextView);
            }
        }
        // getResourceName gives the full package:type/entry name, so the message shows the layout
        // id rather than a bare number.
        String resourceName = view.getResources().getResourceName(n10);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
