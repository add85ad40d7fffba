/*
 * Adapter for SNSApplicantDataTitleView rows. Binding casts both arguments and makes no changes to
 * the view.
 */
package com.ixrevan.sns.core.presentation.form.viewadapter;

import com.ixrevan.sns.core.presentation.form.FormItemListener;
import com.ixrevan.sns.core.presentation.form.FormItemViewContext;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataBaseFieldView;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataTitleView;
import com.ixrevan.sns.internal.core.presentation.form.model.FormItem;

public final class TitleViewAdapter extends FormItemViewAdapter {
    public TitleViewAdapter(SNSApplicantDataTitleView view, FormItemListener formItemListener, FormItemViewContext formItemViewContext) {
        super(view, formItemListener, formItemViewContext);
    }

    public void bindTitle(SNSApplicantDataTitleView view, FormItem.Title title, int i) {
    }

    @Override
    public void bind(SNSApplicantDataBaseFieldView view, FormItem formItem, int i) {
        // Both casts must succeed. A view of another type, or an item that is not FormItem.Title,
        // throws ClassCastException.
        bindTitle((SNSApplicantDataTitleView) view, (FormItem.Title) formItem, i);
    }
}
