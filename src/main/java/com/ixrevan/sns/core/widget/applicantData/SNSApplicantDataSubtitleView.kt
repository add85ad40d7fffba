package com.ixrevan.sns.core.widget.applicantData

import android.content.Context
import android.util.AttributeSet

/**
 * The form's subtitle row.
 */
open class SNSApplicantDataSubtitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : SNSApplicantDataBaseFieldView(context, attrs, defStyleAttr)
