/*
 * Event carrying the typed e-mail text; equality compares the e-mail.
 */
package app.quariria

data class EmailChangedEvent(val email: String) : EmailEvent
