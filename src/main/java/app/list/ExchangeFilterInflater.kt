/*
 * Builds a ButtonLayoutBinding from R.layout.button_layout, checking for the button view. A single
 * shared instance sits in the companion, since the inflater keeps no state.
 */
package app.list

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.jalronex.application.R
import com.jalronex.application.view.button.AppButton
import app.databinding.ButtonLayoutBinding
import common.findChildById

internal class ExchangeFilterInflater : (LayoutInflater, ViewGroup?, Boolean) -> ButtonLayoutBinding {

    companion object {
        val inflater = ExchangeFilterInflater()
    }

    override fun invoke(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ButtonLayoutBinding {
        val root = layoutInflater.inflate(
            R.layout.button_layout, parent, false
        )
        // Inflation never attaches, so the view is added here only on request; a null parent then
        // throws.
        if (attachToParent) {
            parent!!.addView(root)
        }
        // A layout without the button fails at once, with the id's resource name in the message.
        val button = root.findChildById<AppButton>(R.id.button)
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(R.id.button)}"
            )
        // The root must be a LinearLayout, or the cast throws ClassCastException.
        return ButtonLayoutBinding(
            root as LinearLayout,
            button
        )
    }
}
