package app.guide.viewmodel

import app.support.MessagingTheme

/**
 * Applied only when it differs from the current theme.
 */
internal data class RefreshTheme(val theme: MessagingTheme) : DismissAction
