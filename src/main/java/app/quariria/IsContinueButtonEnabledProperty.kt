/*
 * Property reference to the continue flag, bound to the button's enabled state.
 */
package app.quariria

internal val IsContinueButtonEnabledProperty = AccountQuariRiaState::isContinueButtonEnabled
