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
}
