/*
 * Defines the app's colours in one singleton: palette steps as ARGB literals, semantic roles that
 * each reuse a palette step or a translucent black, alias names for some roles, and a few
 * top-level shortcuts. Roles take the palette's values, so changing a palette literal changes
 * every role built from it. Callers read the object directly, through its current property, which
 * returns the object itself, or through SquareButtons for the wallet's action buttons.
 */
package app.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * The app's colour tokens: the palette steps first, then the roles that screens use, each one a
 * palette step. Java callers read the roles they need through the static accessors.
 */
object AppColors {
    /**
     * Neutrals run from white (neutral1) to near black (neutral13); steps 8, 9 and 11 are not
     * defined.
     */
    val neutral1: Color = Color(0xFFFFFFFF)
    val neutral2: Color = Color(0xFFF6F6F6)
    val neutral3: Color = Color(0xFFECECEC)
    val neutral4: Color = Color(0xFFDDDDDD)
    val neutral5: Color = Color(0xFFC4C4C4)
    val neutral6: Color = Color(0xFFA0A0A0)
    val neutral7: Color = Color(0xFF767676)
    val neutral10: Color = Color(0xFF3C3C3C)
    val neutral12: Color = Color(0xFF1E1E1E)
    val neutral13: Color = Color(0xFF0B0B0B)
    /**
     * In each colour family step 1 is the base, steps 2 and 3 are lighter and steps 4 and up
     * darker; orange4 is the exception, lighter than orange1.
     */
    val orange1: Color = Color(0xFFFF6B00)
    val orange4: Color = Color(0xFFFF8D40)
    val orange5: Color = Color(0xFFE45F00)
    val orange6: Color = Color(0xFFB04900)
    val lime1: Color = Color(0xFFC6F432)
    val lime2: Color = Color(0xFFD6F86E)
    val lime3: Color = Color(0xFFE6FBA3)
    val lime4: Color = Color(0xFF9DCB1C)
    val lime5: Color = Color(0xFF7A9F14)
    val lime6: Color = Color(0xFF58740D)
    val blue1: Color = Color(0xFF2F6BFF)
    val blue2: Color = Color(0xFF6F97FF)
    /**
     * blue5 is not defined; the darker blues go 4, 6, 7.
     */
    val blue3: Color = Color(0xFFABC2FF)
    val blue4: Color = Color(0xFF1E50D6)
    val blue6: Color = Color(0xFF163C9E)
    val blue7: Color = Color(0xFF0E2766)
    val mint1: Color = Color(0xFF2FD9B0)
    val mint2: Color = Color(0xFF70E6C9)
    val mint3: Color = Color(0xFFA9F1DF)
    val mint4: Color = Color(0xFF1FAE8C)
    val mint5: Color = Color(0xFF168268)
    val mint6: Color = Color(0xFF0E5645)
    val pink1: Color = Color(0xFFFF5FA2)
    val pink2: Color = Color(0xFFFF8EBF)
    val pink3: Color = Color(0xFFFFBFDA)
    val pink4: Color = Color(0xFFCC4B83)
    val pink5: Color = Color(0xFF963762)
    /**
     * Yellow has no step 2, and red has only red1 and redAccent.
     */
    val yellow1: Color = Color(0xFFFFD234)
    val yellow3: Color = Color(0xFFFFE69A)
    val yellow4: Color = Color(0xFFCBA628)
    val red1: Color = Color(0xFFE53935)
    val redAccent: Color = Color(0xFFFF5252)

