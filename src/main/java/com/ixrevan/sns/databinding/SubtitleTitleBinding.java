/*
 * View binding for a LinearLayout holding a subtitle and a heading title. bind finds both by id,
 * subtitle first, and throws with the name of the first id it can't find.
 */
package com.ixrevan.sns.databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.ixrevan.sns.R;
import com.ixrevan.sns.core.widget.SNSH1TextView;
import com.ixrevan.sns.core.widget.SNSSubtitle2TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SubtitleTitleBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final SNSSubtitle2TextView subtitle;
    public final SNSH1TextView title;

    public SubtitleTitleBinding(LinearLayout linearLayout, SNSSubtitle2TextView sNSSubtitle2TextView, SNSH1TextView sNSH1TextView) {
        this.rootView = linearLayout;
        this.subtitle = sNSSubtitle2TextView;
        this.title = sNSH1TextView;
    }

    public static SubtitleTitleBinding bind(View view) {
        int n10 = R.id.sns_subtitle;
        // A view with this id but a different class fails the cast before the null check is
        // reached.
        SNSSubtitle2TextView sNSSubtitle2TextView = (SNSSubtitle2TextView) ViewBindings.findChildViewById(view, n10);
        if (sNSSubtitle2TextView != null) {
            n10 = R.id.sns_title;
            SNSH1TextView sNSH1TextView = (SNSH1TextView) ViewBindings.findChildViewById(view, n10);
            if (sNSH1TextView != null) {
                // The root must itself be a LinearLayout, or the cast throws ClassCastException.
                return new SubtitleTitleBinding((LinearLayout) view, sNSSubtitle2TextView, sNSH1TextView);
            }
        }
        // Example: if the subtitle is present and the title is not, n10 is the title id and the
        // message ends with its resource name.
        String resourceName = view.getResources().getResourceName(n10);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
