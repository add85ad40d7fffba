/*
 * Binds a FormItem.Action to an SNSApplicantDataActionView. It sets the text and icon, picks a
 * tint from the action type, and forwards clicks to the listener as the action's event.
 */
package com.ixrevan.sns.core.presentation.form.viewadapter;

import android.view.View;

import com.ixrevan.sns.core.presentation.form.FormItemListener;
import com.ixrevan.sns.core.presentation.form.FormItemViewContext;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataActionView;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataBaseFieldView;
import com.ixrevan.sns.internal.core.presentation.form.model.FormItem;

import kotlin.NoWhenBranchMatchedException;

public final class ActionViewAdapter extends FormItemViewAdapter {
    /**
     * May be null. In that case clicks on the action view are ignored.
     */
    public final FormItemListener listener;

    public ActionViewAdapter(SNSApplicantDataActionView view, FormItemListener formItemListener, FormItemViewContext formItemViewContext) {
        super(view, formItemListener, formItemViewContext);
        this.listener = formItemListener;
    }

    /**
     * The click lambda calls this method. It reads the listener at click time and passes on
     * action.getEvent().
     */
    public static final void bindAction$handleClick(ActionViewAdapter actionViewAdapter, FormItem.Action action, View view) {
        FormItemListener formItemListener = actionViewAdapter.listener;
        if (formItemListener != null) {
            formItemListener.onActionEvent(action.getEvent());
        }
    }

    public void bindAction(SNSApplicantDataActionView view, FormItem.Action action, int i) {
        view.setText(action.getText());
        view.setIcon(action.getIcon());
        SNSApplicantDataActionView.Color color;
        // NORMAL maps to NEUTRAL and DANGEROUS maps to CRITICAL. Any other type throws
        // NoWhenBranchMatchedException, so a new action type needs a branch here.
        switch (action.getType()) {
            case NORMAL:
                color = SNSApplicantDataActionView.Color.NEUTRAL;
                break;
            case DANGEROUS:
                color = SNSApplicantDataActionView.Color.CRITICAL;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        view.setTintColor(color);
        // The lambda captures the action bound in this call, so rebinding a recycled view replaces
        // the old click target.
        view.setOnClickListener(clickedView -> bindAction$handleClick(this, action, clickedView));
    }

    @Override
    public void bind(SNSApplicantDataBaseFieldView view, FormItem formItem, int i) {
        // Both casts assume the view and item were paired by view type. A mismatched pair throws
        // ClassCastException.
        bindAction((SNSApplicantDataActionView) view, (FormItem.Action) formItem, i);
    }
}
