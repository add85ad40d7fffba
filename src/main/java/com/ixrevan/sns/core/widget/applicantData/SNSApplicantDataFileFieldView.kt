package com.ixrevan.sns.core.widget.applicantData

import android.content.Context
import android.util.AttributeSet
import com.ixrevan.sns.core.widget.SNSBodyTextView
import com.ixrevan.sns.core.widget.SNSPrimaryButton
import com.ixrevan.sns.internal.core.common.setVisible

/**
 * A file field: the attached files by name, and a button to pick one while [showPickFile].
 */
open class SNSApplicantDataFileFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : SNSApplicantDataBaseFieldView(context, attrs, defStyleAttr) {

    /** A file attached to the field: where it is, its name, size in bytes and type. */
    data class Attachment(val url: String, val name: String?, val size: Long?, val type: String?)

    private val filesView = SNSBodyTextView(context).also { addView(it) }
    private val pickButton = SNSPrimaryButton(context).also { addView(it) }

    var files: List<Attachment> = emptyList()
        set(value) {
            field = value
            filesView.text = value.joinToString("\n") { it.name ?: it.url }
            filesView.setVisible(value.isNotEmpty())
        }

    var showPickFile: Boolean = true
        set(value) {
            field = value
            pickButton.setVisible(value)
        }
}
