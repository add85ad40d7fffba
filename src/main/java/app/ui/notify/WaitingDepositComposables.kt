/*
 * Draws the waiting-deposit screen in Compose: a Scaffold whose bottom bar comes from
 * WaitingDepositBottomBar, then a column with up to two pill-shaped rows for the source and target
 * currency, and a legal disclaimer below them. The disclaimer turns an HTML string resource into
 * styled, clickable text. Link positions come from the parsed HTML, and a tap on any link opens
 * the policy page for the state's locale in an external viewer. State is only read here; user
 * actions reach the caller through onEvent, which is handed to the bottom bar alone.
 */
package app.ui.notify

import android.content.Intent
import android.net.Uri
import android.text.Html
import android.text.style.URLSpan
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.support.AppImage
import app.support.AppText
import app.support.Gap as SpacerWH
import androidx.compose.foundation.border as bordered
import app.ui.currency.currencyIcon
import app.ui.theme.AppColors
import app.ui.theme.LocalAppTheme
import app.ui.theme.LocalAppTypography
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.enums.VengaLocale
import java.util.Locale

/**
 * Fixed 37dp high, fully rounded row: the label, a 20dp currency icon, then the message, with
 * small fixed gaps between them. Locale.ROOT keeps the uppercase label independent of the device
 * language.
 */
@Composable
private fun InfoRow(label: String, message: String, currency: Currency) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(37.dp)
            .bordered(1.dp, AppColors.border, RoundedCornerShape(36.dp))
            .background(AppColors.surface, RoundedCornerShape(36.dp))
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AppText(
            label.uppercase(Locale.ROOT),
            style = LocalAppTypography.current.smallLabel,
        )
        Spacer(Modifier.width(8.dp))
        AppImage(currencyIcon(currency), Modifier.size(20.dp))
        Spacer(Modifier.width(4.dp))
        AppText(
            message,
            style = LocalAppTypography.current.body16,
        )
    }

}

@Composable
private fun LegalDisclaimer(
    locale: VengaLocale,
    modifier: Modifier,
    textStyle: SpanStyle,
    linkStyle: SpanStyle,
) {
    // Undoes the escaping in the resource text so Html.fromHtml sees real tags. Entity-encoded
    // angle brackets and ampersands become markup, escaped quotes become plain quotes, and doubled
    // backslashes and zero-width spaces are dropped. Line separators become newlines.
    val html = stringResource(2131888302)
        .replace("&lt;", "<")
        .replace("&gt;", ">")
        .replace("&amp;", "&")
        .replace("\\\"", "\"")
        .replace("\\\\", "")
        .replace("\u200b", "")
        .replace("\u2028", "\n")
        .replace("\n", "\n")

    val spanned = Html.fromHtml(html, 0)

    // Builds the shown text by removing anchor tags and decoding entities. Its character positions
    // match the parsed text only while anchors are the sole markup in the resource, because span
    // offsets from spanned are reused on it.
    val text = Regex("<a.*?>").replace(html, "")
        .replace("</a>", "")
        .replace("&lt;", "<")
        .replace("&gt;", ">")
        .replace("&amp;", "&")
        .replace("\u200b", "")

    val uRLSpan = spanned.getSpans(0, spanned.length, URLSpan::class.java)

    // Every link in the disclaimer gets this one policy address, whatever href the HTML carries;
    // only the locale path segment varies.
    val policyUrl = "https://exchange.example/" + locale.locale + "/legal/order-execution-policy/"

    // Link ranges are taken from the parsed HTML and applied to the tag-free text
    val someText = buildAnnotatedString {
        withStyle(textStyle) {
            append(text)
        }

        // Each URLSpan becomes a styled range plus a URL-tagged annotation, which onClick looks up
        // by the tapped offset.
        uRLSpan.forEach {
            val start = spanned.getSpanStart(it)
            val end = spanned.getSpanEnd(it)
            addStyle(linkStyle, start, end)
            addStringAnnotation("URL", policyUrl, start, end)
        }
    }

    // This gap is emitted into the caller's Column above the disclaimer, not inside the text.
    SpacerWH(height = 16.dp)

    val context = LocalContext.current

    // A tap resolves the URL annotation covering the tapped character and opens it with
    // ACTION_VIEW; taps outside links do nothing. remember keeps the same handler until the text
    // or context changes.
    ClickableText(
        text = someText,
        modifier = modifier,
        style = LocalAppTypography.current.body16.copy(
            color = AppColors.primaryText,
            textAlign = TextAlign.Center,
        ),
        onClick = remember(someText, context) {
            { offset: Int ->
                someText.getStringAnnotations("URL", offset, offset).firstOrNull()?.let {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it.item)))
                }
            }
        },
    )
}

/**
 * A null modifier falls back to the plain Modifier, and system bar insets are applied on top of
 * either.
 */
@Composable
fun WaitingDepositScreen(
    modifier: Modifier? = null,
    state: WaitingDepositState,
    onEvent: (NotificationEvent) -> Unit,
) {

    Scaffold(
        modifier = (modifier ?: Modifier).systemBarsPadding(),
        bottomBar = {
            WaitingDepositBottomBar(state, onEvent)
        },
        containerColor = LocalAppTheme.current.colors.background,
    ) { padding ->

        Column(
            modifier = Modifier.padding(padding),
        ) {

            // A row appears only when its currency is set. Its label is the currency's toString,
            // and a missing amount shows as empty text.
            state.currencyFrom?.let {
                InfoRow(
                    label = it.toString(),
                    message = state.amountFrom.orEmpty(),
                    it,
                )
            }

            state.currencyTo?.let {
                InfoRow(
                    label = it.toString(),
                    message = state.amountTo.orEmpty(),
                    it,
                )
            }

            // Empty SpanStyles leave the disclaimer and its links in the base body style, colour
            // and centred alignment.
            LegalDisclaimer(
                state.vengaLocale,
                Modifier,
                textStyle = SpanStyle(),
                linkStyle = SpanStyle(),
            )
        }
    }
}
