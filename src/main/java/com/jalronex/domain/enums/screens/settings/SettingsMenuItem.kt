/*
 * Lists the settings menu entries; declaration order sets each ordinal and the order of entries.
 */
package com.jalronex.domain.enums.screens.settings

enum class SettingsMenuItem {
    NOTIFICATIONS,
    LANGUAGE,
    APP_ICON,
    CURRENCY,
    SECURITY,
    SUPPORT,
    TAXES_REPORTING,
    LOG_OUT,
    CLOSE_ACCOUNT,
    TERMS_OF_USE,
    PRIVACY_POLICY,
}
