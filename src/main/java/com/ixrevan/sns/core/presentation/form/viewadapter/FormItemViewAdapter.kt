/*
 * Base for the form's row binders: each holds the row view, an optional listener for the
 * applicant's input (which may be null), and the shared context of values by field name.
 */
package com.ixrevan.sns.core.presentation.form.viewadapter

import com.ixrevan.sns.core.presentation.form.FormItemListener
import com.ixrevan.sns.core.presentation.form.FormItemViewContext
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataBaseFieldView
import com.ixrevan.sns.internal.core.presentation.form.model.FormItem

/**
 * Binds one kind of form row into its view.
 */
abstract class FormItemViewAdapter(
    val view: SNSApplicantDataBaseFieldView,
    val formItemListener: FormItemListener?,
    val formItemViewContext: FormItemViewContext,
) {

    /**
     * The view to fill is passed again here, so a subclass need not rely on the one given at
     * construction; i is the row's index.
     */
    abstract fun bind(view: SNSApplicantDataBaseFieldView, formItem: FormItem, i: Int)
}
