/*
 * A Runnable that runs one focus, keyboard or accessibility action on a view, chosen by type.
 * Types 0, 1 and 7 ask the input method to show the keyboard. Type 2 takes focus first. Types 3 to
 * 6 hand the view to outside helpers. Type 8 reports focus to accessibility, and any other value
 * also requests focus from touch.
 */
package app.ui.util

import android.view.View
import android.view.inputmethod.InputMethodManager
import app.ui.deposit.DepositInstructions
import com.ixrevan.sns.internal.core.common.f_2
import com.ixrevan.sns.internal.core.common.g0_2

class ChallengesEvent(val view: View, val type: Int) : Runnable {
    override fun run() {
        when (this.type) {
            0 -> {
                val systemService = this.view.context.getSystemService("input_method") as InputMethodManager
                systemService.showSoftInput(this.view, 0)
            }
            1 -> {
                this.view.context.getSystemService(InputMethodManager::class.java)!!
                    .showSoftInput(this.view, 1)
            }
            2 -> {
                this.view.requestFocus()
                // Posting type 1 instead of showing the keyboard here delays it to a later
                // message-loop pass, after the focus request is handled.
                this.view.post(ChallengesEvent(this.view, 1))
            }
            3 -> f_2.c(this.view)
            4 -> f_2.g(this.view)
            5 -> f_2.e(this.view)
            6 -> g0_2.c(this.view)
            7 -> {
                try {
                    val systemService = this.view.context.getSystemService("input_method")
                    val imm = systemService as InputMethodManager
                    if (imm.isActive) {
                        // Flag 1 is SHOW_IMPLICIT. The call is skipped while the manager is
                        // inactive, and any exception is logged against the view instead of
                        // propagating.
                        imm.showSoftInput(this.view, 1)
                    }
                } catch (e: Exception) {
                    DepositInstructions.logException(this.view, e)
                }
            }
            // 8 is AccessibilityEvent.TYPE_VIEW_FOCUSED.
            8 -> this.view.sendAccessibilityEvent(8)
            else -> {
                this.view.sendAccessibilityEvent(8)
                this.view.requestFocusFromTouch()
            }
        }
    }
}
