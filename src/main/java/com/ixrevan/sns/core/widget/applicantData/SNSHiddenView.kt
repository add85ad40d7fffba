package com.ixrevan.sns.core.widget.applicantData

import android.content.Context
import android.util.AttributeSet

/**
 * A form field the applicant does not see.
 */
open class SNSHiddenView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : SNSApplicantDataBaseFieldView(context, attrs, defStyleAttr)
