package auth

import core.CoreEvent

/** The start step asks its host to show the progress dialog. */
object ShowLoading : CoreEvent

/** The start step asks its host to hide the progress dialog. */
object HideLoading : CoreEvent
