/*
 * A form button row built from one text view whose start compound drawable is the icon. The text
 * and the icon always take the tint of the current colour.
 */
package com.ixrevan.sns.core.widget.applicantData

import android.content.Context
import android.graphics.Color as AndroidColor
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.ixrevan.sns.core.widget.SNSBodyTextView

/**
 * A button row of the form: text with a start icon, tinted by how grave the action is.
 */
open class SNSApplicantDataActionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : SNSApplicantDataBaseFieldView(context, attrs, defStyleAttr) {

    enum class Color(val argb: Int) {
        NEUTRAL(AndroidColor.rgb(0x21, 0x21, 0x21)),
        CRITICAL(AndroidColor.rgb(0xC6, 0x28, 0x28)),
    }

    /**
     * The text view is added as the row's only child.
     */
    private val textView = SNSBodyTextView(context).also { addView(it) }

    var tintColor: Color = Color.NEUTRAL
        set(value) {
            field = value
            textView.setTextColor(value.argb)
            // Index 0 of the relative drawables is the start icon; without an icon nothing is
            // tinted.
            textView.compoundDrawablesRelative[0]?.setTint(value.argb)
        }

    fun setText(text: CharSequence?) {
        textView.text = text
    }

    fun setIcon(icon: Drawable?) {
        // A new icon is tinted with the current colour, so it matches whether it is set before or
        // after the colour.
        icon?.setTint(tintColor.argb)
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null)
    }
}
