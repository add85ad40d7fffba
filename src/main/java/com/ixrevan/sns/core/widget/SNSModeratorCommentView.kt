package com.ixrevan.sns.core.widget

import android.content.Context
import android.util.AttributeSet

/**
 * The reviewer's comment on the documents, shown as a step row with a notice icon.
 */
open class SNSModeratorCommentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : SNSStepView(context, attrs, defStyleAttr)
