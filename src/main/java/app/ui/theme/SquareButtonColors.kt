package app.ui.theme

import androidx.compose.ui.graphics.Color

/** The square menu buttons' backgrounds (buy, sell, swap, deposit, send, earn). */
class SquareButtonColors(
    val buyColor: Color,
    val sellColor: Color,
    val swapColor: Color,
    val depositColor: Color,
    val sendColor: Color,
    val earnColor: Color,
)

/** The current colours (the app has one palette). */
val AppColors.current: AppColors get() = this

/** The square menu buttons' colours of the palette. */
val AppColors.squareButtons: SquareButtonColors
    get() = SquareButtonColors(
        buyColor = mint4,
        sellColor = pink4,
        swapColor = blue1,
        depositColor = orange1,
        sendColor = blue4,
        earnColor = lime5,
    )
