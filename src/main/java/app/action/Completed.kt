package app.action

/** A storage action finished and has nothing to report. */
internal object Completed : Event()
