package app.ui.shell

/** The close button was tapped. */
object CloseTapped : ShellEvent

/** The verify-now button was tapped. */
object SumsubTapped : ShellEvent

/** The go-to-main button was tapped. */
object MainTapped : ShellEvent
