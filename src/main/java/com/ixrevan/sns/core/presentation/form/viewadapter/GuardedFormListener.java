/*
 * Wraps a FormItemListener and forwards each of its eight callbacks unchanged while suppressed is
 * false. While it is true, every callback is dropped.
 */
package com.ixrevan.sns.core.presentation.form.viewadapter;

import android.view.View;

import com.ixrevan.sns.core.presentation.form.FormItemListener;
import com.ixrevan.sns.internal.core.presentation.form.model.FormItem;

import java.util.List;

public final class GuardedFormListener implements FormItemListener {
    /**
     * Every forwarding call uses this delegate without a null check.
     */
    public final FormItemListener delegate;
    /**
     * Starts false, so events pass through until setSuppressed(true). Events that arrive while it
     * is true are discarded, not queued or replayed.
     */
    public boolean suppressed;

    public GuardedFormListener(FormItemListener formItemListener) {
        this.delegate = formItemListener;
    }

    /**
     * A plain field with no synchronization. Each callback reads it at call time, so a change
     * takes effect on the very next event.
     */
    public final void setSuppressed(boolean suppressed) {
        this.suppressed = suppressed;
    }

    @Override // com.ixrevan.sns.core.presentation.form.FormItemListener
    public void onItemClicked(FormItem formItem) {
        // The same guard is repeated in every callback, so a new callback added to
        // FormItemListener needs the same check to be muted.
        if (!this.suppressed) {
            this.delegate.onItemClicked(formItem);
        }
    }

    @Override // com.ixrevan.sns.core.presentation.form.FormItemListener
    public void onItemCleared(FormItem formItem) {
        if (!this.suppressed) {
            this.delegate.onItemCleared(formItem);
        }
    }

    @Override // com.ixrevan.sns.core.presentation.form.FormItemListener
    public void onValueRemoved(FormItem formItem, String value) {
        if (!this.suppressed) {
            this.delegate.onValueRemoved(formItem, value);
        }
    }

    @Override // com.ixrevan.sns.core.presentation.form.FormItemListener
    public void onValuesChanged(FormItem formItem, List list) {
        if (!this.suppressed) {
            this.delegate.onValuesChanged(formItem, list);
        }
    }

    @Override // com.ixrevan.sns.core.presentation.form.FormItemListener
    public void onValueChanged(FormItem formItem, String value) {
        if (!this.suppressed) {
            this.delegate.onValueChanged(formItem, value);
        }
    }

    @Override // com.ixrevan.sns.core.presentation.form.FormItemListener
    public void onItemViewClicked(FormItem formItem, View view) {
        if (!this.suppressed) {
            this.delegate.onItemViewClicked(formItem, view);
        }
    }

    @Override // com.ixrevan.sns.core.presentation.form.FormItemListener
    public void onValueSelected(FormItem formItem, String value) {
        if (!this.suppressed) {
            this.delegate.onValueSelected(formItem, value);
        }
    }

    @Override // com.ixrevan.sns.core.presentation.form.FormItemListener
    public void onActionEvent(FormItem.ActionEvent event) {
        if (!this.suppressed) {
            this.delegate.onActionEvent(event);
        }
    }
}
