/*
 * Shows the end-of-flow screen chosen by the "collected_count" argument. Zero or a negative count
 * shows a pay button, 1 to 5 shows a reward button with the "total" amount, and 6 or more shows a
 * reward dialog. Every action closes the hosting activity.
 */
package app.ui.render

import androidx.compose.runtime.Composable
import app.support.RewardDialog
import app.support.ShowPayButton
import app.support.IconComponents.renderRewardButton
import app.ui.fragments.ComposeContentFragment
import closure.TioFinishedHost as OnActionListener
import com.jalronex.application.ui.main.melrizo.closure.TioFinishedActivity

class TioFinishedFragment : ComposeContentFragment() {

    /**
     * The lazy reads need the arguments bundle set before first composition. A missing "total"
     * yields an empty amount, rendering " USDC".
     */
    private val amountText by lazy {
        requireArguments().getString("total") ?: ""
    }

    private val stepCount by lazy {
        requireArguments().getInt("collected_count", 0)
    }

    private val actionListener by lazy {
        // The parent fragment is preferred. Otherwise the activity must implement the listener, or
        // the cast throws.
        parentFragment as? OnActionListener ?: requireActivity() as OnActionListener
    }

    @Composable
    override fun renderContent() {
        when (stepCount) {
            0 -> ShowPayButton {
                (actionListener as TioFinishedActivity).finish()
            }

            in 1..5 -> renderRewardButton("$amountText USDC") {
                (actionListener as TioFinishedActivity).finish()
            }

            else -> if (stepCount >= 6) {
                RewardDialog("$amountText USDC") {
                    (actionListener as TioFinishedActivity).finish()
                }
            } else {
                ShowPayButton {
                    (actionListener as TioFinishedActivity).finish()
                }
            }
        }
    }
}
