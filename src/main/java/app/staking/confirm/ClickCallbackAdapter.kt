/*
 * Adapts a stored callback to a link click: kinds 0 to 3 call it with no arguments, and any other
 * kind passes TermsAndConditionsClicked.instance to it.
 */
package app.staking.confirm

import androidx.compose.ui.text.LinkAnnotation
import app.challenge.TermsAndConditionsClicked
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

class ClickCallbackAdapter(
    val callback: Function<*>,
    val kind: Int,
) {
    /**
     * event is never read. A callback whose arity does not match its kind fails the cast with
     * ClassCastException.
     */
    fun onEvent(event: LinkAnnotation) {
        when (kind) {
            0 -> (callback as Function0<*>).invoke()
            1 -> (callback as Function0<*>).invoke()
            2 -> (callback as Function0<*>).invoke()
            3 -> (callback as Function0<*>).invoke()
            else -> (callback as Function1<Any?, *>).invoke(TermsAndConditionsClicked.instance)
        }
    }
}
