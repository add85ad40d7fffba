/*
 * Result mode requesting a VPN check for the given scenario.
 */
package app.events

import com.jalronex.domain.enums.vpn.VpnCheckScenario

data class VpnCheck(val scenario: VpnCheckScenario) : ResultMode
