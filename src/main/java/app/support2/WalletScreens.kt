/*
 * Compose pieces for the purchase success screen. amountRow shows a pill with a label, an optional
 * icon and a value. bubbleBanner wraps BuySuccessContent in a result card with an orange gradient
 * and a radial bubble pattern, and walletStateContent shows that card only once state.amounts is
 * non-null. orderExecutionPolicy renders a centred caption whose HTML link points to a policy page
 * built from the locale. Nothing here keeps state: data comes from BuySuccessState and the theme
 * locals, and events from the content go out through onEvent unchanged.
 */
package app.support2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.jalronex.domain.enums.VengaLocale
import app.ui.theme.AppColors
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import app.buy.success.BuySuccessEvent as Action
import app.support.AppStrings
import app.support.AppText
import app.support.BorderModifier
import app.support.IconComponents
import app.support.IconStyle
import app.form2.PaymentComposables2
import app.design.CardGradient as ResultGradient
import app.design.CardPattern as ResultPattern
import app.form2.ResultScreen
import app.buy.success.BuySuccessContent
import app.buy.success.BuySuccessState

object WalletScreens {
    @Composable
    fun amountRow(label: String, icon: IconStyle?, value: String, modifier: Modifier) {
        // Height is set before the border, so the outline wraps a fixed 37dp pill. Padding after
        // the border keeps the text inside the outline.
        Row(
            modifier = BorderModifier.border(modifier.height(37.dp), 1.dp, AppColors.outline, CircleShape)
                .padding(horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AppText(
                text = label,
                style = LocalAppTypography.current.label14,
                color = LocalAppColors.current.primary
            )
            PaymentComposables2.sizedSpacer(size = 8.dp)
            // When icon is null, both the icon and its 4dp trailing spacer are dropped, so the
            // label and value sit only the 8dp gap apart.
            if (icon != null) {
                IconComponents.renderIcon(icon, Modifier.size(20.dp))
                PaymentComposables2.sizedSpacer(size = 4.dp)
            }
            AppText(
                text = value,
                modifier = Modifier.testTag("amount"),
                style = LocalAppTypography.current.body16Medium,
                color = LocalAppColors.current.primary
            )
        }
    }

    @Composable
    fun bubbleBanner(state: BuySuccessState, onEvent: (Action) -> Unit, modifier: Modifier) {
        // fillMaxSize is added to the caller's modifier, so the card fills whatever space the
        // parent gives it.
        ResultScreen.ResultCard(
            modifier = modifier.fillMaxSize(),
            title = AppStrings.string(2131886519),
            subtitle = AppStrings.string(2131886516),
            gradient = ResultGradient.ORANGE_AND_ORANGE_3,
            pattern = ResultPattern.RADIAL_BUBBLES,
            patternScale = 1.05f,
            content = { BuySuccessContent(state, onEvent) }
        )
    }

    @Composable
    fun walletStateContent(state: BuySuccessState, onEvent: (Action) -> Unit, modifier: Modifier) {
        // The banner is only shown once the amounts are known
        if (state.amounts != null) {
            // When amounts is null nothing is emitted, so the caller's modifier goes unused and
            // the area stays empty.
            bubbleBanner(state, onEvent, modifier)
        }
    }

    @Composable
    fun orderExecutionPolicy(locale: VengaLocale, modifier: Modifier) {
        // The string resource is formatted with a URL whose path segment comes from locale.locale,
        // so each locale links to its own policy path; a locale value of en gives a path starting
        // /en/legal/.
        val text = AppStrings.string(
            2131886517,
            "https://company.example/${locale.locale}/legal/order-execution-policy/"
        )
        AppText(
            text = AnnotatedString.fromHtml(
                text,
                linkStyles = TextLinkStyles(style = SpanStyle(fontWeight = FontWeight.Bold))
            ),
            modifier = Modifier.padding(horizontal = 21.dp).testTag("buy_success_policy"),
            style = LocalAppTypography.current.caption14,
            color = AppColors.textSecondary,
            textAlign = TextAlign.Center
        )
    }
}
