package com.jalronex.domain.enums

/**
 * Every base URL ends with a slash; keep it when adding environments.
 */
enum class Environment(
    baseUrl: String,
) {
    DEV(baseUrl = "https://apis.dev-app.example/"),
    STAGE(baseUrl = "https://apis.stage-app.example/"),
    LOAD_TESTING(baseUrl = "https://loadtest.app.example/"),
    PROD(baseUrl = "https://apis.app.example/"),
    ;

    private val configuredUrl = baseUrl

    /**
     * The system property backend.url (e.g. http://127.0.0.1:8080/, the stand-in backend of
     * stubs/backend), when set, replaces the URL of every environment.
     */
    val baseUrl: String
        get() = System.getProperty(BACKEND_URL_PROPERTY)?.takeIf { it.isNotBlank() } ?: configuredUrl

    companion object {
        const val BACKEND_URL_PROPERTY = "backend.url"

        /** The environment the app talks to (see app.buildinfo.EnvironmentProvider). */
        val current: Environment get() = app.buildinfo.EnvironmentProvider.current()
    }
}
