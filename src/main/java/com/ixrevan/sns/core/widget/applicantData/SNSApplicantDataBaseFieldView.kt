/*
 * Base of the form's row views: a vertical layout that stacks whatever children a subtitle adds.
 */
package com.ixrevan.sns.core.widget.applicantData

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * A row of the applicant data form.
 */
open class SNSApplicantDataBaseFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        // Vertical, so children added in order appear top to bottom.
        orientation = VERTICAL
    }
}
