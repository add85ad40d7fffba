/*
 * A full-width Material button that renders an ActionButtonConfig. Each addListener call swaps the
 * config through the given function, then reapplies text, colors, click handling, the loading
 * spinner, elevation and stroke width. The constructor runs it once with an identity function so
 * the initial config is drawn. Clicks go through a throttled ActionButtonAction case 0, which
 * reads the same config.
 */
package actionbutton

import android.content.Context
import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.ViewGroup
import com.google.android.material.button.MaterialButton
import app.db.insert.EntityInsertAdapter
import app.listeners.ListenerRegistry
import app.support.resolveThemeAttribute
import app.ui.view.DrawableTarget
import drawables.AnimatedSpinnerDrawable
import app.core4.RiskManager

class ActionButtonView(context: Context) :
    MaterialButton(context, null, 2130968602),
    ListenerRegistry<ActionButtonConfig> {

    /**
     * May be null, in which case the supported path returns before any spinner, elevation or
     * stroke work.
     */
    val icon: AnimatedSpinnerDrawable? =
        AnimatedSpinnerDrawable.create(context, 2131232044)

    val iconCallback = DrawableTarget(
        view = this,
        callbackType = 2,
    )

    /**
     * Only addListener replaces it, so reads from the click action see the latest render.
     */
    var state: ActionButtonConfig = ActionButtonConfig(RiskManager(29))
        private set

    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        addListener { currentState: ActionButtonConfig ->
            currentState
        }
    }

    override fun addListener(renderingUpdate: (ActionButtonConfig) -> ActionButtonConfig) {
        // The state is replaced before rendering, so every step below uses the new values.
        state = renderingUpdate(state)
        val s = state.state

        // The text is hidden while loading.
        text = if (s.isLoading) "" else s.text

        // Without an explicit color, the theme attribute supplies the background.
        val backgroundColor = s.backgroundColor
            ?: resolveThemeAttribute(context, 2130968913)
        setBackgroundColor(backgroundColor)
        // A null text color leaves whatever color was set before.
        s.textColor?.let { setTextColor(it) }

        if (s.isSupported) {
            // Each render installs a fresh throttled listener, replacing the previous one.
            setOnClickListener(EntityInsertAdapter.throttledClick(
                ActionButtonAction(0, this)))
            // Without a spinner drawable nothing further is rendered.
            val spinner = icon ?: return
            if (s.loadingColor != null) {
                // The tint is applied on a later frame, not during this call.
                post { iconTint = ColorStateList.valueOf(s.loadingColor) }
            }

            if (s.isLoading) {
                // Keep the current width so the button doesn't shrink while loading.
                val currentWidth = width
                // If the view is not laid out yet, the width is 0 and no minimum is enforced.
                setMinimumWidth(currentWidth)

                contentDescription = resources.getString(2131888434)
                setIcon(spinner)
                // The spinner's callback is set to iconCallback before the animation starts.
                spinner.registerCallback(iconCallback)
                spinner.start()
            } else {
                // Reset to standard behavior when not loading
                setMinimumWidth(0)
                textScaleX = 1.0f

                contentDescription = null
                setIcon(null)
                spinner.setCallback(null)
                spinner.stop()
            }
        } else {
            // Unsupported buttons skip all spinner handling and only lose clickability.
            isClickable = false
        }

        // Elevation and stroke width from resources, applied on the next frame.
        val outValue = TypedValue()
        context.resources.getValue(2131166096, outValue, true)
        val targetElevation = outValue.float
        val primeLevel = resources.getInteger(2131427404)

        // Both values are set after the current message is handled.
        post {
            elevation = targetElevation
            strokeWidth = primeLevel
        }
    }
}
