/*
 * Property reference to the state's e-mail error, bound by the fragment.
 */
package app.quariria

internal val EmailErrorProperty = AccountQuariRiaState::emailError
