/*
 * Builds the messaging theme's color set from hex strings in a ColorTheme, falling back to bundled
 * color resources for any string that will not parse. createThemeColors resolves each slot of the
 * theme through parseColorOrResource, pairing each hex string with its matching resource. For
 * three slots, a non-null color from the user palette is taken first and the theme string is not
 * parsed at all. The object holds no state, so calls can come in any order.
 */
package app.support2

import android.content.Context
import android.graphics.Color
import app.messaging.MessagingTheme
import messaging.ColorTheme
import app.core4.ColorPalette

object ColorThemeFactory {

    /**
     * Returns a fully populated MessagingTheme. userColors is consulted only for primaryHigh,
     * secondaryDefault and secondaryMedium, so every other slot comes from the theme string or its
     * resource alone. For example, a null userColors.primaryHigh with a theme primaryHigh of
     * "#00AA00" yields that parsed green.
     */
    fun createThemeColors(
        context: Context,
        colorTheme: ColorTheme,
        userColors: ColorPalette
    ): MessagingTheme {

        // User colors take precedence over the theme where they are set
        return MessagingTheme(
            // Primary colors
            primaryDefault = parseColorOrResource(
                R.color.messaging_primary_default,
                context,
                colorTheme.primaryDefault
            ),
            primaryHigh = userColors.primaryHigh ?: parseColorOrResource(
                R.color.messaging_primary_high,
                context,
                colorTheme.primaryHigh
            ),
            primarySecondaryHigh = parseColorOrResource(
                R.color.messaging_primary_secondary_high,
                context,
                colorTheme.primarySecondaryHigh
            ),

            // Secondary colors
            secondaryDefault = userColors.secondaryDefault ?: parseColorOrResource(
                R.color.messaging_secondary_default,
                context,
                colorTheme.secondaryDefault
            ),
            secondaryHigh = parseColorOrResource(
                R.color.messaging_secondary_high,
                context,
                colorTheme.secondaryHigh
            ),
            secondaryMedium = userColors.secondaryMedium ?: parseColorOrResource(
                R.color.messaging_secondary_medium,
                context,
                colorTheme.secondaryMedium
            ),

            // Error colors
            errorDefault = parseColorOrResource(
                R.color.messaging_error_default,
                context,
                colorTheme.errorDefault
            ),
            errorHigh = parseColorOrResource(
                R.color.messaging_error_high,
                context,
                colorTheme.errorHigh
            ),

            // Warning colors
            warningDefault = parseColorOrResource(
                R.color.messaging_warning_default,
                context,
                colorTheme.warningDefault
            ),
            warningMedium = parseColorOrResource(
                R.color.messaging_warning_medium,
                context,
                colorTheme.warningMedium
            ),

            // Success colors
            successDefault = parseColorOrResource(
                R.color.messaging_success_default,
                context,
                colorTheme.successDefault
            ),
            successHigh = parseColorOrResource(
                R.color.messaging_success_high,
                context,
                colorTheme.successHigh
            ),

            // Info colors
            infoDefault = parseColorOrResource(
                R.color.messaging_info_default,
                context,
                colorTheme.infoDefault
            ),
            infoHigh = parseColorOrResource(
                R.color.messaging_info_high,
                context,
                colorTheme.infoHigh
            ),

            // Neutral colors
            neutralDefault = parseColorOrResource(
                R.color.messaging_neutral_default,
                context,
                colorTheme.neutralDefault
            ),
            neutralMedium = parseColorOrResource(
                R.color.messaging_neutral_medium,
                context,
                colorTheme.neutralMedium
            ),
            neutralHigh = parseColorOrResource(
                R.color.messaging_neutral_high,
                context,
                colorTheme.neutralHigh
            ),

            botSituational = parseColorOrResource(
                R.color.messaging_bot_situational,
                context,
                colorTheme.botSituational
            ),
            botNeutral = parseColorOrResource(
                R.color.messaging_bot_neutral,
                context,
                colorTheme.botNeutral
            ),
        )
    }

    /**
     * Returns an ARGB color Int: the parsed hexColor when it is valid, otherwise the color
     * resource defaultRes resolved through context. This way a bad or partial theme value never
     * aborts building the theme.
     */
    fun parseColorOrResource(defaultRes: Int, context: Context, hexColor: String) =
        try {
            // Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB". For example,
            // "#FF0000" gives opaque red, while "#12345" has the wrong length and throws.
            Color.parseColor(hexColor)
        } catch (e: IllegalArgumentException) {
            // Thrown for strings of unsupported length or unknown color names; the resource color
            // is used instead.
            context.getColor(defaultRes)
        } catch (e: StringIndexOutOfBoundsException) {
            // Thrown when the parser reads a character past the end of the string, as with empty
            // input; it is handled the same way.
            context.getColor(defaultRes)
        }

}
