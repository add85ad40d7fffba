package app.holder

import app.ui2.SnackbarHelper

/**
 * The screen's message presenter: the base activity, fragment and component build it lazily
 * around their SnackbarHelper, which shows the messages on the screen's content view.
 */
internal class LogDetailsSource(val snackbarHelper: SnackbarHelper)
