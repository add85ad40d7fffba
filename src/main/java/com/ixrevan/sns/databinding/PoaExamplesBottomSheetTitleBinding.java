/*
 * View binding for a bottom-sheet title: an image and a title text inside a LinearLayout root. The
 * one-argument inflate uses no parent and attaches nothing, while the three-argument form can
 * attach to a parent. Both hand the new view to bind, which checks the two children by id, image
 * first.
 */
package com.ixrevan.sns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixrevan.sns.R;
import com.ixrevan.sns.core.widget.SNSImageView;
import com.ixrevan.sns.core.widget.SNSSubtitle1TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PoaExamplesBottomSheetTitleBinding implements ViewBinding {
    public final SNSImageView image;
    public final LinearLayout rootView;
    public final SNSSubtitle1TextView title;

    public PoaExamplesBottomSheetTitleBinding(LinearLayout linearLayout, SNSImageView sNSImageView, SNSSubtitle1TextView sNSSubtitle1TextView) {
        this.rootView = linearLayout;
        this.image = sNSImageView;
        this.title = sNSSubtitle1TextView;
    }

    public static PoaExamplesBottomSheetTitleBinding bind(View view) {
        // n10 moves from the image id to the title id only after the image is found, so the error
        // names whichever lookup failed.
        int n10 = R.id.sns_image;
        SNSImageView sNSImageView = (SNSImageView) ViewBindings.findChildViewById(view, n10);
        if (sNSImageView != null) {
            n10 = R.id.sns_title;
            SNSSubtitle1TextView sNSSubtitle1TextView = (SNSSubtitle1TextView) ViewBindings.findChildViewById(view, n10);
            if (sNSSubtitle1TextView != null) {
                return new PoaExamplesBottomSheetTitleBinding((LinearLayout) view, sNSImageView, sNSSubtitle1TextView);
            }
        }
        String resourceName = view.getResources().getResourceName(n10);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static PoaExamplesBottomSheetTitleBinding inflate(LayoutInflater layoutInflater) {
        // With no parent, the inflater has no layout params to give the root, so whoever adds the
        // view later decides its sizing.
        return PoaExamplesBottomSheetTitleBinding.inflate(layoutInflater, null, false);
    }

    public static PoaExamplesBottomSheetTitleBinding inflate(LayoutInflater layoutInflater, ViewGroup object, boolean bl) {
        View view = layoutInflater.inflate(R.layout.sns_poa_examples_bottom_sheet_title, object, false);
        // When bl is true a parent is required, because addView is called on it directly.
        if (bl) {
            object.addView(view);
        }
        return PoaExamplesBottomSheetTitleBinding.bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
