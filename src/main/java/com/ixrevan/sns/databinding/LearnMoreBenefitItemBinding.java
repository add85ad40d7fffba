/*
 * View binding for one benefit row: a LinearLayout root with a body text, an icon and a title.
 * inflate creates the row from its layout resource, optionally attaches it to a parent, and then
 * runs bind, which looks up the three children by id and throws with the id of the first one
 * missing.
 */
package com.ixrevan.sns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixrevan.sns.R;
import com.ixrevan.sns.core.widget.SNSBodyTextView;
import com.ixrevan.sns.core.widget.SNSSubtitle1TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LearnMoreBenefitItemBinding implements ViewBinding {
    public final SNSBodyTextView body;
    public final ImageView icon;
    public final LinearLayout rootView;
    public final SNSSubtitle1TextView title;

    public LearnMoreBenefitItemBinding(LinearLayout linearLayout, SNSBodyTextView sNSBodyTextView, ImageView imageView, SNSSubtitle1TextView sNSSubtitle1TextView) {
        this.rootView = linearLayout;
        this.body = sNSBodyTextView;
        this.icon = imageView;
        this.title = sNSSubtitle1TextView;
    }

    public static LearnMoreBenefitItemBinding bind(View view) {
        // The lookup order is body, icon, title, and n10 is updated before each lookup so the
        // error names the view that failed.
        int n10 = R.id.sns_sumsubid_learn_more_benefit_item_body;
        SNSBodyTextView sNSBodyTextView = (SNSBodyTextView) ViewBindings.findChildViewById(view, n10);
        if (sNSBodyTextView != null) {
            n10 = R.id.sns_sumsubid_learn_more_benefit_item_icon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, n10);
            if (imageView != null) {
                n10 = R.id.sns_sumsubid_learn_more_benefit_item_title;
                SNSSubtitle1TextView sNSSubtitle1TextView = (SNSSubtitle1TextView) ViewBindings.findChildViewById(view, n10);
                if (sNSSubtitle1TextView != null) {
                    return new LearnMoreBenefitItemBinding((LinearLayout) view, sNSBodyTextView, imageView, sNSSubtitle1TextView);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(n10);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static LearnMoreBenefitItemBinding inflate(LayoutInflater layoutInflater, ViewGroup object, boolean bl) {
        // Inflating with attachToRoot false still takes layout params from the parent, and it
        // returns the row itself rather than the parent, which bind needs as its root.
        View view = layoutInflater.inflate(R.layout.sns_sumsubid_learn_more_benefit_item, object, false);
        if (bl) {
            // Attaching is a separate step. When bl is true the parent must be non-null, or
            // addView throws NullPointerException.
            object.addView(view);
        }
        // bind runs after attaching, so a missing child throws while the row is already in the
        // parent.
        return LearnMoreBenefitItemBinding.bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
