package com.ixrevan.sns.internal.core.presentation.base.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import com.ixrevan.sns.core.presentation.helper.SNSViewHelper
import com.ixrevan.sns.internal.core.presentation.widget.SNSStepState

/**
 * A row of the SDK's status lists.
 */
interface AdapterItem

/** A document of a step with its review state; [iconName] names its icon for the icon handler. */
data class DocumentItem(
    val title: String,
    val subtitle: String?,
    val state: SNSStepState,
    val iconName: String?,
) : AdapterItem {

    fun resolveIcon(context: Context): Drawable? = iconName?.let { SNSViewHelper.resolveIcon(context, it) }
}

/** The reviewer's comment on the applicant's documents. */
data class ModeratorCommentItem(val comment: String?) : AdapterItem

/** A verification step with its state; a null state is a step that was not reviewed. */
data class StepStatusItem(
    val title: String?,
    val comment: String?,
    val state: SNSStepState?,
) : AdapterItem
