/*
 * Builds a labelled input control from XML attributes by adding child views to a ConstraintLayout
 * at construction time. The optional title and amount chips sit above a bottom Barrier, and the
 * always-present InputFieldView is placed under that barrier. An error line is created later, only
 * when the first error is set. Most public setters forward to the InputFieldView. Setters that
 * target the title, action or chips do nothing when the attributes left those views out.
 */
package com.jalronex.application.view.edit.layout

import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import com.jalronex.application.R
import com.jalronex.application.view.chips.AmountChipsGroup
import com.jalronex.domain.entities.data.currency.Currency
import currency.CodePickerBackgroundMode
import deeplink.StyleableAttrs
import app.input.ui.ActionCallback
import app.input.ui.InputFieldView
import app.input.ui.InputMarker
import app.input.ui.KeyboardMode
import app.percent.Percentage
import app.support.DensityUtils.dpToPx
import app.support.hideView
import app.support.setTextColorRes
import app.support.showView
import app.support.tintedDrawable

class AppEditLayout(
  context: Context,
  attributeSet: AttributeSet?
) : ConstraintLayout(context, attributeSet, R.attr.appEditLayoutStyle) {

    /**
     * Null unless the chip-group attribute is true, so the chip setters below become no-ops.
     */
    private var chipsGroup: AmountChipsGroup? = null
    /**
     * Stays null when the header is hidden or no title text is given. setTitle then has no effect.
     */
    private var titleView: AppCompatTextView? = null
    private var actionView: AppCompatTextView? = null
    private val inputField: InputFieldView
    /**
     * Created on the first non-empty setError call and reused after that. It is never removed,
     * only hidden.
     */
    private var errorView: AppCompatTextView? = null

    init {
        // The obtained array must be recycled once all values are read. That is why every value is
        // copied into locals before recycle.
        val attr = context.obtainStyledAttributes(
            attributeSet,
            StyleableAttrs.AppEditLayout,
            R.attr.appEditLayoutStyle,
            R.style.AppEditLayoutStyle
        )

        // Attribute values are read by their position in the StyleableAttrs.AppEditLayout array,
        // so these indices must match that declaration's order.
        val actionText = attr.getString(0)
        val hint = attr.getString(1)
        val text = attr.getString(3)
        val titleText = attr.getString(4)

        val keyboardMode = attr.getInteger(7, 0)
        val updatedBackgroundMode = attr.getInteger(9, 0)
        val isArrowVisible = attr.getBoolean(8, false)
        val isEditable = attr.getBoolean(10, true)
        val hasChipGroup = attr.getBoolean(2, false)
        val isHideHintOnFocus = attr.getBoolean(6, false)

        attr.recycle()

        // Integer attributes are turned into enum values here so the rest of init works with the
        // enum types.
        val keyboard = KeyboardMode.findById(keyboardMode)
        val backgroundMode = CodePickerBackgroundMode.findById(updatedBackgroundMode)

        // search and wallet address modes show neither title nor action view
        val hasHeader = keyboard != KeyboardMode.SEARCH && keyboard != KeyboardMode.SEARCH_CLEARABLE && keyboard != KeyboardMode.WALLET_ADDRESS


        // add title
        if (hasHeader && !titleText.isNullOrEmpty()) {
            titleView = AppCompatTextView(
                context,
                null
            ).apply {
                // This id is listed in the barrier's referencedIds, so the barrier tracks the
                // title's bottom edge.
                id = R.id.app_edit_layout_title_text_view
                setText(titleText)
                setTextAppearance(R.style.AppEditLayout_Title)
                isFocusable = false
                isFocusableInTouchMode = false
                layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                ).apply {
                    // The title's bottom is constrained to the barrier that references it. A bias
                    // of 0 keeps it at the top of that space when the chips group is taller.
                    bottomToBottom = R.id.app_edit_layout_residual_text_view
                    verticalBias = 0f
                }
            }
            addView(titleView)
        }

        // add chip group
        if (hasChipGroup) {
            chipsGroup = AmountChipsGroup(
                context,
                null
            ).apply {
                id = R.id.app_edit_layout_amount_chips_group
                layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                ).apply {
                    // The chips are pinned to the top-end corner, next to the title.
                    topToTop = LayoutParams.PARENT_ID
                    endToEnd = LayoutParams.PARENT_ID
                }
            }
            addView(chipsGroup)
        }

        // add barrier below the title view and chips group
        // it is added even if neither the title nor the chips group are present
        addView(
            Barrier(context).apply {
                id = R.id.app_edit_layout_residual_text_view
                layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                )
                // Ids with no matching child are allowed here, so the barrier is built whether or
                // not the title and chips exist.
                referencedIds = intArrayOf(
                    R.id.app_edit_layout_title_text_view,
                    R.id.app_edit_layout_amount_chips_group
                )
                type = Barrier.BOTTOM
            }
        )

        // add button view
        if (hasHeader && !actionText.isNullOrEmpty()) {
            actionView = AppCompatTextView(
                context,
                null
            ).apply {
                id = R.id.app_edit_layout_action_text_view
                setText(actionText)
                setTextAppearance(R.style.AppEditLayout_ActionButton)
                setTextColorRes(R.color.colorPrimary)
                isFocusable = false
                isFocusableInTouchMode = false
                layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                ).apply {
                    // The action view only has a horizontal constraint, so it sits at the top
                    // edge, 4dp in from the end.
                    marginEnd = dpToPx(4).toInt()
                    endToEnd = LayoutParams.PARENT_ID
                }
            }
            addView(actionView)
        }

        // add input field view to complete the view
        inputField = InputFieldView(context).apply {
            id = R.id.app_edit_layout_companion_text_view
            val layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
            // With no header, the field gets no top constraint and sits at the top of the layout.
            if (hasHeader) {
                layoutParams.topMargin = dpToPx(8).toInt()
                layoutParams.topToBottom = R.id.app_edit_layout_residual_text_view
            }
            this.layoutParams = layoutParams
            // A missing hint attribute becomes an empty string.
            setHint(hint.orEmpty())
            setIsHideHintOnFocus(isHideHintOnFocus)
            setMode(keyboard)
            setCodePickerBackgroundMode(backgroundMode)
            setCodePickerArrowVisible(isArrowVisible)
            setEditable(isEditable)
            // When the field is not editable and its mode is not NONE or ROUNDED_LIGHTER, the mode
            // is replaced with ROUNDED_DARKER. This overrides the mode set two lines above.
            if (!isEditable && backgroundMode != CodePickerBackgroundMode.NONE && backgroundMode != CodePickerBackgroundMode.ROUNDED_LIGHTER)
                setCodePickerBackgroundMode(CodePickerBackgroundMode.ROUNDED_DARKER)
        }
        addView(inputField)

        // The initial text is applied only after inputField has been added, using the same path as
        // later setText calls.
        if (text != null)
            setText(text)
    }

    /**
     * Focus is cleared on the container first and then on the inner field, which may still hold
     * focus itself.
     */
    override fun clearFocus() {
        super.clearFocus()
        inputField.clearFocus()
    }

    fun getCodePickerView() = inputField.codePickerView

    fun getEditText(): AppCompatEditText = inputField.editText

    fun getText(): Editable? = inputField.text

    /**
     * The inner field is asked for focus as well, but the container's own result from super is
     * what gets returned.
     */
    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        val requestFocus = super.requestFocus(direction, previouslyFocusedRect)
        inputField.requestFocus()
        return requestFocus
    }

    /*
        region Setters
     */

    fun setClearVisibility(isVisible: Boolean) = inputField.setClearVisibility(isVisible)

    fun setCodePickerBackgroundMode(mode: CodePickerBackgroundMode) =
        inputField.setCodePickerBackgroundMode(mode)

    fun setCryptoCurrencyData(currency: Currency.Crypto) =
        inputField.setCryptoCurrencyData(currency)

    fun setCurrency(currency: Currency) {
        inputField.setCurrency(currency)
    }

    fun setCurrencyData(currency: Currency.Fiat) =
        inputField.setCurrencyData(currency)

    /**
     * A disabled layout is drawn at 40% opacity. The inner field is also disabled so it stops
     * taking input.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        inputField.isEnabled = enabled
        this.alpha = if (!enabled) .4f else 1f
    }

    /**
     * A null or empty text hides the error line, which does nothing if it was never created. Any
     * other text shows the line or creates it.
     */
    fun setError(text: String?) {
        if (text.isNullOrEmpty()) {
            errorView?.hideView()
        } else {
            // On the first call errorView is still null, so this does nothing. The new view below
            // is visible by default.
            errorView?.showView()
            if (errorView == null) {
                errorView = AppCompatTextView(context, null).apply {
                    id = R.id.app_edit_layout_error_text_view
                    setText(text)
                    setTextAppearance(R.style.AppEditLayout_Error)
                    setTextColorRes(R.color.redColor0)
                    layoutParams = LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT
                    ).apply {
                        topMargin = dpToPx(4).toInt()
                        // The error line is constrained under the input field with a 4dp gap and
                        // spans the full width.
                        topToBottom = inputField.id
                    }
                    background = context.tintedDrawable(R.drawable.bkg_red_mild_0, R.color.redMildColor0)
                    val verticalPadding = dpToPx(2).toInt()
                    val horizontalPadding = dpToPx(8).toInt()
                    setPadding(
                        horizontalPadding,
                        verticalPadding,
                        horizontalPadding,
                        verticalPadding
                    )
                }
                this@AppEditLayout.addView(errorView)
            } else {
                errorView?.text = text
            }
        }
    }

    /** The error shown under the field (null hides it), under TextInputLayout's name. */
    var error: CharSequence?
        get() = errorView?.text
        set(value) = setError(value?.toString())

    /** Whether the error line may show; turning it off clears the error. */
    var isErrorEnabled: Boolean
        get() = errorView?.visibility == VISIBLE
        set(value) {
            // Setting true does nothing, so the error stays hidden until setError is called with
            // text. The getter is false while no error view exists.
            if (!value) setError(null)
        }

    /**
     * A null resource id clears the error, the same as setError(null).
     */
    fun setErrorRes(@StringRes stringId: Int?) =
        this.setError(stringId?.let { context.getString(stringId) })

    fun setHint(text: String) = inputField.setHint(text)

    fun setLoaderIsVisible(isVisible: Boolean) = inputField.setLoaderIsVisible(isVisible)

    fun setMode(mode: KeyboardMode) = inputField.setMode(mode)

    /**
     * This has no effect when the action view was not created, for example in search modes or when
     * there is no action text.
     */
    fun setOnActionClickListener(listener: View.OnClickListener) {
        actionView?.setOnClickListener(listener)
    }

    fun setOnAmountValueClickListener(listener: (Percentage) -> Unit) {
        chipsGroup?.onAmountValueClickListener = listener
    }

    fun setOnCodePickerListener(listener: ActionCallback) =
        inputField.setOnCodePickerListener(listener)

    fun setOnPasswordVisibleListener(listener: InputMarker) =
        inputField.setOnPasswordVisibleListener(listener)

    fun setSelectedChip(amountValue: Percentage?) {
        chipsGroup?.setSelected(amountValue)
    }

    fun setText(text: String) = inputField.setText(text)

    /**
     * The inner field is updated only when its contents differ. For example, text "10" while the
     * field already holds "10" makes no call.
     */
    fun setTextUnwatched(text: String) {
        if (!TextUtils.equals(text, inputField.text)) {
            inputField.setTextUnwatched(text)
        }
    }

    fun setTitle(text: String) {
        titleView?.text = text
    }
}
