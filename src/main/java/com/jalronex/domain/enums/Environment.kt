package com.jalronex.domain.enums

/**
 * Every base URL ends with a slash; keep it when adding environments.
 */
enum class Environment(
    val baseUrl: String,
) {
    DEV(baseUrl = "https://apis.dev-app.example/"),
    STAGE(baseUrl = "https://apis.stage-app.example/"),
    LOAD_TESTING(baseUrl = "https://loadtest.app.example/"),
    PROD(baseUrl = "https://apis.app.example/"),
}
