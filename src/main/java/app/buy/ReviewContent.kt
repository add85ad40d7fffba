/*
 * Lays out the scrollable body of the buy review screen inside the Scaffold's inner padding. The
 * state supplies the header texts, the currency icon, an optional banner, the locale used for the
 * policy link, and the summary texts. The isZenriRex flag from ReviewComposables.screen chooses
 * both the details block and the footnote string. Beyond layout, the code turns an HTML string
 * resource into an annotated string whose link ranges carry a URL annotation. A click on one of
 * those ranges opens the URL with an ACTION_VIEW intent, while the banner's trade action is passed
 * to onEvent.
 */
package app.buy

import android.content.Intent
import android.net.Uri
import android.text.Html
import android.text.style.URLSpan
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.currency.ui.icon
import app.support.AppText
import app.support.IconComponents
import app.form2.PaymentComposables2
import app.support.ProfileInfoContinuation
import app.support.StringResources
import app.ui.theme.AppColors
import app.ui.theme.AppTypography
import app.ui.theme.LocalAppTypography
import java.util.Locale
import androidx.compose.ui.text.font.FontWeight
import app.support.resolve
import app.currency.ui.model
import app.buy.ScreenStepDispatcher as ScreenStepInvoker

/**
 * Scaffold body: header with the currency icon, optional trade-only banner, the order execution
 * policy link, then the recurring-buy details or the one-shot summary.
 */
@Composable
internal fun ReviewContent(
    innerPadding: PaddingValues,
    state: BackEvent2,
    isZenriRex: Boolean,
    onEvent: (DismissAction) -> Unit,
) {
    // The inner padding goes on the outer Box so the content clears the Scaffold bars. The Column
    // scrolls inside that padded area.
    Box(modifier = Modifier.fillMaxSize().padding(innerPadding)) {
        Column(
            modifier = Modifier.fillMaxHeight().padding(horizontal = 16.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(18.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // weight(1f) gives the text column all the width the icon leaves free. When no
                // icon is rendered, the column spans the whole row.
                Column(modifier = Modifier.weight(1f)) {
                    PaymentComposables2.weightSpacer(height = 14.dp)
                    // Upper-casing with Locale.ROOT makes the header's casing independent of the
                    // device locale's rules, such as the Turkish dotted i.
                    AppText.text(
                        text = state.headerTitleAsset.resolve().uppercase(Locale.ROOT),
                        modifier = Modifier.width(200.dp),
                        style = AppTypography.title40.copy(lineHeight = 30.sp),
                    )
                    PaymentComposables2.weightSpacer(height = 8.dp)
                    AppText.text(
                        text = StringResources.stringResource(2131886527),
                        modifier = Modifier,
                        style = AppTypography.body16.copy(color = AppColors.primary, textAlign = TextAlign.Center),
                    )
                }
                // A null currency, a null icon or a null model each leave the header as text only.
                val iconModel = state.currency?.icon()?.model
                if (iconModel != null) {
                    IconComponents.renderIcon(iconModel, Modifier.size(114.dp))
                }
            }
            // The banner shows only when elbeTraBanner is non-null and displays its currencyName.
            // Its trade-now handler is remembered per onEvent, so the same dispatcher with
            // selector 3 is reused until onEvent changes.
            val tradeBanner = state.elbeTraBanner
            if (tradeBanner != null) {
                PaymentComposables2.weightSpacer(height = 16.dp)
                ProfileInfoContinuation.banner(
                    modifier = Modifier.testTag("buy_crypto_review_trade_only_banner").fillMaxWidth(),
                    text = tradeBanner.currencyName,
                    onTradeNowClick = remember(onEvent) { ScreenStepInvoker(onEvent, 3) },
                )
            }
            PaymentComposables2.weightSpacer(height = 16.dp)
            LocalAppTypography.current
            // Both span styles derive from body16. The first covers the whole text; the bold one
            // is laid over each link range.
            val bodyStyle = AppTypography.body16.copy(color = AppColors.secondary, textAlign = TextAlign.Start).toSpanStyle()
            LocalAppTypography.current
            val linkSpan = AppTypography.body16.copy(color = AppColors.secondary, fontWeight = FontWeight.Bold).toSpanStyle()
            // Html.fromHtml with flag 0 uses the legacy parsing mode. Only the positions of the
            // URLSpans are used here, while the hrefs they carry are replaced by localizedUrl.
            val source = Html.fromHtml(StringResources.stringResource(2131886511), 0)
            val spans = source.getSpans(0, source.length, URLSpan::class.java)
            val localizedUrl = "https://exchange.example/" + state.locale.locale + "/legal/order-execution-policy/"
            // append(source) keeps the same characters in the same order, so span offsets taken
            // from source index the annotated string directly. For example, a link over characters
            // 10 to 25 of source is styled and annotated over 10 to 25 here.
            val annotatedString = buildAnnotatedString {
                withStyle(bodyStyle) {
                    append(source)
                }
                // Every link of the resource text points to the localized policy page.
                for (span in spans) {
                    val spanStart = source.getSpanStart(span)
                    val spanEnd = source.getSpanEnd(span)
                    addStyle(linkSpan, spanStart, spanEnd)
                    addStringAnnotation("URL", localizedUrl, spanStart, spanEnd)
                }
            }
            val linkContext = LocalContext.current
            // On a click, the handler asks for URL annotations that cover the clicked offset. A
            // click outside every link finds none and does nothing. A hit starts an ACTION_VIEW
            // intent for the first annotation's URL. The handler is remembered against the
            // annotated string and the context, and is rebuilt when either changes.
            ClickableText(
                text = annotatedString,
                modifier = Modifier.testTag("buy_crypto_policy"),
                style = AppTypography.body16,
                onClick = remember(annotatedString, linkContext) {
                    { offset: Int ->
                        annotatedString.getStringAnnotations("URL", offset, offset)
                            .firstOrNull()
                            ?.let { linkContext.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it.item))) }
                    }
                },
            )
            Spacer(Modifier.height(24.dp))
            AppText.text(
                text = StringResources.stringResource(2131888215),
                modifier = Modifier.fillMaxWidth(),
                style = AppTypography.subheading18Alt.copy(color = AppColors.secondary, textAlign = TextAlign.Start),
            )
            PaymentComposables2.weightSpacer(height = 8.dp)
            // The same flag selects both this block and the footnote resource below, so the
            // details and their footnote always belong to the same case.
            if (isZenriRex) {
                ZenriRexDetails.Details(state)
            } else {
                ReviewComposables.summarySection(state)
            }
            Spacer(Modifier.height(16.dp))
            AppText.text(
                text = StringResources.stringResource(if (isZenriRex) 2131887634 else 2131886525),
                modifier = Modifier,
                style = AppTypography.label12.copy(color = AppColors.secondary, textAlign = TextAlign.Center),
            )
            Spacer(Modifier.height(16.dp))
        }
    }
}
