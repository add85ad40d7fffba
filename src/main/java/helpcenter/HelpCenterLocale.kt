package helpcenter

/**
 * The optional fields of a Bayeux request: ext, a JSON object sent as the message's "ext" when not
 * null; timeout, the seconds the server may hold a /meta/connect open; and retry, whether the
 * client retries the request when the socket fails.
 */
data class HelpCenterLocale(
    val ext: String?,
    val timeout: Int,
    val retry: Boolean,
)
