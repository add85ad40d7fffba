package wallet.ui

import app.checkout.results.ContactData

/**
 * Represents the configuration of the remember me component
 * */
data class RememberMeComponentConfig(
    val data: ContactData?,
    val showPayButton: Boolean?,
    val acceptedCardSchemes: List<CardScheme>?,
    val acceptedCardTypes: List<CardType>?,
    val useNativeAuthentication: Boolean,
    val captureCvv: Boolean,
    val hidePrefilledData: Boolean,
    val discreetUi: Boolean
) {
    companion object {
        /**
         * Returns a copy with contact data cleared; every other setting, including the nullable
         * ones, is kept unchanged.
         */
        fun copyWithoutData(config: RememberMeComponentConfig): RememberMeComponentConfig {
            return config.copy(data = null)
        }
    }
}
