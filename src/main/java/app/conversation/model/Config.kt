package app.conversation.model

 data class Config(
    val app: BackEvent3,
    val baseUrl: String,
    val settingsBaseUrl: String,
    val integration: Integration,
    val restRetryPolicy: RestRetryPolicy
)
