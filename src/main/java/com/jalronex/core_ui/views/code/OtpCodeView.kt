/*
 * Builds a horizontal row of number inputs whose count, size, spacing, text appearance and
 * backgrounds come from styled attributes kept in config. Each input gets an OtpInputFilter, a
 * focus listener and an OtpKeyListener, each built with this view. The code is read through text,
 * which joins config.items, while clearInputs, setText and setTextState write to the child inputs
 * directly. setTextState clears codeListener around its writes and then restores it.
 */
package com.jalronex.core_ui.views.code

import android.content.Context
import android.graphics.Rect
import android.text.InputType
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.LinearLayoutCompat
import app.ui.focus.lambda.ViewFocusListener
import styleable.CoreUiStyleable
import ui.carousel.CarouselState
import ui.carousel.OtpCodeListener
import ui.carousel.OtpInputFilter
import ui.carousel.OtpKeyListener
import kotlin.math.min

class OtpCodeView(context: Context, attributeSet: AttributeSet?) : LinearLayoutCompat(
    context,
    attributeSet,
    2130969674
) {
    /**
     * Assigned by setOnCodeListener; setTextState sets it to null while rewriting the inputs, then
     * puts the previous value back.
     */
    var codeListener: OtpCodeListener? = null
    val config: CarouselState
    /**
     * Built from config.items rather than from the child inputs; for items 1, 2 and 3 it is "123".
     */
    val text: String
        get() = config.items.joinToString("")

    init {
        val typedArray = context.obtainStyledAttributes(
            attributeSet,
            CoreUiStyleable.otpCodeView,
            2130969674,
            2131952021
        )
        // Attribute indexes 1, 3, 2 and 0 give height, width, spacing and count. Every default is
        // 0, so with no attributes set the loop below adds no inputs.
        val itemHeight = typedArray.getDimension(1, 0f)
        val itemWidth = typedArray.getDimension(3, 0f)
        val itemPadding = typedArray.getDimension(2, 0f)
        val itemCount = typedArray.getInteger(0, 0)
        val textAppearanceId = typedArray.getResourceId(4, 0)
        val textBackgroundIdNormal =
            typedArray.getResourceId(5, 0)
        val textBackgroundIdActive =
            typedArray.getResourceId(6, 0)
        config = CarouselState(
            itemHeight,
            itemWidth,
            itemPadding,
            itemCount,
            textAppearanceId,
            textBackgroundIdNormal,
            textBackgroundIdActive
        )
        // All reads happen before recycling, because a recycled TypedArray must not be read again.
        typedArray.recycle()

        orientation = HORIZONTAL
        gravity = Gravity.CENTER

        // Child index equals digit position, and clearInputs, setText and setInputEnabled rely on
        // this when they cast getChildAt(i) to EditText.
        for (i in 0 until itemCount) {
            val params = LayoutParams(itemWidth.toInt(), itemHeight.toInt())
            // for each digit, except last, set horizontal margin
            if (i != itemCount - 1) {
                // With itemCount 4, the first three inputs get a right margin and the last gets
                // none, which gives three gaps.
                params.setMargins(0, 0, itemPadding.toInt(), 0)
            }
            val item = AppCompatEditText(context, null)
            item.layoutParams = params
            item.setTextAppearance(textAppearanceId)
            item.setBackgroundResource(textBackgroundIdNormal)
            item.gravity = Gravity.CENTER
            item.inputType = InputType.TYPE_CLASS_NUMBER
            item.isFocusable = true
            item.isFocusableInTouchMode = true
            item.setTextIsSelectable(false)
            item.movementMethod = null
            // Appends to the existing filter array instead of replacing it, so any filters already
            // on the input stay in effect.
            item.filters = item.filters + OtpInputFilter(this, item)
            item.onFocusChangeListener = ViewFocusListener(7, this)
            item.setOnKeyListener(
                OtpKeyListener(this)
            )
            addView(item)
        }
        // Keeps the digit order left to right even under a right-to-left locale.
        layoutDirection = LAYOUT_DIRECTION_LTR
    }

    fun clearInputs() {
        for (i in 0 until config.itemCount) {
            val child = getChildAt(i) as EditText
            child.text.clear()
        }
    }

    fun focusLastInput() {
        // With three items the input at index 2 gets focus; with none, index 0 does. If no child
        // exists at that index, getChildAt returns null and nothing is focused.
        if (config.items.size > 0) {
            getChildAt(config.items.size - 1)?.requestFocus()
        } else {
            getChildAt(config.items.size)?.requestFocus()
        }
    }

    /**
     * Passes focus on to the first input
     */
    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        // Returns this view's own super result, not whether the first input accepted focus.
        val focused = super.requestFocus(direction, previouslyFocusedRect)
        if (childCount > 0) {
            getChildAt(0).requestFocus()
        }
        return focused
    }

    fun setInputEnabled(enabled: Boolean) {
        for (i in 0 until config.itemCount) {
            val child = getChildAt(i) as EditText
            child.isEnabled = enabled
        }
    }

    /**
     * Set event listener for carousel input
     */
    fun setOnCodeListener(listener: OtpCodeListener) {
        codeListener = listener
    }

    /**
     * Changes carousel inputs programmatically
     */
    fun setText(text: String) {
        // Writes one character per input and does not clear the rest. With six inputs and "12",
        // inputs 0 and 1 change and inputs 2 to 5 keep their contents; characters beyond itemCount
        // are ignored.
        val inputs = min(config.itemCount, text.length)
        for (i in 0 until inputs) {
            val child = getChildAt(i) as EditText
            child.setText(text[i].toString())
        }
    }

    /**
     * Changes carousel inputs programmatically
     * Clear current inputs and sets new ones
     */
    fun setTextState(text: String) {
        // Does nothing when the new text equals the current text. Otherwise codeListener stays
        // null while inputs are cleared and written, and an empty string leaves every input
        // cleared.
        if (text != this.text) {
            val listener = codeListener
            codeListener = null
            clearInputs()
            if (text.isNotEmpty()) {
                setText(text)
            }
            codeListener = listener
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
