package results

/** The result screen's VPN check mode. */
typealias VpnCheckMode = app.events.VpnCheck
