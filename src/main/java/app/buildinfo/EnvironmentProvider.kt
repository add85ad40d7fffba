package app.buildinfo

import com.jalronex.domain.enums.Environment

/** The backend environment the app talks to. */
object EnvironmentProvider {

    /**
     * PROD, the environment whose base URL the preferences hand out, unless the backend.url
     * setting points the app at another server (the stand-in backend), which is no production one.
     */
    @JvmStatic
    fun current(): Environment =
        if (System.getProperty(Environment.BACKEND_URL_PROPERTY).isNullOrBlank()) Environment.PROD else Environment.DEV

    /** [current] under the name the invite screen reads it. */
    @JvmStatic
    fun currentEnvironment(): Environment = current()
}
