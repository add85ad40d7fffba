package app.provider

/**
 * Gives the identifiers the repositories attach to their requests: app.repository.ConsentRepository
 * takes a fresh one for each consent it sends, app.repository.PasswordRepository the device's for
 * each password session it opens.
 */
interface UuidProvider {
    /** A new random identifier. */
    fun generateUuid(): String

    /** The identifier of this device. */
    fun getDeviceInfo(): String

    /** The auth mediator's name for [getDeviceInfo]. */
    fun getDeviceUuid(): String = getDeviceInfo()

    /** The consent mediator's name for [generateUuid]. */
    fun generate(): String = generateUuid()

    /** The fiat wallet mediator's name for [getDeviceInfo]. */
    fun getDeviceId(): String = getDeviceInfo()

    /** The stake job's name for [generateUuid]: the new stake's request id. */
    fun deviceInfo(): String = generateUuid()
}
