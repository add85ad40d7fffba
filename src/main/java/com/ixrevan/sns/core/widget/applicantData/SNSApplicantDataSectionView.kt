package com.ixrevan.sns.core.widget.applicantData

import android.content.Context
import android.util.AttributeSet
import com.ixrevan.sns.core.widget.SNSBodyTextView
import com.ixrevan.sns.internal.core.common.setTextOrGone

/**
 * The head of a form section with its description; no description hides the text.
 */
open class SNSApplicantDataSectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : SNSApplicantDataBaseFieldView(context, attrs, defStyleAttr) {

    private val descriptionView = SNSBodyTextView(context).also { addView(it) }

    var description: CharSequence?
        get() = descriptionView.text
        set(value) = descriptionView.setTextOrGone(value)
}
