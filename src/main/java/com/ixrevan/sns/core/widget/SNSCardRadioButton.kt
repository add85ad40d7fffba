package com.ixrevan.sns.core.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton
import com.ixrevan.sns.core.theme.SNSMetricElement

/**
 * A checkable card of a list of choices where one may be picked; [metricElement] names the card
 * style it takes from the theme.
 */
open class SNSCardRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.radioButtonStyle,
    val metricElement: SNSMetricElement? = null,
) : AppCompatRadioButton(context, attrs, defStyleAttr)
