/*
 * A callback that, when invoked, may first do a side step chosen by actionId and then reports
 * resultCode to a listener. Every branch ends by calling onResult(resultCode) on the parent
 * fragment if it implements ResultFragment.OnActionListener, and otherwise on the host activity.
 * Id 1 opens an e-mail app. Id 2 sends StartKycEvent, and 5 and 6 send RetryKycEvent. Any id
 * outside 0 to 7 sends EddKycEvent. These are the same events that ExchangeEventHandler turns into
 * analytics.
 */
package app.exchange2

import android.content.ActivityNotFoundException
import android.content.Intent
import app.ui.deposit.DepositInstructions

internal class ResultDispatcher(private val fragment: ResultFragment, private val resultCode: Int, private val actionId: Int) : () -> Unit {
    override fun invoke() {
        when (actionId) {
            // The parent fragment is tried first with a safe cast, so a nested listener wins over
            // the activity. The activity cast is unchecked and throws ClassCastException if the
            // activity does not implement the listener.
            0 -> (fragment.parentFragment as? ResultFragment.OnActionListener
                ?: fragment.requireActivity() as ResultFragment.OnActionListener).onResult(resultCode)
            1 -> {
                // Opens the default e-mail app
                try {
                    // ACTION_MAIN with CATEGORY_APP_EMAIL asks the system for an e-mail app's main
                    // screen; FLAG_ACTIVITY_NEW_TASK starts it in its own task.
                    val intent = Intent(Intent.ACTION_MAIN)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.addCategory(Intent.CATEGORY_APP_EMAIL)
                    fragment.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // With no e-mail app installed, the exception is only logged through the
                    // logException extension from DepositInstructions, and the result below is
                    // still reported.
                    with(DepositInstructions) { fragment.logException(e) }
                }
                (fragment.parentFragment as? ResultFragment.OnActionListener
                    ?: fragment.requireActivity() as ResultFragment.OnActionListener).onResult(resultCode)
            }
            2 -> {
                // The event is sent first; the listener is told the result right after, whatever
                // the event leads to.
                fragment.sendEvent(StartKycEvent)
                (fragment.parentFragment as? ResultFragment.OnActionListener
                    ?: fragment.requireActivity() as ResultFragment.OnActionListener).onResult(resultCode)
            }
            3 -> (fragment.parentFragment as? ResultFragment.OnActionListener
                ?: fragment.requireActivity() as ResultFragment.OnActionListener).onResult(resultCode)
            4 -> (fragment.parentFragment as? ResultFragment.OnActionListener
                ?: fragment.requireActivity() as ResultFragment.OnActionListener).onResult(resultCode)
            5 -> {
                fragment.sendEvent(RetryKycEvent)
                (fragment.parentFragment as? ResultFragment.OnActionListener
                    ?: fragment.requireActivity() as ResultFragment.OnActionListener).onResult(resultCode)
            }
            6 -> {
                fragment.sendEvent(RetryKycEvent)
                (fragment.parentFragment as? ResultFragment.OnActionListener
                    ?: fragment.requireActivity() as ResultFragment.OnActionListener).onResult(resultCode)
            }
            7 -> {
                (fragment.parentFragment as? ResultFragment.OnActionListener
                    ?: fragment.requireActivity() as ResultFragment.OnActionListener).onResult(resultCode)
            }
            else -> {
                // Any id outside 0 to 7, such as 8 or a negative value, sends EddKycEvent before
                // reporting the result.
                fragment.sendEvent(EddKycEvent)
                (fragment.parentFragment as? ResultFragment.OnActionListener
                    ?: fragment.requireActivity() as ResultFragment.OnActionListener).onResult(resultCode)
            }
        }
    }

}
