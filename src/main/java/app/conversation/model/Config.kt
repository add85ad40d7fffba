/*
 * Holds the app, base and settings URLs, integration and REST retry policy together.
 */
package app.conversation.model

 data class Config(
    val app: App,
    val baseUrl: String,
    val settingsBaseUrl: String,
    val integration: Integration,
    val restRetryPolicy: RestRetryPolicy
)
