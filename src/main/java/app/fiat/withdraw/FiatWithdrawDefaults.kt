package app.fiat.withdraw

import app.state.BaseState

/** The fiat withdraw view model's state (WithdrawViewModel's): the screen's fields live in its fragments. */
object FiatWithdrawDefaults : BaseState()
