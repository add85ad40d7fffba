/*
 * Shows a resend prompt whose layout depends only on a seconds count. While the count is positive,
 * a localized template is shown with its countdown part formatted and highlighted in the brand
 * color. At zero or below, a plain label is shown next to a tappable action that calls
 * resendChallenge. A badge composable shows either text or a tinted icon, and a helper counts the
 * active entries of a CountdownList at one boot-relative instant.
 */
package app.support

import app.ui.theme.AppColors

import app.support.appClickable as clickableItem

import com.jalronex.application.R

import android.os.SystemClock
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.countdown.CountdownFormatter
import app.fallback.CountdownSummary
import app.support.AppImage
import localisation.ResourceProvider
import app.selection.CountdownList
import app.authentication.state.AuthenticationScreenStyle
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import com.garvatro.components.ui.utils.extensions.Utils

/**
 * Nothing here ticks the countdown, so the caller must recompose with a new seconds value for the
 * displayed time to change.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ResendCountdown(
    resourceProvider: ResourceProvider,
    tokens: DesignTokens?,
    style: AuthenticationScreenStyle,
    seconds: Int,
    resendChallenge: () -> Unit,
) {
    if (seconds > 0) {
        // Keyed only on resourceProvider, so the template is resolved once per provider instance.
        // The bundled string is used when there is no key, when translations is null, or when the
        // map lacks that key.
        val template = remember(resourceProvider) {
            // A custom translation wins over the bundled string when one is set
            val key = resourceProvider.translationKey(R.string.cko_risk_resend_code_in)
            if (key != null) {
                resourceProvider.translations?.get(key)
                    ?: resourceProvider.context.getString(R.string.cko_risk_resend_code_in)
            } else {
                resourceProvider.context.getString(R.string.cko_risk_resend_code_in)
            }
        }
        // Recomputed only when tokens changes; a null tokens value is passed straight to
        // Utils.primaryColor.
        val brand = remember(tokens) { Color(Utils.primaryColor(tokens)) }
        // Rebuilt on every new seconds value, so each countdown step produces a fresh annotated
        // string.
        val highlighted = remember(seconds, template, brand) {
            // Only the matched countdown part of the template is styled
            buildAnnotatedString {
                // Only the first match of CountdownFormatter.pattern is styled; any later
                // occurrence stays in the trailing plain text.
                val match = CountdownFormatter.pattern.find(template)
                // A template without a matching part is formatted as a whole and appended with no
                // styling.
                if (match == null) {
                    append(CountdownFormatter.format(seconds, template))
                    return@buildAnnotatedString
                }
                // If the match spans indices 10 to 14, characters 0 to 9 are appended here, 10 to
                // 14 are formatted and styled below, and 15 onward are appended last.
                append(template.substring(0, match.range.first))
                withStyle(
                    SpanStyle(
                        color = brand,
                        fontWeight = FontWeight.i,
                    ),
                ) {
                    // Only the matched text goes to the formatter, so the surrounding wording
                    // stays as written.
                    append(CountdownFormatter.format(seconds, match.value))
                }
                // The +1 is needed because range.last is inclusive.
                append(template.substring(match.range.last + 1))
            }
        }
        ItemText(
            style = style.otpResendDescriptionItem,
            text = highlighted,
            onClick = null,
        )
    } else {
        // FlowRow lets the action wrap under the label when both do not fit on one line, with a
        // 4dp gap between them.
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            content = {
                ItemText(
                    style = style.otpResendDescriptionItem,
                    text = AnnotatedString(
                        rememberTranslatorWrapper(R.string.cko_risk_no_code),
                    ),
                    onClick = null,
                )
                ItemText(
                    style = style.otpResendActionItem,
                    text = AnnotatedString(
                        rememberTranslatorWrapper(R.string.cko_risk_resend_challenge),
                    ),
                    onClick = resendChallenge,
                )
            },
        )
    }
}

@Composable
internal fun LabelWithIcon(modifier: Modifier, text: String?, icon: CurrencyUiModel?, onClick: (() -> Unit)?) {
    // Without onClick, no click handling is attached to the badge.
    val clickModifier = if (onClick != null) Modifier.clickableItem(onClick) else Modifier
    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier
            .shaped(CircleShape)
            .size(32.dp)
            .background(AppColors.badgeBackground, RectangleShape)
            .then(clickModifier),
    ) {
        // Text takes precedence; the icon is shown only when there is no text
        if (!text.isNullOrBlank()) {
            AppText(
                text = text,
                style = LocalAppTypography.current.body15,
                color = LocalAppColors.current.onBackground,
            )
        } else if (icon != null) {
            AppImage(
                modifier = Modifier.size(24.dp),
                painter = iconPainter(icon),
                contentDescription = null,
                colorFilter = BlendModeColorFilter(LocalAppColors.current.tint, BlendMode.SrcIn),
            )
        }
    }
}

/**
 * The clock is read once, so every entry is checked against the same instant. elapsedRealtime
 * counts from boot and is unaffected by wall-clock changes. An empty list gives a total of 0 and
 * an active count of 0.
 */
fun countActive(list: CountdownList): CountdownSummary {
    val bootNow = SystemClock.elapsedRealtime()
    val total = list.length()
    var active = 0
    for (i in 0 until total) {
        if (list.isActive(index = i, now = bootNow)) active += 1
    }
    return CountdownSummary(total = total, active = active, 0)
}
