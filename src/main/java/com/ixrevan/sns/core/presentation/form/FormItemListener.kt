/*
 * Callbacks through which the form's rows report the applicant's clicks, clears, value changes,
 * removals and picks, and any row action, each against the form item it concerns.
 */
package com.ixrevan.sns.core.presentation.form

import android.view.View
import com.ixrevan.sns.internal.core.presentation.form.model.FormItem

/**
 * What the applicant does in the form's rows.
 */
interface FormItemListener {
    fun onItemClicked(item: FormItem)
    fun onItemCleared(item: FormItem)
    fun onValueRemoved(item: FormItem, value: String)
    /**
     * The new values come as an untyped list, so each receiver has to know the element type its
     * item kind uses.
     */
    fun onValuesChanged(item: FormItem, values: List<*>)
    fun onValueChanged(item: FormItem, value: String)
    fun onItemViewClicked(item: FormItem, view: View)
    fun onValueSelected(item: FormItem, value: String)
    fun onActionEvent(event: FormItem.ActionEvent)
}
