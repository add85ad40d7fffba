package faye

import helpcenter.HelpCenterLocale

/**
 * A request to connect: the channels to subscribe once connected (besides the client's own), and
 * the optional fields of the handshake and of the /meta/connect request.
 */
data class ConnectRequest(
    val channels: List<String>,
    val handshakeFields: HelpCenterLocale,
    val connectFields: HelpCenterLocale,
)
