/*
 * Binds a section view by formatting the item's description text with TextFormatter, using the
 * view's context, and passing the result to setDescription.
 */
package com.ixrevan.sns.core.presentation.form.viewadapter;

import android.content.Context;

import com.ixrevan.sns.core.presentation.form.FormItemListener;
import com.ixrevan.sns.core.presentation.form.FormItemViewContext;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataBaseFieldView;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataSectionView;
import com.ixrevan.sns.internal.core.common.TextFormatter;
import com.ixrevan.sns.internal.core.presentation.form.model.FormItem;
import com.ixrevan.sns.internal.features.data.model.common.remote.response.RemoteDescriptionItem;

public final class SectionViewAdapter extends FormItemViewAdapter {
    public SectionViewAdapter(SNSApplicantDataSectionView view, FormItemListener formItemListener, FormItemViewContext formItemViewContext) {
        super(view, formItemListener, formItemViewContext);
    }

    public void bindSection(SNSApplicantDataSectionView view, FormItem formItem, int i) {
        String formatted;
        // The description item is used without a null check, so any item bound here must carry
        // one.
        RemoteDescriptionItem descriptionItem = formItem.getDescriptionItem();
        Context context = view.getContext();
        String description = descriptionItem.getDescription();
        // A null description gives null, and null is still passed to setDescription rather than
        // skipped, so each bind sets the description.
        if (description != null) {
            formatted = TextFormatter.format(description, context);
        } else {
            formatted = null;
        }
        view.setDescription(formatted);
    }

    @Override
    public void bind(SNSApplicantDataBaseFieldView view, FormItem formItem, int i) {
        // Only the view is cast, so a view of another type throws ClassCastException. Any FormItem
        // is accepted.
        bindSection((SNSApplicantDataSectionView) view, formItem, i);
    }
}
