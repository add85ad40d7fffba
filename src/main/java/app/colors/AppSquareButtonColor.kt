/*
 * Holds one AppSquareButtonPallet for each square-button colour, with a light set and a dark set
 * in the companion.
 */
package app.colors

import app.ui.theme.AppColors

data class AppSquareButtonColor(
	val blue: AppSquareButtonPallet,
	val blue2: AppSquareButtonPallet,
	val pink: AppSquareButtonPallet,
	val lime: AppSquareButtonPallet,
	val lime2: AppSquareButtonPallet,
	val mint: AppSquareButtonPallet,
	val mint2: AppSquareButtonPallet,
	val yellow: AppSquareButtonPallet,
) {
	companion object {
		/**
		 * Paired styles such as blue and blue2 differ only in their third colour (blue6 against
		 * blue7). yellow passes yellow3 twice.
		 */
		val light = AppSquareButtonColor(
			blue = AppSquareButtonPallet(
				AppColors.blue1, AppColors.blue2, AppColors.blue6, AppColors.blue3,
			),
			blue2 = AppSquareButtonPallet(
				AppColors.blue1, AppColors.blue2, AppColors.blue7, AppColors.blue3,
			),
			pink = AppSquareButtonPallet(
				AppColors.pink1, AppColors.pink2, AppColors.pink5, AppColors.pink3,
			),
			lime = AppSquareButtonPallet(
				AppColors.lime1, AppColors.lime2, AppColors.lime5, AppColors.lime3,
			),
			lime2 = AppSquareButtonPallet(
				AppColors.lime1, AppColors.lime2, AppColors.lime6, AppColors.lime3,
			),
			mint = AppSquareButtonPallet(
				AppColors.mint1, AppColors.mint2, AppColors.mint5, AppColors.mint3,
			),
			mint2 = AppSquareButtonPallet(
				AppColors.mint1, AppColors.mint2, AppColors.mint6, AppColors.mint3,
			),
			yellow = AppSquareButtonPallet(
				AppColors.yellow1, AppColors.yellow3, AppColors.yellow4, AppColors.yellow3,
			),
		)
		
		/**
		 * copy() with no arguments gives a new AppSquareButtonColor holding the same pallet
		 * objects, so dark always matches light and follows any edit made to it.
		 */
		val dark = light.copy()
	}
}
