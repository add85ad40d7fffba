package app.util3

import kotlinx.coroutines.flow.MutableStateFlow

object UuidStore {
    /**
     * Starts as an empty string, and each setUuid call replaces the previous value.
     */
    private val uuidFlow = MutableStateFlow("")

    fun setUuid(uuid: String) {
        uuidFlow.value = uuid
    }

    /** The auth mediator's name for [setUuid]: the OTP uuid of the running sign-in. */
    fun setOtpUuid(uuid: String) = setUuid(uuid)
}
