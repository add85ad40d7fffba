package app.repository

import api.MercuryoCallbackApi

/**
 * Holds only the callback API instance and exposes no members.
 */
class MercuryoApiHolder(
    private val mercuryoAdapterApi: MercuryoCallbackApi
)
