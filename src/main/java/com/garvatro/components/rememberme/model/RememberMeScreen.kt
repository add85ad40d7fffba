package com.garvatro.components.rememberme.model

import kotlinx.serialization.Serializable

/**
 * The remember-me sheet's destinations, as typed navigation routes. The optimised build named them
 * f_2 (the route type), a_2 to d_2 (the four screens) and e_2 (WebViewDialog's companion).
 */
@Serializable
sealed class RememberMeScreen {
    @Serializable
    data object Alternative : RememberMeScreen()

    @Serializable
    data object Authentication : RememberMeScreen()

    @Serializable
    data object GetToKnowUsDialog : RememberMeScreen()

    @Serializable
    data object Wallet : RememberMeScreen()

    /** A web page shown over the sheet, at [url]. */
    @Serializable
    data class WebViewDialog(val url: String) : RememberMeScreen()
}
