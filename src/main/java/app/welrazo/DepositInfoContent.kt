/*
 * Draws the deposit info screen with Jetpack Compose. A scaffold holds a list with one row per
 * item of the state, and the bottom bar gets the same state. The other parts are a header (title,
 * HTML-formatted explanation and a highlighted line) and an expand toggle row. The functions keep
 * no state of their own and pass every tap up through onEvent. What the list shows and in what
 * order comes only from state.items, so changing the content means changing that list, not these
 * functions.
 */
package app.welrazo


import app.support.Gap as AppSpacer
import android.graphics.Typeface
import android.text.Html
import android.text.style.StyleSpan
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.support.AppIcon
import app.support.AppText as AppRichText
import app.support.AppText
import app.ui.theme.AppColors.accent as Accent
import app.ui.theme.AppTypography
import app.ui.theme.AppColors.background as BackgroundPrimary
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography

@Composable
fun depositInfoScreen(modifier: Modifier = Modifier, state: EvneLorDataState, onEvent: (DepositInfoEvent) -> Unit) {
    // The bottom bar gets the same state and event callback as the list, so both react to one
    // state object.
    Scaffold(
        modifier = modifier.fillMaxSize().background(BackgroundPrimary),
        bottomBar = { DepositInfoBottomBar(state = state, onEvent = onEvent) },
    ) { padding ->
        LazyColumn(modifier = Modifier.fillMaxSize().padding(padding)) {
            // Each item goes to depositInfoItem, which adds one row or none, so the row count can
            // be smaller than items.size.
            state.items.forEach { item ->
                depositInfoItem(item, onEvent)
            }
        }
    }
}

@Composable
fun depositInfoHeader(modifier: Modifier = Modifier) {
    Column(modifier = modifier.padding(horizontal = 16.dp)) {
        AppSpacer(height = 12.dp)
        AppText(
            text = stringResource(2131886854).uppercase(),
            modifier = Modifier.testTag("fiat_deposit_title"),
            style = LocalAppTypography.current.title40,
            color = LocalAppColors.current.onBackground,
        )
        AppSpacer(height = 16.dp)
        val html = stringResource(2131886473)
        // Bold spans of the HTML text are drawn in the accent colour
        val parsed = remember(html) {
            val spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
            buildAnnotatedString {
                // Only the plain characters are kept, so every other HTML style is lost. Bold
                // StyleSpans are then re-applied by their start and end offsets, which stay valid
                // because the appended text has exactly the same characters.
                append(spanned.toString())
                spanned.getSpans(0, spanned.length, StyleSpan::class.java).forEach { span ->
                    if (span.style == Typeface.BOLD) {
                        addStyle(
                            SpanStyle(color = Accent, fontWeight = FontWeight.Bold),
                            spanned.getSpanStart(span),
                            spanned.getSpanEnd(span),
                        )
                    }
                }
            }
        }

        AppRichText(
            text = parsed,
            style = LocalAppTypography.current.body16,
            color = LocalAppColors.current.onBackground,
        )
        AppSpacer(height = 16.dp)
        AppText(
            text = stringResource(2131887371, "\u20ac12"),
            modifier = Modifier.fillMaxWidth(),
            style = LocalAppTypography.current.body16.copy(fontWeight = FontWeight.Bold),
            color = Accent,
            textAlign = TextAlign.Start,
        )
    }
}

@Composable
fun depositInfoRow(modifier: Modifier = Modifier, item: ShowMoreItem, onEvent: (DepositInfoEvent) -> Unit) {
    Column(modifier = modifier) {
        // Animates between 0 and 180 degrees, so the arrow icon turns over smoothly when
        // item.expanded changes instead of jumping.
        val rotation by animateFloatAsState(targetValue = if (item.expanded) 180f else 0f)
        AppSpacer(height = 24.dp)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp)
                .clickable { onEvent(ToggleBankDetailsEvent) },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AppText(
                text = if (item.expanded) stringResource(2131886477) else stringResource(2131886478),
                style = AppTypography.label14,
            )
            AppSpacer(width = 4.dp)
            AppIcon(2131231408, Modifier.rotate(rotation))
        }
    }
}
