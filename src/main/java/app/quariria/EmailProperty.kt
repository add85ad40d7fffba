/*
 * Property reference to the state's e-mail, bound into the text field.
 */
package app.quariria

internal val EmailProperty = AccountQuariRiaState::email
