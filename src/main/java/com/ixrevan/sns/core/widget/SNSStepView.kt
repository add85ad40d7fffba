/*
 * Builds a step row in code as a horizontal layout with a start icon, a column with a title above
 * a subtitle, and an end icon. The subtitle and each icon hide themselves when empty, so the row
 * shrinks to what it has. The step state is shown only through drawable states, so backgrounds and
 * tints with state lists pick the look.
 */
package com.ixrevan.sns.core.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ixrevan.sns.internal.core.presentation.widget.SNSStepState

/**
 * A row of a step or document: start icon, title with an optional subtitle, end icon; its
 * [state] picks the row's look.
 */
open class SNSStepView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The child views are created here, before init, so init can place them.
     */
    private val startIcon = ImageView(context)
    private val endIcon = ImageView(context)
    private val titleView = SNSSubtitle1TextView(context)
    private val subtitleView = SNSBodyTextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val texts = LinearLayout(context).apply {
            orientation = VERTICAL
            addView(titleView)
            addView(subtitleView)
        }
        addView(startIcon)
        // Width 0 with weight 1 makes the text column take all the space the two icons leave.
        addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(endIcon)
    }

    var title: CharSequence?
        get() = titleView.text
        set(value) {
            titleView.text = value
        }

    var subtitle: CharSequence?
        get() = subtitleView.text
        set(value) {
            subtitleView.text = value
            // A null or empty subtitle removes it from layout, leaving only the title in the
            // column.
            subtitleView.setVisible(!value.isNullOrEmpty())
        }

    var iconStart: Drawable?
        get() = startIcon.drawable
        set(value) {
            startIcon.setImageDrawable(value)
            // A null icon removes the icon view, so the text column takes its space.
            startIcon.setVisible(value != null)
        }

    var iconEnd: Drawable?
        get() = endIcon.drawable
        set(value) {
            endIcon.setImageDrawable(value)
            endIcon.setVisible(value != null)
        }

    var state: SNSStepState = SNSStepState.INIT
        set(value) {
            field = value
            // Makes the view ask onCreateDrawableState again, so the new state's attribute reaches
            // its drawables.
            refreshDrawableState()
        }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One slot more is asked for, to hold the single state attribute merged below.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        // The state is read as nullable, so a call made before the property is initialized falls
        // back to the base state.
        val current: SNSStepState? = state
        val stateAttr = when (current) {
            SNSStepState.APPROVED -> android.R.attr.state_checked
            SNSStepState.REJECTED -> android.R.attr.state_activated
            SNSStepState.PENDING -> android.R.attr.state_selected
            // INIT and null add nothing; for example, REJECTED adds state_activated to the base
            // states.
            SNSStepState.INIT, null -> return drawableState
        }
        return mergeDrawableStates(drawableState, intArrayOf(stateAttr))
    }

    private fun android.view.View.setVisible(visible: Boolean) {
        visibility = if (visible) VISIBLE else GONE
    }
}
