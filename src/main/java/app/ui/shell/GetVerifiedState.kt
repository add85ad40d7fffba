package app.ui.shell

import ph.BaseState

/**
 * The scenario reaches StateScaffold as part of this model.
 */
data class GetVerifiedState(val scenario: CryptoScenario): BaseState()
