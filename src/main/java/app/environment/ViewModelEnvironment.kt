package app.environment

/** The state a view model starts from (the OTP screen's name for it). */
typealias ViewModelEnvironment = app.state.BaseState