    /**
     * Roles start here; object properties initialize top to bottom, so each role may only name a
     * palette field or role declared above it.
     */
    val background: Color = neutral1
    val surface: Color = neutral2
    val surface2: Color = neutral3
    val screenBackground: Color = neutral2
    val backgroundSecondary: Color = neutral2
    val card: Color = neutral1
    val cardBackground: Color = neutral2
    val cardBorder: Color = neutral4
    val primary: Color = neutral13
    val onPrimary: Color = neutral1
    val secondary: Color = neutral7
    val onSecondary: Color = neutral5
    val onBackground: Color = neutral13
    val onSurface: Color = neutral12
    val onBanner: Color = neutral1
    val outline: Color = neutral4
    val border: Color = neutral4
    val borderPrimary: Color = neutral5
    val defaultBorder: Color = neutral4
    val stroke: Color = neutral4
    val divider: Color = neutral3
    val textPrimary: Color = neutral13
    /**
     * Several roles share one value: textPrimary, textColor and primaryText are all neutral13, and
     * textSecondary, secondaryText, policyText and cancelText are all neutral7.
     */
    val textSecondary: Color = neutral7
    val textMuted: Color = neutral6
    val textDisabled: Color = neutral5
    val textColor: Color = neutral13
    val primaryText: Color = neutral13
    val secondaryText: Color = neutral7
    val policyText: Color = neutral7
    val cancelText: Color = neutral7
    /**
     * link and selection (blue3) are the only roles taken from the blue family.
     */
    val link: Color = blue1
    val accent: Color = orange1
    val accentBorder: Color = orange5
    /**
     * success, positive and changePositive are all lime4, unlike the top-level successColor, which
     * is lime2.
     */
    val success: Color = lime4
    val positive: Color = lime4
    val warning: Color = yellow4
    val danger: Color = red1
    val highlight: Color = yellow3
    val highlightColor: Color = yellow3
    val tint: Color = neutral12
    val iconTint: Color = neutral12
    val icon: Color = neutral12
    val iconAccent: Color = orange1
    /**
     * The top byte is alpha: 0x33 is 51 of 255, about 20% black; ripple's 0x1F is about 12% and
     * overlay's 0x99 about 60%.
     */
    val shadow: Color = Color(0x33000000)
    val ripple: Color = Color(0x1F000000)
    val placeholder: Color = neutral5
    val selection: Color = blue3
    val overlay: Color = Color(0x99000000)
    val disabledLight: Color = neutral4
    val disabledDark: Color = neutral7
    val disabledFill: Color = neutral3
    val disabledIcon: Color = neutral5
    val buttonFill: Color = neutral2
    val chipBackground: Color = neutral3
    val chipBorder: Color = neutral4
    val badgeBackground: Color = orange4
    val badgeBorder: Color = orange5
    val bannerAlert: Color = red1
    val bannerBorder: Color = neutral4
    val bannerChipAction: Color = orange1
    val bannerChipReview: Color = yellow1
    val bannerChipText: Color = neutral13
    val avatarText: Color = neutral1
    val consentText: Color = neutral13
    /**
     * consentBackground is lime2, the same value as the top-level successColor.
     */
    val consentBackground: Color = lime2
    val patternBackground: Color = neutral2
    val patternTint: Color = neutral4
    val tabPattern: Color = neutral4
    val rewardBackground: Color = mint3
    val rewardPattern: Color = mint2
    val changePositive: Color = lime4
    val changeNeutral: Color = neutral7
    val changeNegative: Color = red1
    /**
     * Aliases of the change roles, so negative is red1 and neutral is neutral7.
     */
    val negative: Color = changeNegative
    val neutral: Color = changeNeutral
    val infoBackground: Color = neutral2
    val infoBorder: Color = neutral4
    val circleBackground: Color = neutral3
    val closeButtonBackground: Color = neutral3
    val currencyBackground: Color = neutral2
    val currencyBorder: Color = neutral4
    val keyBackground: Color = neutral2
    val labelBackground: Color = neutral3
    val handle: Color = neutral5
    val sheetHandle: Color = neutral5
    val scrollbar: Color = neutral5
    val trackColor: Color = neutral4
    val selectedColor: Color = neutral13
    val selectedBorder: Color = neutral13
    val unselectedColor: Color = neutral6
    val unselectedBorder: Color = neutral4

    // The same roles under the names some screens read them by.
    @get:JvmName("getRewardBackgroundRole")
    val RewardBackground: Color = rewardBackground
    /**
     * RewardOutline, like BadgeOutline and the filter colours, has no lowercase twin, so its
     * getter keeps its plain name; the annotated properties are renamed because
     * getRewardBackground and the like already belong to the lowercase roles.
     */
    val RewardOutline: Color = mint4
    @get:JvmName("getBadgeBackgroundRole")
    val BadgeBackground: Color = badgeBackground
    val BadgeOutline: Color = badgeBorder
    @get:JvmName("getBorderRole")
    val Border: Color = border
    /**
     * A selected filter is neutral13 with white (neutral1) content.
     */
    val SelectedFilterBackground: Color = selectedColor
    val SelectedFilterContent: Color = neutral1
    @get:JvmName("getBackgroundRole")
    val Background: Color = background
    @get:JvmName("getHighlightRole")
    val Highlight: Color = highlight

    /** The text colours by shade. */
    val textScheme = TextScheme(primary500 = textPrimary)

    /** The label colour of the filled buttons. */
    val ButtonColor = ButtonLabelColors(textColor = onPrimary)

    /**
     * White is the same value as neutral1, background and card.
     */
    val White: Color = neutral1
    val ValueTint: Color = neutral7

    /** The colours as the wallet screen's action buttons read them: `AppColors.current.squareButtons`. */
    val current: AppColors
        get() = this

    /**
     * Returns the SquareButtons object, so AppColors.current.squareButtons.buyColor reaches the
     * button pairs.
     */
    val squareButtons: SquareButtons
        get() = SquareButtons
}

/**
 * Top-level shortcuts to palette steps, readable without the AppColors prefix.
 */
val whiteColor: Color = AppColors.neutral1
val grayColor: Color = AppColors.neutral3
val darkGrayColor: Color = AppColors.neutral10
val standardStrokeColor: Color = AppColors.neutral4
val mintStrokeColor: Color = AppColors.mint4
/**
 * successColor is lime2, while successStrokeColor matches AppColors.success (lime4).
 */
val successColor: Color = AppColors.lime2
val successStrokeColor: Color = AppColors.lime4

/** Text colours by shade; 500 is the body text. */
data class TextScheme(val primary500: Color)

/** The colours of a filled button's label. */
data class ButtonLabelColors(val textColor: Color)

/** The fills and pattern tints of the wallet screen's square action buttons, one colour family each. */
object SquareButtons {
    /**
     * Each pair names a darker step first and a lighter step of the same family second, as buy
     * does with lime4 then lime2; send uses orange5 and orange4.
     */
    val buyColor = app.ui.button.SquareButtonColor(AppColors.lime4, AppColors.lime2)
    val sellColor = app.ui.button.SquareButtonColor(AppColors.pink4, AppColors.pink2)
    val swapColor = app.ui.button.SquareButtonColor(AppColors.blue4, AppColors.blue2)
    val depositColor = app.ui.button.SquareButtonColor(AppColors.mint4, AppColors.mint2)
    val sendColor = app.ui.button.SquareButtonColor(AppColors.orange5, AppColors.orange4)
    val earnColor = app.ui.button.SquareButtonColor(AppColors.yellow4, AppColors.yellow3)
}
