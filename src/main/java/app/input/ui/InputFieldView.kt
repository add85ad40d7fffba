/*
 * Builds a horizontal input row around one EditText, and a KeyboardMode decides the row's sibling
 * views, input rules, backgrounds and live formatting. The constructor reads styled attributes,
 * creates the EditText and ends by calling setMode. setMode clears all children, re-adds the
 * EditText, rebuilds the two background drawables and inserts the mode's siblings at fixed
 * indexes. It then configures the EditText's input and, for PHONE and AMOUNT, collects a formatter
 * flow in a main-thread scope. Focus changes swap the cached drawables and can hide the hint. The
 * currency setters feed the code picker and the amount formatter's decimal digits.
 */
package app.input.ui

import app.events2.ScopeErrorHandler
import app.graphics.BadgeDrawableBuilder
import app.graphics.Stroke
import app.support.hideView
import app.support.pxToDp
import app.support.setTextColorRes
import app.support.showView
import app.support.tintedDrawable
import com.jalronex.application.R
import app.ui.currency.CurrencyBackgroundMode
import app.ui.currency.CurrencyView
import com.jalronex.domain.entities.data.currency.Currency
import input.format.NumberFormatWatcher
import input.format.PlainTextWatcher
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.text.method.PasswordTransformationMethod
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.ResourcesCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.launchIn

/**
 * Passes a fixed default style attribute to the parent, and init passes the same value to
 * obtainStyledAttributes, so both read their defaults from one theme attribute.
 */
