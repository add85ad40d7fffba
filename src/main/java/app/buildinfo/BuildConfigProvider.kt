package app.buildinfo

import app.config.AppFlavor
import com.jalronex.domain.enums.Environment

/** The flavor of this build. */
object BuildConfigProvider {
    /** DEV when the app talks to a development backend ([EnvironmentProvider]), else PROD. */
    @JvmStatic
    fun currentFlavor(): AppFlavor =
        if (EnvironmentProvider.current() == Environment.DEV) AppFlavor.DEV else AppFlavor.PROD
}
