/*
 * Holds the ZenriRex API and profile repository; declares no methods.
 */
package app.rates2

class ZenriRexRepository(
    val zenriRexApi: marks.ReceiverProvider,
    val profileRepository: repositories.ProfileRepository
)
