/*
 * Bundles the per-component colour sets with the base colour tokens into one theme value. It
 * offers two prebuilt themes that share the same tokens, and resolves the active one from the
 * composition.
 */
package app.colors

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import app.ui.theme.ThemeHost
import app.ui.theme.ColorPalette
import app.ui.theme.ColorTokens

/**
 * Delegating ColorTokens to tokens forwards every token read on this object to that value, so a
 * VengaColors can stand wherever ColorTokens is expected.
 */
@Stable
data class VengaColors(
    val tokens: ColorTokens,
    val buttonColor: AppButtonColor,
    val squareButtonColor: AppSquareButtonColor,
    val iconButtonColor: AppIconButtonColors,
    val toolbarColor: AppToolBarColors,
    val profileAvatarColors: ProfileAvatarColors,
    val doubleChipColors: DoubleChipColors,
    val tabsColors: TabsColors,
    val authConsent: AuthConsentColors,
    ) : ColorTokens by tokens {

    companion object {
        @Stable
        val defaultColors = VengaColors(
            tokens = ColorPalette,
            buttonColor = AppButtonColor.light,
            squareButtonColor = AppSquareButtonColor.light,
            iconButtonColor = AppIconButtonColors.Default,
            toolbarColor = AppToolBarColors.Default,
            profileAvatarColors = ProfileAvatarColors.Default,
            doubleChipColors = DoubleChipColors.grayChipColors,
            tabsColors = TabsColors.Default,
            authConsent = AuthConsentColors.Default
        )

        /**
         * Takes defaultChipColors, whereas defaultColors takes grayChipColors.
         */
        @Stable
        val alternateColors = VengaColors(
            tokens = ColorPalette,
            buttonColor = AppButtonColor.dark,
            squareButtonColor = AppSquareButtonColor.dark,
            iconButtonColor = AppIconButtonColors.Transparent,
            toolbarColor = AppToolBarColors.Alternate,
            profileAvatarColors = ProfileAvatarColors.Alternate,
            doubleChipColors = DoubleChipColors.defaultChipColors,
            tabsColors = TabsColors.Alternate,
            authConsent = AuthConsentColors.Alternate
        )

        /** The theme's colours in the composition (the default set outside a themed screen). */
        val current: VengaColors
            /**
             * The safe cast covers a provider holding a value of another type: anything that is
             * not a VengaColors, null included, falls back to defaultColors.
             */
            @Composable get() = ThemeHost.colorsProvider.current as? VengaColors ?: defaultColors
    }
}
