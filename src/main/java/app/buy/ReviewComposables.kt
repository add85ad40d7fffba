/*
 * Builds the frame of the buy review screen and the bordered summary card that can fill its body.
 * screen places a Scaffold whose top bar is built from onEvent and whose bottom bar is built from
 * both state and onEvent, and it hands the body to ReviewContent. ReviewContent receives the
 * isZenriRex flag computed here and, when that flag is false, calls summarySection. summarySection
 * stacks infoRow entries with dividers between them, and each row reads one resolved text from the
 * state.
 */
package app.buy

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import app.ui.dispatch.lambda.LambdaDispatch
import app.buy.lambda.DialogContentLambda as ComposableLambdaDispatcher
import androidx.compose.ui.text.font.FontWeight
import app.support.resolve
import app.currency.ui.getCryptoAsset
import app.zenrirex.Frequency as ScheduledFrequency
import app.support.ApiCallHelper
import app.support.AppText
import app.support.ComposeScreens
import app.support2.ModifierHelper
import app.support.StringResources
import app.ui.theme.AppColors
import app.ui.theme.AppTypography

object ReviewComposables {
    @Composable
    fun screen(
        modifier: Modifier = Modifier,
        state: BackEvent2,
        onEvent: (DismissAction) -> Unit,
    ) {
        // Computed once for the lifetime of the screen.
        val isZenriRex = remember {
            // Both checks must pass: the frequency must be a ScheduledFrequency and the setup must
            // be non-null. If either check fails, ReviewContent shows the plain summary card and
            // the non-recurring footnote instead of the recurring details.
            state.zenriRexFrequency is ScheduledFrequency && state.zenriRexSetup != null
        }
        // The top bar's dispatcher gets only onEvent with selector 0. The bottom bar's dispatcher
        // gets selector 1 together with the state and onEvent. Each rememberComposableLambda call
        // has its own integer key, so the two bars keep separate remembered lambdas.
        Scaffold(
            modifier = modifier,
            topBar = rememberComposableLambda(2061378583, true, ComposableLambdaDispatcher(onEvent, 0))
                as @Composable () -> Unit,
            bottomBar = rememberComposableLambda(1358782744, true, LambdaDispatch(1, state, onEvent))
                as @Composable () -> Unit,
            containerColor = AppColors.background,
            content = { innerPadding ->
                ReviewContent(innerPadding, state, isZenriRex, onEvent)
            },
        )
    }

    /**
     * Lays out one line of the summary card: a 24 dp icon, then, 8 dp to its right, the title
     * above the subtitle with a 2 dp gap. The row is padded 16 dp on every side and its children
     * are centred vertically. The icon has no content description, so accessibility services read
     * only the two texts.
     */
    @Composable
    fun infoRow(
        iconPainter: Painter,
        titleText: String,
        subtitleText: String,
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp).padding(vertical = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = iconPainter,
                contentDescription = null,
                modifier = Modifier.size(24.dp).align(Alignment.CenterVertically),
            )
            Column(
                modifier = Modifier.align(Alignment.CenterVertically).padding(start = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                AppText.text(
                    text = titleText,
                    style = AppTypography.body16.copy(color = AppColors.secondary, fontWeight = FontWeight.Bold),
                )
                Spacer(Modifier.height(2.dp))
                AppText.text(
                    text = subtitleText,
                    style = AppTypography.body16.copy(color = AppColors.secondary, fontWeight = FontWeight.Bold),
                )
            }
        }
    }

    /**
     * Draws a full-width card with a 2 dp border in AppColors.surface and a background fill, both
     * shaped to the same 24 dp rounded corners. It holds five or six infoRow entries, depending on
     * whether the crypto row can be shown.
     */
    @Composable
    fun summarySection(state: BackEvent2) {
        Column(
            modifier = ModifierHelper.border(
                Modifier.fillMaxWidth(),
                2.dp,
                AppColors.surface,
                RoundedCornerShape(24.dp),
            ).background(AppColors.background, RoundedCornerShape(24.dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            infoRow(
                ApiCallHelper.painterResource(2131231114),
                StringResources.stringResource(2131887063),
                state.euroSubtitleText.resolve(),
            )
            // Each divider is inset 18 dp at both ends and sits only between two rows, never after
            // the last one.
            HorizontalDivider(Modifier.fillMaxWidth().padding(horizontal = 18.dp))
            val cryptoAsset = state.currency?.let { getCryptoAsset(it) }
            val cryptoPainter = if (cryptoAsset != null) ComposeScreens.toPainter(cryptoAsset) else null
            // The crypto row and its trailing divider are emitted together. When the currency is
            // null or no painter is obtained, both are skipped, so two dividers never touch.
            if (cryptoPainter != null) {
                infoRow(
                    cryptoPainter,
                    StringResources.stringResource(2131887060),
                    state.currencyToSubtitleText.resolve(),
                )
                HorizontalDivider(Modifier.fillMaxWidth().padding(horizontal = 18.dp))
            }
            // The fee row and the amount row further down use the same icon resource.
            infoRow(
                ApiCallHelper.painterResource(2131231070),
                StringResources.stringResource(2131888222),
                state.feeSubtitleText.resolve(),
            )
            HorizontalDivider(Modifier.fillMaxWidth().padding(horizontal = 18.dp))
            infoRow(
                ApiCallHelper.painterResource(2131231041),
                StringResources.stringResource(2131887002),
                state.paymentMethodText.resolve(),
            )
            HorizontalDivider(Modifier.fillMaxWidth().padding(horizontal = 18.dp))
            infoRow(
                ApiCallHelper.painterResource(2131231070),
                StringResources.stringResource(2131886512),
                state.amountTo.resolve(),
            )
            HorizontalDivider(Modifier.fillMaxWidth().padding(horizontal = 18.dp))
            // Both texts of this last row come from fixed resources, so unlike the other rows it
            // does not change with the state.
            infoRow(
                ApiCallHelper.painterResource(2131231110),
                StringResources.stringResource(2131886999),
                StringResources.stringResource(2131886522),
            )
        }
    }
}
