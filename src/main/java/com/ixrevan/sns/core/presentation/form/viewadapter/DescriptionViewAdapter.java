/*
 * Adapter for SNSApplicantDataDescriptionView rows. Binding casts the view and makes no changes to
 * it.
 */
package com.ixrevan.sns.core.presentation.form.viewadapter;

import com.ixrevan.sns.core.presentation.form.FormItemListener;
import com.ixrevan.sns.core.presentation.form.FormItemViewContext;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataBaseFieldView;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataDescriptionView;
import com.ixrevan.sns.internal.core.presentation.form.model.FormItem;

public final class DescriptionViewAdapter extends FormItemViewAdapter {
    public DescriptionViewAdapter(SNSApplicantDataDescriptionView view, FormItemListener formItemListener, FormItemViewContext formItemViewContext) {
        super(view, formItemListener, formItemViewContext);
    }

    public void bindDescription(SNSApplicantDataDescriptionView view, FormItem formItem, int i) {
    }

    @Override
    public void bind(SNSApplicantDataBaseFieldView view, FormItem formItem, int i) {
        // Only the view is cast, so this throws ClassCastException if the view is anything else.
        // The item is passed on uncast, so any FormItem subtype is accepted.
        bindDescription((SNSApplicantDataDescriptionView) view, formItem, i);
    }
}
