/*
 * Send-screen UI event that carries the newly entered description text.
 */
package app.send

data class DescriptionChanged(val value: String) : SendUiEvent
