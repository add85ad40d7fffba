package app.vpn

import app.state.BaseState

/** The VPN-restricted screen's state (VpnRestrictedViewModel's): the screen shows nothing that changes. */
object VpnDataMapper : BaseState()
