/*
 * Forwards a picked State or Country to onSelect and then calls onDismiss, so the sheet closes
 * only after the choice is delivered.
 */
package address.ui

import com.garvatro.address.model.State
import com.garvatro.components.interfaces.model.contact.Country

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

class SelectionCallback(
    val onSelect: Function1<Any?, Any?>,
    val onDismiss: Function0<Any?>,
    val caseIndex: Int
) : Function1<Any?, Any?> {

    override fun invoke(selected: Any?): Any? {
        // Index 0 expects a State and any other index a Country; a mismatched argument throws
        // before either callback runs.
        when (caseIndex) {
            0 -> {
                val state = selected as State
                onSelect.invoke(state)
                onDismiss.invoke()
                return Unit
            }
            else -> {
                val country = selected as Country
                onSelect.invoke(country)
                onDismiss.invoke()
                return Unit
            }
        }
    }
}
