/*
 * Wraps an edited description string as a BackEvent2 event.
 */
package app.send

internal data class DescriptionChangedEvent(val description: String) : BackEvent2
