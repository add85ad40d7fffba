package com.ixrevan.sns.internal.ff

/**
 * Switches of the SDK's features; all are off until the host or the backend's settings turn one
 * on.
 */
object FeatureFlags {

    class Flag(@Volatile private var enabled: Boolean = false) {
        fun isEnabled(): Boolean = enabled

        fun setEnabled(value: Boolean) {
            enabled = value
        }
    }

    private val cameraFullScreen = Flag()

    /** Camera screens drawn behind the system bars. */
    fun cameraFullScreen(): Flag = cameraFullScreen
}
