/*
 * Adapter for SNSIndentView rows. Binding casts the view and makes no changes to it.
 */
package com.ixrevan.sns.core.presentation.form.viewadapter;

import com.ixrevan.sns.core.presentation.form.FormItemListener;
import com.ixrevan.sns.core.presentation.form.FormItemViewContext;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataBaseFieldView;
import com.ixrevan.sns.core.widget.applicantData.SNSIndentView;
import com.ixrevan.sns.internal.core.presentation.form.model.FormItem;

public final class IndentViewAdapter extends FormItemViewAdapter {
    public IndentViewAdapter(SNSIndentView view, FormItemListener formItemListener, FormItemViewContext formItemViewContext) {
        super(view, formItemListener, formItemViewContext);
    }

    public void bindIndent(SNSIndentView view, FormItem formItem, int i) {
    }

    @Override
    public void bind(SNSApplicantDataBaseFieldView view, FormItem formItem, int i) {
        // The cast throws ClassCastException for any other view type. The item is passed on
        // uncast, so any FormItem subtype is accepted.
        bindIndent((SNSIndentView) view, formItem, i);
    }
}
