package com.ixrevan.sns.core.widget.applicantData

import android.content.Context
import android.util.AttributeSet

/**
 * A line between the form's sections.
 */
open class SNSDividerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : SNSApplicantDataBaseFieldView(context, attrs, defStyleAttr)
