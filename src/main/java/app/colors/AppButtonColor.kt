/*
 * Groups one AppButtonPallet for each button style and offers a light set and a dark set through
 * the companion. Both sets are built from identical colour arguments, so choosing dark over light
 * changes no button colour. They are separate objects, though, so editing one set leaves the other
 * as it was.
 */
package app.colors

import app.ui.theme.AppColors

/**
 * There are eleven styles, each a required AppButtonPallet with no default, so a new style needs
 * an argument in both light and dark.
 */
data class AppButtonColor(
	val primaryOrange: AppButtonPallet,
	val primaryWhite: AppButtonPallet,
	val clearWhite: AppButtonPallet,
	val primaryBlack: AppButtonPallet,
	val secondaryLime: AppButtonPallet,
	val secondaryBlue: AppButtonPallet,
	val secondaryMint: AppButtonPallet,
	val secondaryPink: AppButtonPallet,
	val secondaryOrange: AppButtonPallet,
	val red: AppButtonPallet,
	val success: AppButtonPallet,
) {
	companion object {
		/**
		 * Each pallet takes four AppColors. The last is disabledLight or disabledDark in every
		 * style except clearWhite, which uses neutral10. The secondary styles, red and success
		 * take a neutral shade as their second colour.
		 */
		val light: AppButtonColor = AppButtonColor(
			primaryOrange = AppButtonPallet(AppColors.orange1, AppColors.orange4, AppColors.orange5, AppColors.disabledLight),
			primaryWhite = AppButtonPallet(AppColors.neutral2, AppColors.neutral3, AppColors.neutral4, AppColors.disabledLight),
			clearWhite = AppButtonPallet(AppColors.neutral1, AppColors.neutral2, AppColors.neutral3, AppColors.neutral10),
			primaryBlack = AppButtonPallet(AppColors.neutral12, AppColors.neutral7, AppColors.neutral13, AppColors.disabledDark),
			secondaryLime = AppButtonPallet(AppColors.lime2, AppColors.neutral6, AppColors.lime4, AppColors.disabledLight),
			secondaryBlue = AppButtonPallet(AppColors.blue2, AppColors.neutral5, AppColors.blue4, AppColors.disabledLight),
			secondaryMint = AppButtonPallet(AppColors.mint2, AppColors.neutral6, AppColors.mint4, AppColors.disabledLight),
			secondaryPink = AppButtonPallet(AppColors.pink2, AppColors.neutral5, AppColors.pink4, AppColors.disabledLight),
			secondaryOrange = AppButtonPallet(AppColors.orange4, AppColors.neutral5, AppColors.orange6, AppColors.disabledLight),
			red = AppButtonPallet(AppColors.red1, AppColors.neutral5, AppColors.redAccent, AppColors.disabledDark),
			success = AppButtonPallet(AppColors.lime1, AppColors.neutral6, AppColors.lime4, AppColors.disabledLight),
		)
		
		/**
		 * Repeats light argument for argument, so a dark-only change goes here and a shared change
		 * must be made in both places.
		 */
		val dark = AppButtonColor(
			primaryOrange = AppButtonPallet(AppColors.orange1, AppColors.orange4, AppColors.orange5, AppColors.disabledLight),
			primaryWhite = AppButtonPallet(AppColors.neutral2, AppColors.neutral3, AppColors.neutral4, AppColors.disabledLight),
			clearWhite = AppButtonPallet(AppColors.neutral1, AppColors.neutral2, AppColors.neutral3, AppColors.neutral10),
			primaryBlack = AppButtonPallet(AppColors.neutral12, AppColors.neutral7, AppColors.neutral13, AppColors.disabledDark),
			secondaryLime = AppButtonPallet(AppColors.lime2, AppColors.neutral6, AppColors.lime4, AppColors.disabledLight),
			secondaryBlue = AppButtonPallet(AppColors.blue2, AppColors.neutral5, AppColors.blue4, AppColors.disabledLight),
			secondaryMint = AppButtonPallet(AppColors.mint2, AppColors.neutral6, AppColors.mint4, AppColors.disabledLight),
			secondaryPink = AppButtonPallet(AppColors.pink2, AppColors.neutral5, AppColors.pink4, AppColors.disabledLight),
			secondaryOrange = AppButtonPallet(AppColors.orange4, AppColors.neutral5, AppColors.orange6, AppColors.disabledLight),
			red = AppButtonPallet(AppColors.red1, AppColors.neutral5, AppColors.redAccent, AppColors.disabledDark),
			success = AppButtonPallet(AppColors.lime1, AppColors.neutral6, AppColors.lime4, AppColors.disabledLight),
		)
	}
}
