/*
 * Holds immutable remember-me settings; data, the pay-button flag and the accepted scheme and type
 * lists are nullable and may be left unset.
 */
package wallet.ui

import app.checkout.results.ContactData2
import com.garvatro.components.interfaces.model.CardTypeName
import com.garvatro.components.ui.model.CardScheme

/**
 * Represents the configuration of the remember me component
 * */
data class RememberMeComponentConfig(
    val data: ContactData2?,
    val showPayButton: Boolean?,
    val acceptedCardSchemes: List<CardScheme>?,
    val acceptedCardTypes: List<CardTypeName>?,
    val useNativeAuthentication: Boolean,
    val captureCvv: Boolean,
    val hidePrefilledData: Boolean,
    val discreetUi: Boolean
) {
    companion object {
        /**
         * Uses the data class copy, so only data becomes null and the passed config itself is not
         * modified.
         */
        fun copyWithoutData(config: RememberMeComponentConfig): RememberMeComponentConfig {
            return config.copy(data = null)
        }
    }
}
