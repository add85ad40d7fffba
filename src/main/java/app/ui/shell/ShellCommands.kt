package app.ui.shell

/** Closes the screen. */
object CloseScreen : ShellCommand

/** Opens identity verification (Sumsub). */
object OpenSumsub : ShellCommand

/** Opens the main screen as a new task. */
object OpenMain : ShellCommand
