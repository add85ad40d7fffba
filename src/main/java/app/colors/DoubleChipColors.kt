/*
 * Defines the colour sets for a chip that shows a number with a sign, one palette per chip style.
 * Each palette pairs a background colour with separate colours for the number and the sign. The
 * companion builds two ready-made sets from theme colours, and VengaColors picks between them for
 * its default and alternate themes.
 */
package app.colors

import app.ui.theme.darkGrayColor
import app.ui.theme.grayColor
import app.ui.theme.mintStrokeColor
import app.ui.theme.standardStrokeColor
import app.ui.theme.successColor
import app.ui.theme.successStrokeColor
import app.ui.theme.whiteColor

/**
 * The constructor has no defaults, so a new chip style needs a field here and a palette for it in
 * both companion sets.
 */
data class DoubleChipColors(
    // GRAY
    val gray: DoubleChipPalette,

    // WHITE
    val white: DoubleChipPalette,
    val whiteStroke: DoubleChipPalette,

    // STANDARD COLOR STROKE
    val standardStroke: DoubleChipPalette,
    // STANDARD MINT STROKE
    val mintStroke: DoubleChipPalette,

    // GREEN
    val successStroke: DoubleChipPalette,
) {
    /**
     * In every palette of both sets the sign is drawn in darkGrayColor, so only the background and
     * number colours differ between styles.
     */
    companion object {
        /**
         * In the gray and white styles the number colour equals the background colour. The
         * whiteStroke, standardStroke and mintStroke styles keep a white background and take their
         * look from the number colour.
         */
        val grayChipColors = DoubleChipColors(
            // GRAY
            gray = DoubleChipPalette(
                backgroundColor = grayColor,
                numberFontColor = grayColor,
                signFontColor = darkGrayColor
            ),

            // WHITE
            white = DoubleChipPalette(
                backgroundColor = whiteColor,
                numberFontColor = whiteColor,
                signFontColor = darkGrayColor
            ),

            // WHITE
            whiteStroke = DoubleChipPalette(
                backgroundColor = whiteColor,
                numberFontColor = darkGrayColor,
                signFontColor = darkGrayColor
            ),

            // STANDARD STROKE
            standardStroke = DoubleChipPalette(
                backgroundColor = whiteColor,
                numberFontColor = standardStrokeColor,
                signFontColor = darkGrayColor
            ),

            // MINT STROKE
            mintStroke = DoubleChipPalette(
                backgroundColor = whiteColor,
                numberFontColor = mintStrokeColor,
                signFontColor = darkGrayColor
            ),

            // GREEN
            successStroke = DoubleChipPalette(
                backgroundColor = successColor,
                numberFontColor = successStrokeColor,
                signFontColor = darkGrayColor
            )
        )

        /**
         * Holds the same palettes as grayChipColors, field for field, but as separate objects, so
         * editing one set leaves the other and the theme built on it unchanged.
         */
        val defaultChipColors = DoubleChipColors(
            // GRAY
            gray = DoubleChipPalette(
                backgroundColor = grayColor,
                numberFontColor = grayColor,
                signFontColor = darkGrayColor
            ),

            // WHITE
            white = DoubleChipPalette(
                backgroundColor = whiteColor,
                numberFontColor = whiteColor,
                signFontColor = darkGrayColor
            ),

            // WHITE
            whiteStroke = DoubleChipPalette(
                backgroundColor = whiteColor,
                numberFontColor = darkGrayColor,
                signFontColor = darkGrayColor
            ),

            // STANDARD STROKE
            standardStroke = DoubleChipPalette(
                backgroundColor = whiteColor,
                numberFontColor = standardStrokeColor,
                signFontColor = darkGrayColor
            ),

            // MINT STROKE
            mintStroke = DoubleChipPalette(
                backgroundColor = whiteColor,
                numberFontColor = mintStrokeColor,
                signFontColor = darkGrayColor
            ),

            // GREEN
            successStroke = DoubleChipPalette(
                backgroundColor = successColor,
                numberFontColor = successStrokeColor,
                signFontColor = darkGrayColor
            )

        )
    }
}
