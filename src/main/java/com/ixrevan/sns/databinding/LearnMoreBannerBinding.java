/*
 * View binding for a banner layout rooted at a ConstraintLayout. It holds an aspect-ratio image, a
 * container for benefit rows, a primary button, a bottom-sheet handle, a scroll view, and title
 * and subtitle texts. bind works on a view the caller already has, looks up the seven children by
 * id in a fixed order, and builds the binding only when every one is found.
 */
package com.ixrevan.sns.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.ixrevan.sns.R;
import com.ixrevan.sns.core.widget.SNSAspectRatioImageView;
import com.ixrevan.sns.core.widget.SNSBottomSheetHandleView;
import com.ixrevan.sns.core.widget.SNSH1TextView;
import com.ixrevan.sns.core.widget.SNSPrimaryButton;
import com.ixrevan.sns.core.widget.SNSSubtitle1TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LearnMoreBannerBinding implements ViewBinding {
    public final SNSAspectRatioImageView banner;
    public final LinearLayout benefits;
    public final SNSPrimaryButton button;
    public final SNSBottomSheetHandleView handle;
    public final ConstraintLayout rootView;
    public final NestedScrollView scroll;
    public final SNSSubtitle1TextView subtitle;
    public final SNSH1TextView title;

    /**
     * The constructor stores the views as given, with no null checks, so only going through bind
     * guarantees that no field is null.
     */
    public LearnMoreBannerBinding(ConstraintLayout object, SNSAspectRatioImageView sNSAspectRatioImageView, LinearLayout linearLayout, SNSPrimaryButton sNSPrimaryButton, SNSBottomSheetHandleView sNSBottomSheetHandleView, NestedScrollView nestedScrollView, SNSSubtitle1TextView sNSSubtitle1TextView, SNSH1TextView sNSH1TextView) {
        this.rootView = object;
        this.banner = sNSAspectRatioImageView;
        this.benefits = linearLayout;
        this.button = sNSPrimaryButton;
        this.handle = sNSBottomSheetHandleView;
        this.scroll = nestedScrollView;
        this.subtitle = sNSSubtitle1TextView;
        this.title = sNSH1TextView;
    }

    public static LearnMoreBannerBinding bind(View view) {
        // The lookup order is banner, benefits, button, handle, scroll, subtitle, title. The first
        // miss ends the chain, and n10 keeps that id.
        int n10 = R.id.sns_sumsubid_learn_more_banner;
        // A view that has the right id but the wrong class fails this cast with ClassCastException
        // and never reaches the missing-view error below.
        SNSAspectRatioImageView sNSAspectRatioImageView = (SNSAspectRatioImageView) ViewBindings.findChildViewById(view, n10);
        if (sNSAspectRatioImageView != null) {
            n10 = R.id.sns_sumsubid_learn_more_benefits;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, n10);
            if (linearLayout != null) {
                n10 = R.id.sns_sumsubid_learn_more_button;
                SNSPrimaryButton sNSPrimaryButton = (SNSPrimaryButton) ViewBindings.findChildViewById(view, n10);
                if (sNSPrimaryButton != null) {
                    n10 = R.id.sns_sumsubid_learn_more_handle;
                    SNSBottomSheetHandleView sNSBottomSheetHandleView = (SNSBottomSheetHandleView) ViewBindings.findChildViewById(view, n10);
                    if (sNSBottomSheetHandleView != null) {
                        n10 = R.id.sns_sumsubid_learn_more_scroll;
                        NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, n10);
                        if (nestedScrollView != null) {
                            n10 = R.id.sns_sumsubid_learn_more_subtitle;
                            SNSSubtitle1TextView sNSSubtitle1TextView = (SNSSubtitle1TextView) ViewBindings.findChildViewById(view, n10);
                            if (sNSSubtitle1TextView != null) {
                                n10 = R.id.sns_sumsubid_learn_more_title;
                                SNSH1TextView sNSH1TextView = (SNSH1TextView) ViewBindings.findChildViewById(view, n10);
                                if (sNSH1TextView != null) {
                                    // This is reached only when all seven lookups succeed. The
                                    // root itself must be a ConstraintLayout or the cast throws.
                                    return new LearnMoreBannerBinding((ConstraintLayout) view, sNSAspectRatioImageView, linearLayout, sNSPrimaryButton, sNSBottomSheetHandleView, nestedScrollView, sNSSubtitle1TextView, sNSH1TextView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the banner, benefits and button exist but the handle does not, n10 still
        // holds the handle id, and the message ends with its full resource name.
        String resourceName = view.getResources().getResourceName(n10);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
