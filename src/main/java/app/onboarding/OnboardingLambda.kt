/*
 * Wraps two Compose screens in one three-argument function object, so a caller can hold either one
 * behind the same type. The constructor's variant picks which content runs each time invoke is
 * called, and both contents use the same onClick callback for their main button. The first
 * argument of invoke goes straight to the chosen content, which uses it as the sheet controller or
 * as the column scope it draws into. The composer and change flags pass through unchanged.
 */
package app.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalronex.application.view.button.AppButton
import app.support.AppIcon
import app.support.AppText
import app.support.Gap
import app.ui.components.onClickModifier
import app.ui.icon.DrawableIcon
import app.ui.sheet.SheetController
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography

/**
 * Both content lambdas are built with the object, and variant is checked on every invoke.
 */
class OnboardingLambda(
	@JvmField val variant: Int,
	@JvmField val onClick: () -> Unit
) : Function3<Any?, Composer, Int, Unit> {

	// Content of the card payment limit sheet
	private val cardPaymentLimitContent: @Composable (SheetController) -> Unit = { sheet ->
		Column(
			modifier = Modifier
				.padding(start = 6.dp, end = 6.dp)
				.navigationBarsPadding()
				.background(
					LocalAppColors.current.background,
					RoundedCornerShape(39.dp, 39.dp, 66.6.dp, 66.6.dp)
				)
				.padding(start = 18.37.dp, top = 12.dp, end = 18.37.dp, bottom = 22.96.dp),
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.CenterHorizontally
		) {
			// The title takes weight 1f, which pushes the close icon to the row's end. The 44dp
			// minimum height keeps the row's height steady when the title is short.
			Row(
				modifier = Modifier.defaultMinSize(minHeight = 44.dp),
				horizontalArrangement = Arrangement.Start,
				verticalAlignment = Alignment.CenterVertically
			) {
				AppText(
					text = stringResource(2131886082),
					modifier = Modifier.weight(1f),
					style = LocalAppTypography.current.heading30
				)
				// Tapping this icon only dismisses the sheet that was passed in; it never calls
				// onClick.
				AppIcon(
					icon = DrawableIcon(2131231549),
					modifier = onClickModifier({ sheet.dismiss() })
						.testTag("card_payment_limit_x_button")
				)
			}
			Gap(height = 24.dp)
			AppIcon(icon = DrawableIcon(2131231069))
			Gap(height = 16.dp)
			AppText(
				text = stringResource(2131886938),
				style = LocalAppTypography.current.heading30,
				color = LocalAppColors.current.onBackground
			)
			Gap(height = 8.dp)
			AppText(
				text = stringResource(2131888372),
				style = LocalAppTypography.current.body16,
				color = LocalAppColors.current.onBackground
			)
			Gap(height = 24.dp)
			// The main button calls onClick and does not dismiss the sheet itself, so closing the
			// sheet is up to the callback.
			AppButton(
				modifier = Modifier.padding(start = 1.63.dp, top = 18.37.dp, end = 1.63.dp),
				text = stringResource(2131888270),
				onClick = onClick
			)
		}
	}

	// Content of the treasure hunt onboarding screen
	private val treasureHuntOnboardingContent: @Composable ColumnScope.() -> Unit = {
		Spacer(Modifier.height(36.dp))
		Column(modifier = Modifier.padding(horizontal = 16.dp)) {
			// Each row holds three 92dp images. The two weighted spacers split the leftover width
			// equally, so the outer images sit at the row edges and the middle one stays centred.
			Row(modifier = Modifier.fillMaxWidth(1f)) {
				Image(painterResource(2131231487), null, Modifier.size(92.dp))
				Spacer(Modifier.weight(1f))
				Image(painterResource(2131231489), null, Modifier.size(92.dp))
				Spacer(Modifier.weight(1f))
				Image(painterResource(2131231491), null, Modifier.size(92.dp))
			}
			Spacer(Modifier.height(20.dp))
			Row(modifier = Modifier.fillMaxWidth(1f)) {
				Image(painterResource(2131231493), null, Modifier.size(92.dp))
				Spacer(Modifier.weight(1f))
				Image(painterResource(2131231495), null, Modifier.size(92.dp))
				Spacer(Modifier.weight(1f))
				Image(painterResource(2131231497), null, Modifier.size(92.dp))
			}
		}
		Spacer(Modifier.height(36.dp))
		AppButton(
			modifier = Modifier
				.padding(horizontal = 16.dp)
				.testTag("treasure_hunt_onboarding_start_hunting_button"),
			text = stringResource(2131888062),
			buttonColors = LocalAppColors.current.buttons.primary,
			fullWidth = true,
			onClick = onClick
		)
		Spacer(Modifier.height(16.dp))
	}

	override fun invoke(p1: Any?, composer: Composer, changed: Int) {
		// A variant of 0 selects the card payment limit sheet, and any other value, negative ones
		// included, selects the treasure hunt screen.
		val content: Any = if (variant == 0) cardPaymentLimitContent else treasureHuntOnboardingContent
		// Both lambdas are stored as Any so they can be called through one function type. p1 must
		// be the kind of argument the chosen content expects: a SheetController for variant 0, a
		// ColumnScope otherwise.
		@Suppress("UNCHECKED_CAST")
		(content as Function3<Any?, Composer, Int, Unit>).invoke(p1, composer, changed)
	}
}
