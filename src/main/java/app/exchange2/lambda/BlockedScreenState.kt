package app.exchange2.lambda

import app.email.AccountBlockedState
import app.email.EmailPresenter
import kotlinx.coroutines.flow.StateFlow

/** The blocked account screen's state (whether back may leave it), as its back handling reads it. */
@Suppress("UNCHECKED_CAST")
internal val EmailPresenter.state: StateFlow<AccountBlockedState> get() = stateFlow as StateFlow<AccountBlockedState>
