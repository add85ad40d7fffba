/*
 * Wraps a single MercuryoCallbackApi in a holder and adds no behavior.
 */
package app.repository

import api.MercuryoCallbackApi

class MercuryoApiHolder(
    val api: MercuryoCallbackApi
)
