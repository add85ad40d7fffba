package app.repository

import api.SettingsApi

class HelpCenterRepository(
    val settingsApi: SettingsApi
) {

    /**
     * Only the url field is returned; the rest of the help-center info is discarded.
     */
    suspend fun fetchHelpCenterUrl(): String =
        settingsApi.getHelpCenterInfo().url


    /** The consent mediator's name for [fetchHelpCenterUrl]. */
    suspend fun getHelpCenterUrl(): String = fetchHelpCenterUrl()

    /** Opens the user's live chat with support. */
    suspend fun getLiveChat() = settingsApi.getLiveChat()
}
