/*
 * Holds optional contact data, a pay-button flag, and accepted card scheme and type lists. The two
 * lists implement the AcceptedCardSchemes and AcceptedCardTypes properties, and all four values
 * may be null.
 */
package app.checkout.results

import com.garvatro.components.interfaces.component.AcceptedCardSchemes
import com.garvatro.components.interfaces.component.AcceptedCardTypes
import com.garvatro.components.interfaces.model.CardTypeName

data class
RememberMeConfiguration(
    val rememberMeData: ContactData2?,
    val showPayButton: Boolean?,
    override val acceptedCardSchemes: List<String>?,
    override val acceptedCardTypes: List<CardTypeName>?
) : AcceptedCardSchemes, AcceptedCardTypes {

    // Prints rememberMeData under the label data, so log output differs from the property name.
    override fun toString(): String {
        return "RememberMeConfiguration(data=$rememberMeData, showPayButton=$showPayButton, acceptedCardSchemes=$acceptedCardSchemes, acceptedCardTypes=$acceptedCardTypes)"
    }
}
