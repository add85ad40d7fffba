/*
 * Sends focus changes from views to the handling that type selects, casting target to the class
 * that branch needs. The type and target pairing must match, or the cast throws
 * ClassCastException. Branches 0, 3, 5, 6 and 8 react to both gaining and losing focus; 4 and the
 * else branch act only when no focus is kept; 7 acts only on gain; 1 and 2 run the same way either
 * way.
 */
package app.ui.focus

import Xc.c_2
import Xc.h_2
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.quariria.QuariRiaViewModel
import app.quariria.EmailFocusChangedEvent
import app.databinding.AmountInputBinding
import app.exchange9.CreateEvent
import app.exchange9.ExchangePairsViewModel
import app.form.FieldController
import app.util.KeyboardUtils
import com.ixrevan.sns.core.widget.SNSDateInputLayout
import com.ixrevan.sns.core.widget.SNSDateTimeInputLayout
import com.jalronex.core_ui.views.code.OtpCodeView

/**
 * Focus listener shared by several views; [type] picks the handling applied to [target].
 */
class ViewFocusListener(
    val type: Int,
    val target: Any,
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        when (type) {
            0 -> {
                val container = (target as AmountInputBinding).inputContainer
                if (hasFocus) {
                    // Switches the container between two background drawables, one for the focused
                    // state and one for the unfocused state.
                    container.setBackgroundResource(2131230920)
                } else {
                    container.setBackgroundResource(2131230919)
                }
            }

            1 -> {
                val controller = target as FieldController
                // Feeds the controller's current state back through update with the second
                // argument true, then calls refresh on the same controller, whether focus was
                // gained or lost.
                controller.update(controller.state.current(), true)
                FieldController.refresh(controller)
            }

            2 -> {
                val delegate = target as c_2
                // hasFocus is not passed on, so this runs the same way on gain and loss.
                delegate.t(delegate.u())
            }

            3 -> {
                val delegate = target as h_2
                // l is set before q runs; the t(false) call and the reset of m happen only on
                // loss.
                delegate.l = hasFocus
                delegate.q()
                if (!hasFocus) {
                    delegate.t(false)
                    delegate.m = false
                }
            }

            4 -> {
                @Suppress("UNCHECKED_CAST")
                val texts = target as Array<EditText>
                // hasFocus is not consulted; the keyboard stays up whenever any field in the array
                // reports focus.
                for (text in texts) {
                    if (text.hasFocus()) {
                        return
                    }
                }
                // None of the fields holds focus any more, so the keyboard is hidden
                val systemService = view.context.getSystemService(InputMethodManager::class.java)
                // Uses the window token of the view whose focus changed; the call is skipped if
                // the service lookup returns null.
                systemService?.hideSoftInputFromWindow(view.windowToken, 0)
            }

            // Forwards the view and focus flag to the layout's static s.
            5 -> SNSDateInputLayout.s(target as SNSDateInputLayout, view, hasFocus)

            6 -> SNSDateTimeInputLayout.s(target as SNSDateTimeInputLayout, view, hasFocus)

            7 -> {
                val otpView = target as OtpCodeView
                // Focus is moved on to the first cell that has not been filled yet
                val size = otpView.inputState.digits.size
                // Example: with 2 digits entered, size is 2, so tapping cell 0 moves focus to cell
                // 2. If size is past the last cell, getChildAt returns null and nothing happens.
                if (hasFocus && size != otpView.indexOfChild(view)) {
                    val childAt = otpView.getChildAt(size)
                    if (childAt != null) {
                        childAt.requestFocus()
                        KeyboardUtils.showKeyboard(childAt)
                    }
                }
            }

            // Each change, gain or loss, becomes one EmailFocusChangedEvent carrying hasFocus.
            8 -> (target as QuariRiaViewModel).onEvent(EmailFocusChangedEvent(hasFocus))

            else -> {
                val viewModel = target as ExchangePairsViewModel
                // CreateEvent is sent only when focus is lost.
                if (!hasFocus) {
                    viewModel.onEvent(CreateEvent.INSTANCE)
                }
            }
        }
    }
}
