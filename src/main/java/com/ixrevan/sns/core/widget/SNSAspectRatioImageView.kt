package com.ixrevan.sns.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * An image view whose height follows its width by [ratio] (width / height); a ratio of 0 or less
 * leaves the measured size as it is.
 */
open class SNSAspectRatioImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : SNSImageView(context, attrs, defStyleAttr) {

    var ratio: Float = 0f
        set(value) {
            field = value
            requestLayout()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (ratio <= 0f) return
        val width = measuredWidth
        setMeasuredDimension(width, View.resolveSize((width / ratio).toInt(), heightMeasureSpec))
    }
}
