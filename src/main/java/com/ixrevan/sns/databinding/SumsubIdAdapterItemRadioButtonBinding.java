/*
 * View binding for a list item laid out in a ConstraintLayout, with a flag image, a Material
 * ShapeableImageView, a card radio button, a subtitle and a title. bind requires all five
 * children, checked by id in that order, and throws with the id of the first one absent. inflate
 * creates the item from its layout resource, optionally adds it to a parent, and then binds it.
 */
package com.ixrevan.sns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixrevan.sns.R;
import com.ixrevan.sns.core.widget.SNSBodyTextView;
import com.ixrevan.sns.core.widget.SNSCardRadioButton;
import com.ixrevan.sns.core.widget.SNSSubtitle2TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * It uses the same sns_flag, sns_subtitle and sns_title ids as the checkbox item binding, and adds
 * a radio button and an image.
 */
public final class SumsubIdAdapterItemRadioButtonBinding implements ViewBinding {
    public final ImageView flag;
    /**
     * The view at sns_image must be a ShapeableImageView or a subclass. A plain ImageView there
     * fails the cast in bind.
     */
    public final ShapeableImageView image;
    public final SNSCardRadioButton radioButton;
    public final ConstraintLayout rootView;
    public final SNSSubtitle2TextView subtitle;
    public final SNSBodyTextView title;

    public SumsubIdAdapterItemRadioButtonBinding(ConstraintLayout object, ImageView imageView, ShapeableImageView shapeableImageView, SNSCardRadioButton sNSCardRadioButton, SNSSubtitle2TextView sNSSubtitle2TextView, SNSBodyTextView sNSBodyTextView) {
        this.rootView = object;
        this.flag = imageView;
        this.image = shapeableImageView;
        this.radioButton = sNSCardRadioButton;
        this.subtitle = sNSSubtitle2TextView;
        this.title = sNSBodyTextView;
    }

    public static SumsubIdAdapterItemRadioButtonBinding bind(View view) {
        // n10 follows the lookups, from flag through image, radio button and subtitle to title, so
        // the error names the first id not found.
        int n10 = R.id.sns_flag;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, n10);
        if (imageView != null) {
            n10 = R.id.sns_image;
            ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, n10);
            if (shapeableImageView != null) {
                n10 = R.id.sns_radio_button;
                SNSCardRadioButton sNSCardRadioButton = (SNSCardRadioButton) ViewBindings.findChildViewById(view, n10);
                if (sNSCardRadioButton != null) {
                    n10 = R.id.sns_subtitle;
                    SNSSubtitle2TextView sNSSubtitle2TextView = (SNSSubtitle2TextView) ViewBindings.findChildViewById(view, n10);
                    if (sNSSubtitle2TextView != null) {
                        n10 = R.id.sns_title;
                        SNSBodyTextView sNSBodyTextView = (SNSBodyTextView) ViewBindings.findChildViewById(view, n10);
                        if (sNSBodyTextView != null) {
                            // This is reached only when all five lookups return views. The root
                            // must be a ConstraintLayout, or the cast throws.
                            return new SumsubIdAdapterItemRadioButtonBinding((ConstraintLayout) view, imageView, shapeableImageView, sNSCardRadioButton, sNSSubtitle2TextView, sNSBodyTextView);
                        }
                    }
                }
            }
        }
        // Example: if the flag and image exist but the radio button does not, the message ends
        // with the radio button's full resource name.
        String resourceName = view.getResources().getResourceName(n10);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static SumsubIdAdapterItemRadioButtonBinding inflate(LayoutInflater layoutInflater, ViewGroup object, boolean bl) {
        // The view is inflated without attaching, so the returned view is the item root that bind
        // expects.
        View view = layoutInflater.inflate(R.layout.sns_sumsubid_adapter_item_radio_button, object, false);
        // bl true requires a non-null parent, or addView throws NullPointerException.
        if (bl) {
            object.addView(view);
        }
        return SumsubIdAdapterItemRadioButtonBinding.bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
