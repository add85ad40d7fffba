package com.ixrevan.sns.core.widget.applicantData

import android.content.Context
import android.util.AttributeSet

/**
 * Space between the form's rows.
 */
open class SNSIndentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : SNSApplicantDataBaseFieldView(context, attrs, defStyleAttr)
