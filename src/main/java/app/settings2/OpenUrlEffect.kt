/*
 * One-off UI event telling the screen which URL to open.
 */
package app.settings2

import effects.UiEvent

data class OpenUrlEffect(val url: String) : UiEvent
