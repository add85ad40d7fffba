/*
 * Runs the auth geofencing check through the owner's interactor and returns its raw result.
 */
package app.exchange.order

class GeofencingCheck(
    private val owner: SwapViewModel,
) {
    suspend fun check(): Any? =
        owner.interactor.authMediator.checkAuthGeofencing()
}
