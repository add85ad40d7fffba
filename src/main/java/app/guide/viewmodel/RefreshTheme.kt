/*
 * Action that applies a new theme, ignored when it equals the current one.
 */
package app.guide.viewmodel

import app.messaging.MessagingTheme

internal data class RefreshTheme(val theme: MessagingTheme) : DismissAction
