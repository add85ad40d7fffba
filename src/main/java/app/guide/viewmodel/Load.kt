/*
 * Action that loads a URL; retry and back navigation send it too.
 */
package app.guide.viewmodel

internal data class Load(val url: String) : DismissAction
