/*
 * Screen state holding the scenario that this verified screen renders.
 */
package app.ui.shell

import app.state.BaseState

data class GetVerifiedState(val scenario: CryptoScenario): BaseState()
