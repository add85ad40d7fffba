/*
 * Event sent when the user confirms VPN is off, carrying the check scenario.
 */
package app.vpn

import com.jalronex.domain.enums.vpn.VpnCheckScenario

data class ITurnedOffClickedEvent(
    val scenario: VpnCheckScenario
) : ScreenEvent2
