/*
 * Models the security menu entries as a sealed type, so when-expressions over them need no else
 * branch.
 */
package com.jalronex.domain.enums.screens.settings.security

sealed interface SettingsSecurityMenuItem {

    data object ChangePassword : SettingsSecurityMenuItem

    data object ChangePasscode : SettingsSecurityMenuItem

    data class UseBiometrics(val isChecked: Boolean) : SettingsSecurityMenuItem
}
