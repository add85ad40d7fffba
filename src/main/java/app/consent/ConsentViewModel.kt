package app.consent

import app.state.BaseState

/** The consents flow's view model under the name the screens' view-model factory builds (kind 5). */
typealias ConsentViewModel = consentsstate.ConsentsViewModel

/** The consents flow's initial state, one shared value (the screens' view-model factory, kind 5). */
val ConsentSource: BaseState get() = consentsstate.ConsentsFlowState