class InputFieldView(
    context: Context,
) : LinearLayoutCompat(context, null, 2130968670) {

    //region Properties
    private var hintText = ""

    /**
     * Returns the EditText's own Editable rather than a snapshot, so later edits show up through
     * it.
     */
    val text: Editable?
        get() {
            return editText.text
        }

    /**
     * Assigned only by the PHONE and AMOUNT branches of setMode and null until one of them runs.
     */
    private var codePickerViewField: CurrencyView? = null
    /**
     * Throws IllegalStateException until a PHONE or AMOUNT setMode has built a picker.
     */
    val codePickerView: CurrencyView
        get() = codePickerViewField ?: throw IllegalStateException("No codePickerView")

    /**
     * Decides which children exist, which drawables updateBackground builds, whether focus hides
     * the hint and where the loader is inserted. The focus listener reads it at event time, so a
     * later setMode changes that behaviour too.
     */
    private var mode: KeyboardMode
    /**
     * Starts from the boolean at index 3 of the InputField attributes and is pushed into each
     * picker as it is created.
     */
    private var isCodePickerArrowVisible: Boolean = false

    /**
     * Applied to each new picker after the picker's own default from CurrencyViewDefaults, so this
     * value is set last.
     */
    private var backgroundMode: CurrencyBackgroundMode
    val editText: AppCompatEditText
    /**
     * When true, focusing the EditText in DEFAULT, PHONE, AMOUNT or HINT mode blanks the hint, and
     * blurring restores hintText.
     */
    private var isHideHintOnFocus = false
    /**
     * Set to true when focus blanks the hint and back to false when blur restores it.
     */
    private var isHintFocusPending = false

    /**
     * Picks the unfocused drawable in updateBackground for all modes except LEFT_HINT and
     * BIG_HINT, which ignore it.
     */
    private var isEditable = true

    /**
     * The picker's click lambda reads this field when clicked, so a listener set after the picker
     * exists still fires.
     */
    private var codePickerListener: ActionCallback? = null
    /**
     * Created on the first setLoaderIsVisible call that gets past the early return, then reused on
     * later calls.
     */
    private var loaderView: ProgressBar? = null
    /**
     * Created by the DEFAULT, PASSWORD, BIG_HINT and HINT branches of setMode.
     */
    private var clearButton: AppCompatImageView? = null
    /**
     * Holds the running formatter collection, cancelled by the next setMode and by
     * onDetachedFromWindow.
     */
    private var collectJob: Job? = null

    /**
     * Assigned by updateBackground. The focus listener reads both lateinit drawables, which works
     * because init runs setMode, and so updateBackground, before the view can take focus.
     */
    private lateinit var backgroundFocusedDrawable: Drawable
    private lateinit var backgroundNotFocusedDrawable: Drawable

    //endregion

    //region Formatters
    private val phoneFormatter = PlainTextWatcher(0)
    /**
     * Each currency setter overwrites decimalDigits with the currency's minorUnit.
     */
    private val amountFormatter = NumberFormatWatcher(0, 1)
    /**
     * setTextUnwatched detaches and re-adds only the watchers in this public list. Listeners added
     * straight to editText stay attached.
     */
    val textWatchers = ArrayList<TextWatcher>()
    /**
     * SupervisorJob keeps one failed child from cancelling the rest of the scope. Dispatchers.Main
     * runs the collections on the UI thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main + ScopeErrorHandler(this))

    //endregion

    init {
        // Passing a null AttributeSet means values come only from the default style attribute and
        // the default style resource, never from XML on the tag. Entries are read by position in
        // R.styleable.InputField.
        val attributes =
            context.obtainStyledAttributes(
                null,
                R.styleable.InputField,
                2130968670,
                2131951642,
            )


        // The integer at index 2, default 0, is mapped through KeyboardMode.findById.
        val inputMode = attributes.getInteger(2, 0)
        val inputBackgroundMode =
            attributes.getInteger(4, 0)
        isCodePickerArrowVisible =
            attributes.getBoolean(3, false)
        isHideHintOnFocus =
            attributes.getBoolean(1, false)
        // The TypedArray must be recycled after reading, and it is not touched after this.
        attributes.recycle()


        // Assigned here because the field has no initializer and the focus listener captures it.
        // setMode at the end of init assigns the same value again.
        mode = KeyboardMode.findById(inputMode)
        backgroundMode = CurrencyBackgroundMode.fromValue(inputBackgroundMode)

        // Built before setMode runs, because setMode re-adds this instance and configures it for
        // each mode.
        editText = AppCompatEditText(context).apply {
            id = R.id.editText
            layoutParams =
                LinearLayoutCompat.LayoutParams(
                    LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                ).also {
                    // Weight 1 with MATCH_PARENT lets the EditText take the width left over by the
                    // picker, icons, clear button or loader.
                    it.weight = 1f
                    it.marginStart = 8.pxToDp.toFloat().toInt()
                    it.marginEnd = 16.pxToDp.toFloat().toInt()
                }
            // Removes the EditText's own background so only the container's drawable shows.
            background = null
            isCursorVisible = true
            // On each focus change, swaps the container background to the cached focused or
            // unfocused drawable. In DEFAULT, PHONE, AMOUNT and HINT mode it also handles the hint
            // when isHideHintOnFocus is set. Other modes leave the hint alone.
            onFocusChangeListener =
                View.OnFocusChangeListener { _, isFocused ->
                    this@InputFieldView.background =
                        if (isFocused) {
                            backgroundFocusedDrawable
                        } else {
                            backgroundNotFocusedDrawable
                        }
                    when (mode) {
                        KeyboardMode.DEFAULT,
                        KeyboardMode.PHONE,
                        KeyboardMode.AMOUNT,
                        KeyboardMode.HINT,
                        -> {

                            if (isHideHintOnFocus) {
                                if (isFocused) {
                                    isHintFocusPending = true
                                    // Blanks the hint while the field has focus. hintText still
                                    // holds the text for the blur branch.
                                    hint = ""
                                } else {
                                    // Restores hintText, not the hint shown before focus, so a
                                    // hint written straight to editText instead of through setHint
                                    // is replaced here.
                                    hint = hintText
                                    isHintFocusPending = false
                                }
                            }
                        }

                        else -> Unit
                    }
                }
        }
        addView(editText)

        // The container itself is focusable, so it can take focus and pass it to the EditText
        // through the requestFocus override.
        isClickable = true
        isFocusable = true
        isFocusableInTouchMode = true
        // Builds the children and the drawables. Until this call the lateinit backgrounds are
        // unset and only the EditText is attached.
        setMode(mode)
    }

    /**
     * Also clears the child, because requestFocus hands focus on to the EditText.
     */
    override fun clearFocus() {
        super.clearFocus()
        editText.clearFocus()
    }

    fun setText(text: String) {
        editText.setText(text)
    }

    /**
     * Updates hintText as well as the visible hint, so the hide-on-focus logic restores this
     * value.
     */
    fun setHint(text: String) {
        hintText = text
        editText.hint = text
    }

    /**
     * Only watchers in textWatchers are detached. For example, with two listed watchers,
     * setTextUnwatched("12") removes both, sets "12", puts the cursor at index 2 and re-adds both
     * in list order.
     */
    fun setTextUnwatched(text: String) {
        textWatchers.forEach {
            editText.removeTextChangedListener(it)
        }
        editText.setText(text)
        editText.setSelection(text.length)
        textWatchers.forEach {
            editText.addTextChangedListener(it)
        }
    }

    /**
     * Only stored here. The picker's click lambda calls onAction on whatever listener is current
     * at click time.
     */
    fun setOnCodePickerListener(listener: ActionCallback) {
        codePickerListener = listener
    }

    fun setOnPasswordVisibleListener(listener: InputMarker) {
    }

    /**
     * Takes effect on the next focus change. A hint already blanked stays blank until blur
     * restores hintText.
     */
    fun setIsHideHintOnFocus(isHideHintOnFocus: Boolean) {
        this.isHideHintOnFocus = isHideHintOnFocus
    }

    /**
     * Disables the EditText and rebuilds both drawables. In LEFT_HINT and BIG_HINT mode the
     * drawables stay the same because those modes ignore isEditable.
     */
    fun setEditable(editable: Boolean) {
        isEditable = editable
        editText.isEnabled = editable
        updateBackground()
    }

    /**
     * Passes the state on to the picker, the EditText and the clear button, leaving the loader as
     * it is. setEditable also writes editText.isEnabled, so whichever call runs last decides it.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        codePickerViewField?.isEnabled = enabled
        editText.isEnabled = enabled
        clearButton?.isEnabled = enabled
    }

    /**
     * Focuses the EditText whatever super returned. The return value is the container's result,
     * not the EditText's.
     */
    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        // Manually move focus to EditText when the parent gains focus
        val focused = super.requestFocus(direction, previouslyFocusedRect)
        editText.requestFocus() // Request focus on the EditText
        return focused
    }

    /**
     * Only the current collection is cancelled. Nothing restarts it when the view is attached
     * again, and a new one starts only when setMode runs.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        collectJob?.cancel(null)
    }

    /**
     * Uses INVISIBLE rather than GONE, so the button keeps its space and the EditText width does
     * not jump. Does nothing while no clear button exists.
     */
    fun setClearVisibility(isVisible: Boolean) {
        clearButton?.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Storing the flag first means a picker created by a later setMode gets it too.
     */
    fun setCodePickerArrowVisible(isVisible: Boolean) {
        isCodePickerArrowVisible = isVisible
        codePickerViewField?.setIsArrowVisible(isVisible)
    }

    /**
     * Stored so pickers created later get it after their own default background mode.
     */
    fun setCodePickerBackgroundMode(mode: CurrencyBackgroundMode) {
        backgroundMode = mode
        codePickerViewField?.setBackgroundMode(mode)
    }

    /**
     * decimalDigits is set even when no picker exists. For example, a currency with minorUnit 8
     * sets decimalDigits to 8.
     */
    fun setCryptoCurrencyData(currency: Currency.Crypto) {
        codePickerViewField?.setCryptoCurrencyData(currency)
        amountFormatter.decimalDigits = currency.minorUnit
    }

    /**
     * Takes the general Currency type but updates the picker and the amount formatter in the same
     * way as the typed setters.
     */
    fun setCurrency(currency: Currency) {
        codePickerViewField?.setCurrency(currency)
        amountFormatter.decimalDigits = currency.minorUnit
    }

    /**
     * For example, a fiat currency with minorUnit 2 sets decimalDigits to 2.
     */
    fun setCurrencyData(currency: Currency.Fiat) {
        codePickerViewField?.setCurrencyData(currency)
        amountFormatter.decimalDigits = currency.minorUnit
    }

    /**
     * Returns early when asked to show a loader that is already visible and attached, or to hide
     * one that is not visible. A hide request before any loader exists also returns early, because
     * the null visibility is not VISIBLE, so the EditText is left alone.
     */
    fun setLoaderIsVisible(isVisible: Boolean) {
        if ((isVisible && loaderView?.visibility == VISIBLE && loaderView?.parent != null) || (!isVisible && loaderView?.visibility != VISIBLE)
        ) {
            return
        }
        if (loaderView == null) {
            // Wraps the context in a fixed theme so the ProgressBar takes its look from that
            // theme.
            val themedContext = ContextThemeWrapper(context, 2131951655)
            loaderView = ProgressBar(themedContext).apply {
                val size = 26.pxToDp.toFloat().toInt()
                layoutParams = LinearLayoutCompat.LayoutParams(
                    size,
                    size,
                ).apply {
                    gravity = Gravity.CENTER_VERTICAL // Выровнять по центру по вертикали
                    // The margin is fixed once from the mode current at creation. Later calls,
                    // even after setMode, reuse these layout params.
                    when (mode) {
                        KeyboardMode.AMOUNT -> {
                            marginEnd = 16.pxToDp.toFloat().toInt()
                        }

                        KeyboardMode.DEFAULT,
                        KeyboardMode.PHONE,
                        KeyboardMode.EMAIL,
                        KeyboardMode.PASSWORD,
                        KeyboardMode.PASSWORD_VISIBLE,
                        KeyboardMode.LEFT_HINT,
                        KeyboardMode.BIG_HINT,
                        KeyboardMode.HINT,
                        -> {
                            marginStart = 16.pxToDp.toFloat().toInt()
                        }
                    }
                }
            }
        }
        if (isVisible) {
            // INVISIBLE keeps the EditText's space, so the row keeps its size while the loader
            // shows.
            if (editText.visibility != View.INVISIBLE) {
                editText.visibility = View.INVISIBLE
            }
            loaderView?.showView()
            // setMode removes all children, so after a mode change the parent is null and the
            // loader is inserted again here. The index places it among the mode's children. In
            // AMOUNT, [picker, editText] puts it last. In PHONE, [picker, editText] puts it
            // between them. In DEFAULT, [editText, clear] puts it first.
            if (loaderView?.parent == null) {
                when (mode) {
                    KeyboardMode.AMOUNT -> {
                        addView(loaderView, 2)
                    }

                    KeyboardMode.DEFAULT,
                    KeyboardMode.EMAIL,
                    KeyboardMode.PASSWORD,
                    KeyboardMode.PASSWORD_VISIBLE,
                    KeyboardMode.HINT,
                    -> {
                        addView(loaderView, 0)
                    }

                    KeyboardMode.PHONE,
                    KeyboardMode.LEFT_HINT,
                    KeyboardMode.BIG_HINT,
                    -> {
                        addView(loaderView, 1)
                    }
                }
            }
        } else {
            // Shows the EditText and hides the loader but leaves the loader attached, so the next
            // show only changes visibility.
            editText.showView()
            loaderView?.hideView()
        }
    }

    /**
     * Builds both drawables again on each call, then applies the one that matches the EditText's
     * current focus. The focus listener only swaps between these cached drawables, so a change to
     * isEditable or mode becomes visible only through this method.
     */
    private fun updateBackground() {
        when (mode) {
            KeyboardMode.DEFAULT,
            KeyboardMode.PHONE,
            KeyboardMode.EMAIL,
            KeyboardMode.AMOUNT,
            KeyboardMode.PASSWORD,
            KeyboardMode.PASSWORD_VISIBLE,
            KeyboardMode.HINT,
            -> {
                backgroundFocusedDrawable =
                    context.tintedDrawable(
                        2131230919,
                        2131100532,
                    )
                // Editable fields keep the focused shape with a different tint. Read-only fields
                // use a different shape and tint.
                backgroundNotFocusedDrawable =
                    if (isEditable) {
                        context.tintedDrawable(
                            2131230919,
                            2131100763,
                        )
                    } else {
                        context.tintedDrawable(
                            2131230918,
                            2131100761,
                        )
                    }
            }

            // Both states use the same fill, drawable, tint and radius and differ only in border
            // width: 2 when focused and 4 when not. isEditable is not used here.
            KeyboardMode.LEFT_HINT, KeyboardMode.BIG_HINT -> {
                backgroundFocusedDrawable = BadgeDrawableBuilder(context).apply {
                    border = Stroke(2.pxToDp.toFloat())
                    setColor(2131100549)
                    setDrawable(2131231421)
                    setTint(2131099689)
                    radius = 80.pxToDp.toFloat()
                }.build()
                backgroundNotFocusedDrawable = BadgeDrawableBuilder(context).apply {
                    border = Stroke(4.pxToDp.toFloat())
                    setColor(2131100549)
                    setDrawable(2131231421)
                    setTint(2131099689)
                    radius = 80.pxToDp.toFloat()
                }.build()
            }
        }
        // Reading the current focus means a call made while editing keeps the focused look instead
        // of resetting to the unfocused one.
        background =
            (
                if (editText.isFocused) {
                    backgroundFocusedDrawable
                } else {
                    backgroundNotFocusedDrawable
                }
                )
    }

    /**
     * The order matters. Removing every child drops the old picker, icons, clear button and
     * loader. The old formatter is cancelled before a new one can start. The mode is stored before
     * updateBackground reads it. The EditText is re-added at index 0, so the index-based inserts
     * below land before or after it.
     */
    fun setMode(mode: KeyboardMode) {
        removeAllViews()
        collectJob?.cancel(null)
        this.mode = mode
        addView(editText)
        updateBackground()
        when (this.mode) {
            KeyboardMode.DEFAULT -> {
                // DEFAULT gives [editText, clearButton]. The button starts invisible, aligns to
                // the top and empties the text when clicked.
                clearButton =
                    AppCompatImageView(context).apply {
                        id = R.id.clearButton
                        layoutParams =
                            LayoutParams(
                                LayoutParams.WRAP_CONTENT,
                                LayoutParams.WRAP_CONTENT,
                            ).apply {
                                val childMarginEnd = 16.pxToDp.toFloat().toInt()
                                val childMarginTop = 12.pxToDp.toFloat().toInt()
                                marginEnd = childMarginEnd
                                topMargin = childMarginTop
                                bottomMargin = childMarginTop
                                gravity = Gravity.TOP
                            }
                        setImageResource(2131231053)
                        visibility = INVISIBLE
                        setOnClickListener { editText.setText("") }
                    }.also {
                        addView(it, 1)
                    }
            }

            // The button toggles masking instead of clearing text, and the password input type set
            // further down stays in place.
            KeyboardMode.PASSWORD -> {
                editText.transformationMethod = PasswordTransformationMethod()
                clearButton =
                    AppCompatImageView(context).apply {
                        id = R.id.clearButton
                        layoutParams =
                            LayoutParams(
                                LayoutParams.WRAP_CONTENT,
                                LayoutParams.WRAP_CONTENT,
                            ).apply {
                                val childMarginEnd = 16.pxToDp.toFloat().toInt()
                                val childMarginTop = 12.pxToDp.toFloat().toInt()
                                marginEnd = childMarginEnd
                                topMargin = childMarginTop
                                bottomMargin = childMarginTop
                                gravity = Gravity.CENTER_VERTICAL
                            }
                        setImageResource(2131231112)
                        setOnClickListener {
                            // Toggles between hidden and plain password text
                            editText.transformationMethod =
                                if (editText.transformationMethod is PasswordTransformationMethod) {
                                    null
                                } else {
                                    PasswordTransformationMethod()
                                }
                        }
                    }.also {
                        addView(it, 1)
                    }
            }

            // These modes add no sibling, leaving the EditText as the only child.
            KeyboardMode.EMAIL, KeyboardMode.PASSWORD_VISIBLE -> Unit

            KeyboardMode.PHONE -> {
                // Builds the picker as a horizontal row of flag, label and arrow, stores each
                // child in the picker's own fields, and inserts the picker at index 0 before the
                // EditText.
                codePickerViewField =
                    CurrencyView(context, null, 2130968899).apply {
                        val attributes =
                            context.obtainStyledAttributes(
                                null,
                                R.styleable.CurrencyViewDefaults,
                                2130968899,
                                2131951642,
                            )
                        // The integer at index 1 gives the picker's default background mode. The
                        // boolean at index 0 sets the arrow's initial visibility.
                        val codePickerStyleableInt = attributes.getInteger(1, 0)
                        val codePickerBackgroundInt = attributes.getBoolean(0, false)
                        attributes.recycle()
                        AppCompatImageView(context).apply {
                            id = R.id.flagImage
                            layoutParams =
                                LayoutParams(
                                    24.pxToDp.toFloat().toInt(),
                                    24.pxToDp.toFloat().toInt(),
                                ).apply {
                                    gravity = Gravity.CENTER_VERTICAL
                                }
                            background = context.tintedDrawable(
                                2131230889,
                                2131100763,
                            )
                        }.also {
                            addView(it)
                            // this@apply is the CurrencyView, so the image is stored on the
                            // picker, not on this view.
                            this@apply.flagImage = it
                        }
                        AppCompatTextView(context).apply {
                            id = R.id.label
                            setTextAppearance(2131951671)
                            setTextColorRes(2131100533)
                            layoutParams =
                                LayoutParams(
                                    LayoutParams.WRAP_CONTENT,
                                    LayoutParams.WRAP_CONTENT,
                                ).apply {
                                    gravity = Gravity.CENTER_VERTICAL
                                    val marginStart = 8.pxToDp.toFloat().toInt()
                                    setMargins(marginStart, 0, 0, 0)
                                }
                            // Placeholder label text shown until the picker is given a currency.
                            text = "+00"
                        }.also {
                            addView(it)
                            this@apply.label = it
                        }
                        AppCompatImageView(context).apply {
                            id = R.id.arrowImage
                            layoutParams =
                                LayoutParams(
                                    LayoutParams.WRAP_CONTENT,
                                    LayoutParams.WRAP_CONTENT,
                                ).apply {
                                    gravity = Gravity.CENTER_VERTICAL
                                }
                            setImageResource(2131231031)
                            visibility = if (codePickerBackgroundInt) View.VISIBLE else View.GONE
                        }.also {
                            addView(it)
                            this@apply.arrowImage = it
                        }

                        orientation = HORIZONTAL

                        // Applies the default from CurrencyViewDefaults first. The later
                        // setBackgroundMode and setIsArrowVisible calls apply this view's stored
                        // state afterwards.
                        setBackgroundMode(CurrencyBackgroundMode.fromValue(codePickerStyleableInt))
                        setId(R.id.codePickerView)
                        layoutParams =
                            LayoutParams(
                                LayoutParams.WRAP_CONTENT,
                                LayoutParams.WRAP_CONTENT,
                            ).apply {
                                val childMargin = 8.pxToDp.toFloat().toInt()
                                marginStart = childMargin
                                topMargin = childMargin
                                bottomMargin = childMargin
                                gravity = Gravity.CENTER_VERTICAL
                            }

                        // Qualified with this@InputFieldView so the picker receives this view's
                        // mode instead of resolving to a member of CurrencyView.
                        setMode(this@InputFieldView.mode)
                        setOnClickListener {
                            codePickerListener?.onAction()
                        }
                        setBackgroundMode(this@InputFieldView.backgroundMode)
                        setIsArrowVisible(this@InputFieldView.isCodePickerArrowVisible)
                    }.also {
                        addView(it, 0)
                    }
            }

            KeyboardMode.AMOUNT -> {
                // Builds the same picker as PHONE, also at index 0. The EditText is right-aligned
                // further down.
                codePickerViewField =
                    CurrencyView(context, null, 2130968899).apply {
                        val attributes =
                            context.obtainStyledAttributes(
                                null,
                                R.styleable.CurrencyViewDefaults,
                                2130968899,
                                2131951642,
                            )
                        val codePickerStyleableInt = attributes.getInteger(1, 0)
                        val codePickerBackgroundInt = attributes.getBoolean(0, false)
                        attributes.recycle()
                        AppCompatImageView(context).apply {
                            id = R.id.flagImage
                            layoutParams =
                                LayoutParams(
                                    24.pxToDp.toFloat().toInt(),
                                    24.pxToDp.toFloat().toInt(),
                                ).apply {
                                    gravity = Gravity.CENTER_VERTICAL
                                }
                            background = context.tintedDrawable(
                                2131230889,
                                2131100763,
                            )
                        }.also {
                            addView(it)
                            this@apply.flagImage = it
                        }
                        AppCompatTextView(context).apply {
                            id = R.id.label
                            setTextAppearance(2131951671)
                            setTextColorRes(2131100533)
                            layoutParams =
                                LayoutParams(
                                    LayoutParams.WRAP_CONTENT,
                                    LayoutParams.WRAP_CONTENT,
                                ).apply {
                                    gravity = Gravity.CENTER_VERTICAL
                                    val marginStart = 8.pxToDp.toFloat().toInt()
                                    setMargins(marginStart, 0, 0, 0)
                                }
                            text = "+00"
                        }.also {
                            addView(it)
                            this@apply.label = it
                        }
                        AppCompatImageView(context).apply {
                            id = R.id.arrowImage
                            layoutParams =
                                LayoutParams(
                                    LayoutParams.WRAP_CONTENT,
                                    LayoutParams.WRAP_CONTENT,
                                ).apply {
                                    gravity = Gravity.CENTER_VERTICAL
                                }
                            setImageResource(2131231031)
                            visibility = if (codePickerBackgroundInt) View.VISIBLE else View.GONE
                        }.also {
                            addView(it)
                            this@apply.arrowImage = it
                        }

                        orientation = HORIZONTAL
                        setBackgroundMode(CurrencyBackgroundMode.fromValue(codePickerStyleableInt))
                        setId(R.id.codePickerView)
                        layoutParams =
                            LayoutParams(
                                LayoutParams.WRAP_CONTENT,
                                LayoutParams.WRAP_CONTENT,
                            ).apply {
                                val childMargin = 8.pxToDp.toFloat().toInt()
                                marginStart = childMargin
                                topMargin = childMargin
                                bottomMargin = childMargin
                                gravity = Gravity.CENTER_VERTICAL
                            }

                        setMode(this@InputFieldView.mode)
                        setOnClickListener {
                            codePickerListener?.onAction()
                        }
                        setBackgroundMode(this@InputFieldView.backgroundMode)
                        setIsArrowVisible(this@InputFieldView.isCodePickerArrowVisible)
                    }.also {
                        addView(it, 0)
                    }
            }

            // Leads with a fixed icon at index 0 and puts the clear button at index 2, giving
            // [icon, editText, clearButton]. The icon has id R.id.loader but is not the loaderView
            // that setLoaderIsVisible manages.
            KeyboardMode.BIG_HINT -> {
                AppCompatImageView(context).apply {
                    id = R.id.loader
                    layoutParams =
                        LayoutParams(
                            LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT,
                        ).apply {
                            val childMarginStart = 16.pxToDp.toFloat().toInt()
                            marginStart = childMarginStart
                            gravity = Gravity.CENTER_VERTICAL
                        }
                    setImageResource(2131231470)
                }.also {
                    addView(it, 0)
                }
                clearButton =
                    AppCompatImageView(context).apply {
                        id = R.id.clearButton
                        layoutParams =
                            LayoutParams(
                                LayoutParams.WRAP_CONTENT,
                                LayoutParams.WRAP_CONTENT,
                            ).apply {
                                val childMarginEnd = 16.pxToDp.toFloat().toInt()
                                val childMarginTop = 12.pxToDp.toFloat().toInt()
                                marginEnd = childMarginEnd
                                topMargin = childMarginTop
                                bottomMargin = childMarginTop
                                gravity = Gravity.CENTER_VERTICAL
                            }
                        setImageResource(2131231058)
                        visibility = INVISIBLE
                        setOnClickListener { editText.setText("") }
                    }.also {
                        addView(it, 2)
                    }
            }

            // Adds only the leading icon, giving [icon, editText] with no clear button.
            KeyboardMode.LEFT_HINT -> {
                AppCompatImageView(context).apply {
                    id = R.id.loader
                    layoutParams =
                        LayoutParams(
                            LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT,
                        ).apply {
                            val childMarginStart = 16.pxToDp.toFloat().toInt()
                            marginStart = childMarginStart
                            gravity = Gravity.CENTER_VERTICAL
                        }
                    setImageResource(2131231470)
                }.also {
                    addView(it, 0)
                }
            }

            // Appends the clear button after the EditText, giving [editText, clearButton].
            KeyboardMode.HINT -> {
                clearButton =
                    AppCompatImageView(context).apply {
                        id = R.id.clearButton
                        layoutParams =
                            LayoutParams(
                                LayoutParams.WRAP_CONTENT,
                                LayoutParams.WRAP_CONTENT,
                            ).apply {
                                val childMarginEnd = 16.pxToDp.toFloat().toInt()
                                val childMarginTop = 12.pxToDp.toFloat().toInt()
                                marginEnd = childMarginEnd
                                topMargin = childMarginTop
                                bottomMargin = childMarginTop
                                gravity = Gravity.CENTER_VERTICAL
                            }
                        setImageResource(2131231550)
                        visibility = INVISIBLE
                        setOnClickListener { editText.setText("") }
                    }.also {
                        addView(it)
                    }
            }
        }

        // Sets up the EditText's input for the new mode, after the siblings exist.
        when (this.mode) {
            KeyboardMode.DEFAULT -> {
                // setInputType also installs a key listener that fits the type, unlike the
                // setRawInputType calls in the branches below.
                editText.setInputType(InputType.TYPE_CLASS_TEXT)
                val topPadding = 8.pxToDp.toFloat().toInt()
                val bottomPadding = 8.pxToDp.toFloat().toInt()
                editText.setPadding(
                    editText.paddingLeft,
                    topPadding,
                    editText.paddingRight,
                    bottomPadding,
                )
            }

            KeyboardMode.PHONE -> {
                val allowedChars = context.getString(2131886888)
                // The allowed characters come from a string resource. setRawInputType runs after
                // this, so it sets the keyboard type without replacing this DigitsKeyListener.
                editText.keyListener = DigitsKeyListener.getInstance(allowedChars)
                editText.setRawInputType(InputType.TYPE_CLASS_PHONE)
            }

            KeyboardMode.EMAIL -> {
                val allowedChars = context.getString(2131886887)
                // Same pattern as PHONE: a restricted key listener first, then an input type that
                // does not replace it.
                editText.keyListener = DigitsKeyListener.getInstance(allowedChars)
                editText.setRawInputType(
                    InputType.TYPE_CLASS_TEXT or
                    InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS or
                    InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
                )
            }

            KeyboardMode.AMOUNT -> {
                // Applied before the hint colour, because a text appearance can also set a hint
                // colour and would override it.
                editText.setTextAppearance(2131951667)
                editText.setHintTextColor(
                    context.getColor(
                        2131099843,
                    ),
                )
                val allowedChars = context.getString(2131886886)
                editText.keyListener = DigitsKeyListener.getInstance(allowedChars)
                // Raw type gives a decimal numeric keyboard while the DigitsKeyListener set above
                // still filters the characters.
                editText.setRawInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
                editText.setGravity(Gravity.END or Gravity.CENTER_VERTICAL)
                editText.requestLayout()
            }

            KeyboardMode.PASSWORD,
            KeyboardMode.PASSWORD_VISIBLE,
            -> {
                editText.transformationMethod = PasswordTransformationMethod()

                // PASSWORD uses the password variation, PASSWORD_VISIBLE the visible-password one.
                editText.inputType = InputType.TYPE_CLASS_TEXT or
                    if (mode == KeyboardMode.PASSWORD) InputType.TYPE_TEXT_VARIATION_PASSWORD else InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                // Cleared after the input type is set, so PASSWORD_VISIBLE always ends with
                // unmasked text.
                if (mode == KeyboardMode.PASSWORD_VISIBLE) editText.transformationMethod = null
            }

            KeyboardMode.LEFT_HINT,
            KeyboardMode.BIG_HINT,
            -> {
                editText.setInputType(InputType.TYPE_CLASS_TEXT)
                // The hint takes the same colours as typed text, so it reads as content instead of
                // a faded placeholder.
                editText.setHintTextColor(editText.getTextColors())
                val typeface =
                    ResourcesCompat.getFont(context, 2131296264)
                editText.setTypeface(typeface)
            }

            KeyboardMode.HINT -> {
                editText.inputType = InputType.TYPE_CLASS_TEXT
                // Same hint colouring as LEFT_HINT. The start padding is then set explicitly while
                // the other sides are kept.
                editText.setHintTextColor(editText.getTextColors())
                editText.setPadding(
                    8.pxToDp.toFloat().toInt(),
                    editText.paddingTop,
                    editText.paddingRight,
                    editText.paddingBottom,
                )
                editText.setSingleLine(true)
            }
        }

        // Starts a formatter only for PHONE and AMOUNT. Each attach result is a flow launched in
        // the main-thread scope, and its job is kept so the next setMode or a detach can cancel
        // it.
        when (mode) {
            KeyboardMode.DEFAULT,
            KeyboardMode.EMAIL,
            KeyboardMode.PASSWORD,
            KeyboardMode.LEFT_HINT,
            KeyboardMode.BIG_HINT,
            KeyboardMode.HINT,
            -> Unit

            KeyboardMode.PHONE -> {
                collectJob =
                    phoneFormatter.attach(editText).launchIn(scope)
            }

            // amountFormatter keeps the decimalDigits set by the last currency setter, since
            // neither setMode nor attach resets it here.
            KeyboardMode.AMOUNT -> {
                collectJob =
                    amountFormatter.attach(editText).launchIn(scope)
            }

            KeyboardMode.PASSWORD_VISIBLE -> {
                clearButton?.hideView()
            }
        }
    }

}
