/*
 * A no-argument callback bound to a ResultFragment that, when invoked, runs one navigation step
 * chosen by actionId. Id 0 sends a logout event. Ids 3 and 17 start MainActivity through different
 * helpers, and 7 opens a web page in another app. Ids 4 to 6 and 8 to 15 finish the host activity.
 * Every other id, including unknown ones, goes back and hides the keyboard. Nothing happens at
 * construction; the fragment must still be attached when invoke runs, because requireActivity
 * throws otherwise.
 */
package app.exchange2

import android.content.Intent
import android.net.Uri
import app.support.startActivityClearingStack
import app.support.startActivityNewTask
import com.jalronex.application.ui.base.events.GeneralEvent
import com.jalronex.application.ui.main.MainActivity

/**
 * Holds only the fragment and the id, so an instance can be passed anywhere a () -> Unit handler
 * is expected and acts only when called.
 */
internal class FragmentAction(
    private val fragment: ResultFragment,
    private val actionId: Int
) : () -> Unit {

    override fun invoke() {
        when (actionId) {
            0 -> {
                // Logout is handed to the fragment's event flow rather than navigated to here.
                fragment.sendEvent(GeneralEvent.LogoutEvent)
            }
            1 -> {
                fragment.onBackAndHideKeyboard()
            }
            2 -> {
                fragment.onBackAndHideKeyboard()
            }
            3 -> {
                // Uses the stack-clearing helper with a null second argument, whereas id 17 uses
                // startActivityNewTask for the same MainActivity.
                fragment.startActivityClearingStack(MainActivity::class, null)
            }
            4 -> {
                fragment.requireActivity().finish()
            }
            5 -> {
                fragment.requireActivity().finish()
            }
            6 -> {
                fragment.requireActivity().finish()
            }
            7 -> {
                fragment.requireActivity().also {
                    // The ACTION_VIEW intent is started from the activity, and the system chooses
                    // which app handles the URI.
                    val uri = Uri.parse("https://company.example/en/download-app/")
                    it.startActivity(Intent(Intent.ACTION_VIEW, uri))
                }
            }
            8 -> {
                fragment.requireActivity().finish()
            }
            9 -> {
               fragment.requireActivity().finish()
            }
            10 -> {
                fragment.requireActivity().finish()
            }
            11 -> {
                fragment.requireActivity().finish()
            }
            12 -> {
                fragment.requireActivity().finish()
            }
            13 -> {
                fragment.requireActivity().finish()
            }
            14 -> {
                fragment.requireActivity().finish()
            }
            15 -> {
                fragment.requireActivity().finish()
            }
            16 -> {
               fragment.onBackAndHideKeyboard()
            }
            17 -> {
                fragment.startActivityNewTask(MainActivity::class)
            }
            18 -> {
                fragment.onBackAndHideKeyboard()
            }
            19 -> {
                fragment.onBackAndHideKeyboard()
            }
            20 -> {
                fragment.onBackAndHideKeyboard()
            }
            21 -> {
                fragment.onBackAndHideKeyboard()
            }
            22 -> {
                fragment.onBackAndHideKeyboard()
            }
            23 -> {
                fragment.onBackAndHideKeyboard()
            }
            24 -> {
                fragment.onBackAndHideKeyboard()
            }
            else -> {
                fragment.onBackAndHideKeyboard()
            }
        }
    }
}
