package com.ixrevan.sns.core.widget.applicantData

import android.content.Context
import android.util.AttributeSet

/**
 * A row of the form's description text.
 */
open class SNSApplicantDataDescriptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : SNSApplicantDataBaseFieldView(context, attrs, defStyleAttr)
