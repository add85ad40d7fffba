package com.garvatro.components.rememberme.model

import kotlinx.serialization.Serializable

/**
 * The save-card sheet's destinations, as typed navigation routes. The optimised build named them
 * k_2 (the route type), g_2 to i_2 (CountryPicker, GetToKnowUsDialog, SaveCard) and j_2
 * (WebViewDialog's companion).
 */
@Serializable
sealed class SaveCardScreen {
    @Serializable
    data object CountryPicker : SaveCardScreen()

    @Serializable
    data object GetToKnowUsDialog : SaveCardScreen()

    @Serializable
    data object SaveCard : SaveCardScreen()

    /** A web page shown over the sheet, at [url]. */
    @Serializable
    data class WebViewDialog(val url: String) : SaveCardScreen()
}
