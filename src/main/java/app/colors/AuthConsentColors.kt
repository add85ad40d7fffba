/*
 * Holds the consent screen's text color and two background colors, plus two preset sets.
 */
package app.colors

import androidx.compose.ui.graphics.Color
import app.ui.theme.AppColors

/**
 * Colors for the authentication consent screen
 *
 */
data class AuthConsentColors(
    /**
     * Text color
     */
    val text: Color,
    val background1: Color,
    val background2: Color,
) {
    companion object {
        val Default = AuthConsentColors(AppColors.consentText, AppColors.consentBackground, AppColors.patternBackground)
        /**
         * Takes Default's three colors in the same order, so it compares equal to Default.
         */
        val Alternate = AuthConsentColors(AppColors.consentText, AppColors.consentBackground, AppColors.patternBackground)
    }
}
