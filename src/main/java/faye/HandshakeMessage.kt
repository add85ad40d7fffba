package faye

import helpcenter.HelpCenterLocale

/** A /meta/handshake request with its optional fields. */
data class HandshakeMessage(val fields: HelpCenterLocale)
