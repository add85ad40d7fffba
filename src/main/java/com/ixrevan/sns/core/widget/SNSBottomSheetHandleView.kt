package com.ixrevan.sns.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The grip at the top of the SDK's bottom sheets; its look comes from its background.
 */
open class SNSBottomSheetHandleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr)
