package getverified

/** The get-verified screen (the shell's verified-state fragment). */
typealias GetVerifiedFragment = app.ui.shell.VerifiedStateFragment

/** The get-verified screen's view model. */
typealias GetVerifiedViewModel = app.ui.shell.VerifiedStateViewModel

/** What the user gets verified for (buy or sell). */
typealias GetVerifiedScenario = app.ui.shell.CryptoScenario
