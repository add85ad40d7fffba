/*
 * View binding for a banner made of an icon, a body-text subtitle, a switch and a title. The root
 * is typed as a plain View because it is the parent passed in, not a view created from the layout.
 * bind looks up the four ids, in icon, subtitle, switch, title order, among the root's descendants
 * and throws with the first id missing.
 */
package com.ixrevan.sns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixrevan.sns.R;
import com.ixrevan.sns.core.widget.SNSBodyTextView;
import com.ixrevan.sns.core.widget.SNSSubtitle1TextView;
import com.ixrevan.sns.core.widget.SNSSwitch;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SumsubIdBannerBinding implements ViewBinding {
    public final ImageView icon;
    public final View rootView;
    public final SNSBodyTextView subtitle;
    public final SNSSwitch toggle;
    public final SNSSubtitle1TextView title;

    public SumsubIdBannerBinding(View view, ImageView imageView, SNSBodyTextView sNSBodyTextView, SNSSwitch sNSSwitch, SNSSubtitle1TextView sNSSubtitle1TextView) {
        this.rootView = view;
        this.icon = imageView;
        this.subtitle = sNSBodyTextView;
        this.toggle = sNSSwitch;
        this.title = sNSSubtitle1TextView;
    }

    public static SumsubIdBannerBinding bind(View view) {
        // n10 is updated before each lookup, so the exception names the first of the four ids not
        // found.
        int n10 = R.id.sns_sumsubid_banner_icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, n10);
        if (imageView != null) {
            n10 = R.id.sns_sumsubid_banner_subtitle;
            SNSBodyTextView sNSBodyTextView = (SNSBodyTextView) ViewBindings.findChildViewById(view, n10);
            if (sNSBodyTextView != null) {
                n10 = R.id.sns_sumsubid_banner_switch;
                SNSSwitch sNSSwitch = (SNSSwitch) ViewBindings.findChildViewById(view, n10);
                if (sNSSwitch != null) {
                    n10 = R.id.sns_sumsubid_banner_title;
                    SNSSubtitle1TextView sNSSubtitle1TextView = (SNSSubtitle1TextView) ViewBindings.findChildViewById(view, n10);
                    if (sNSSubtitle1TextView != null) {
                        // The root is not cast here, so any view type is accepted as the root.
                        return new SumsubIdBannerBinding(view, imageView, sNSBodyTextView, sNSSwitch, sNSSubtitle1TextView);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(n10);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Merge layout: inflated straight into the parent, which becomes the root
    public static SumsubIdBannerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The parent is checked before inflating, so a null parent fails with the message "parent"
        // rather than somewhere inside the inflater.
        if (viewGroup == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to viewGroup when it is non-null. Its return value is
        // not needed, because bind receives viewGroup directly.
        layoutInflater.inflate(R.layout.sns_sumsubid_banner, viewGroup);
        // The lookups run across the whole parent, so for each id the first matching view in the
        // parent's child order is the one bound.
        return SumsubIdBannerBinding.bind(viewGroup);
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
