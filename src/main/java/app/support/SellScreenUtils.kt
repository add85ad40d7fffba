package app.support

import androidx.compose.ui.draw.alpha
import app.support.ComposeUtils.DrawIcon

import app.support.IconComponents.renderIcon


import app.support.Gap as AppSpacer
import android.icu.text.DecimalFormatSymbols
import android.os.Build
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.method.PasswordTransformationMethod
import android.view.ActionMode
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.zaldavex.AssetItem
import app.zaldavex.ZaldaVexEvent
import app.zaldavex.ZaldaVexState
import app.zaldavex.LoadingState
import app.compat.TextApi28Helper
import app.scrolling.rememberListScrollState
import app.scrolling.verticalScrollable
import app.selection.SelectionCallbackWrapper
import app.text.TextMetricsParams
import app.ui.button.LabeledButton
import app.ui.theme.AppColors
import app.ui.theme.AppShapes
import app.ui.theme.LocalAppTypography
import java.util.Locale

/**
 * Renders one crypto asset row in the sell screen.
 * @param asset the crypto asset item
 * @param modifier the modifier
 * @param onEvent the event callback
 */
@Composable
fun renderCryptoItem(
    asset: AssetItem,
    modifier: Modifier = Modifier,
    onEvent: (ZaldaVexEvent) -> Unit,
) {
    // The test tag includes the asset code, so tests can find a single row.
    Row(
        modifier = clickable(
            modifier.testTag("choose_crypto_to_sell_item_" + asset.code).fillMaxWidth().height(68.dp)
        ) { onEvent(ZaldaVexEvent.AssetSelected(asset)) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        AppSpacer(width = 27.dp)
        renderIcon(asset.icon, tintModifier(Modifier.size(36.dp), CircleShape))
        AppSpacer(width = 8.dp)
        val label = LocalAppTypography.current.label14
        // This tag is keyed by currency name rather than by code, unlike the row tag.
        AppText(
            text = asset.currencyName,
            modifier = Modifier.testTag("choose_crypto_to_sell_currency_name_" + asset.currencyName),
            style = label
        )
        BoxArea(false)
        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.End
        ) {
            AppText(text = asset.balance, style = label.copy(color = AppColors.textSecondary))
            AppSpacer(height = 2.dp)
            AppText(text = asset.balanceInFiat, style = LocalAppTypography.current.caption14)
        }
        AppSpacer(width = 27.dp)
    }
}

/**
 * Renders the placeholder item while the sell screen loads.
 * @param modifier the modifier
 */
@Composable
fun renderPlaceholderItem(
    modifier: Modifier = Modifier,
) {
    // Height, icon size and side insets match the asset row, so switching from loading to loaded
    // does not shift the layout.
    Row(
        modifier = modifier.fillMaxWidth().height(68.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AppSpacer(width = 27.dp)
        Box(shimmer(tintModifier(Modifier.size(36.dp), CircleShape)))
        AppSpacer(width = 8.dp)
        Box(shimmer(tintModifier(Modifier.size(60.dp, 16.dp), AppShapes.small)))
        BoxArea(false)
        Box(shimmer(tintModifier(Modifier.size(92.dp, 21.dp), AppShapes.small)))
        AppSpacer(width = 27.dp)
    }
}

/**
 * Renders the whole sell screen for the given state.
 * @param state the screen state
 * @param modifier the modifier
 * @param onEvent the event callback
 */
@Composable
fun renderSellScreen(
    state: ZaldaVexState,
    modifier: Modifier = Modifier,
    onEvent: (ZaldaVexEvent) -> Unit,
) {
    Column(modifier = modifier.fillMaxSize()) {
        AppSpacer(height = 12.dp)
        // Drag handle of the sheet
        Spacer(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .size(36.dp, 5.dp)
                .background(AppColors.handle, CircleShape)
        )
        AppSpacer(height = 12.dp)
        Row(verticalAlignment = Alignment.CenterVertically) {
            AppSpacer(width = 27.dp)
            AppText(
                text = localizedString(2131887444).uppercase(Locale.ROOT),
                modifier = Modifier.testTag("choose_crypto_to_sell_title").width(250.dp),
                style = LocalAppTypography.current.heading30.copy(lineHeight = 30.sp)
            )
            BoxArea(false)
            DrawIcon(
                2131231067,
                clickable(tintModifier(Modifier.testTag("choose_crypto_to_sell_close").size(32.dp), CircleShape)) {
                    onEvent(ZaldaVexEvent.CloseClicked)
                }
            )
            AppSpacer(width = 16.dp)
        }
        AppSpacer(height = 32.dp)
        Row {
            AppSpacer(width = 27.dp)
            val body = LocalAppTypography.current.body16
            AppText(
                text = localizedString(2131886133),
                style = body,
                color = AppColors.textSecondary
            )
            BoxArea(false)
            AppText(
                text = localizedString(2131886225),
                style = body,
                color = AppColors.textSecondary
            )
            AppSpacer(width = 28.dp)
        }
        // Any other loading state shows only the header, with nothing below it.
        when (state.loadingState) {
            LoadingState.LOADED -> {
                AppSpacer(height = 8.dp)
                Column(
                    modifier = verticalScrollable(
                        Modifier.nestedScroll(rememberNestedScrollInteropConnection(), null),
                        rememberListScrollState(),
                        true
                    )
                ) {
                    // A divider follows every row, including the last.
                    for (asset in state.assets) {
                        renderCryptoItem(asset = asset, onEvent = onEvent)
                        EdgeEffectIcon(Modifier.padding(horizontal = 27.dp))
                    }
                }
            }
            LoadingState.LOADING -> {
                AppSpacer(height = 8.dp)
                // A fixed count of six placeholder rows stands in for the list while it loads.
                repeat(6) {
                    renderPlaceholderItem()
                    EdgeEffectIcon(Modifier.padding(horizontal = 27.dp))
                }
            }
            // The retry button sends RetryClicked; reloading is left to whoever handles the event.
            LoadingState.ERROR -> {
                AppSpacer(height = 24.dp)
                renderIconMessage(
                    icon = 2131231107,
                    title = localizedString(2131886943),
                    message = localizedString(2131886949)
                )
                VerticalBoxArea(false)
                LabeledButton(
                    modifier = Modifier.padding(horizontal = 27.dp),
                    text = localizedString(2131888270),
                    onClick = { onEvent(ZaldaVexEvent.RetryClicked) }
                )
                AppSpacer(height = 12.dp)
            }
            LoadingState.EMPTY -> {
                AppSpacer(height = 24.dp)
                renderIconMessage(
                    icon = 2131231471,
                    title = localizedString(2131886949),
                    message = localizedString(2131886930)
                )
            }
            else -> {}
        }
    }
}

/**
 * Renders an icon with a title and a message.
 * @param icon the icon resource id
 * @param title the title
 * @param message the message
 * @param modifier the modifier
 */
@Composable
fun renderIconMessage(
    icon: Int,
    title: String,
    message: String,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        DrawIcon(icon)
        AppSpacer(height = 16.dp)
        AppText(
            text = title,
            style = LocalAppTypography.current.heading30,
            color = AppColors.textSecondary
        )
        AppSpacer(height = 8.dp)
        AppText(
            text = message,
            modifier = Modifier.padding(horizontal = 32.dp),
            style = LocalAppTypography.current.body16,
            color = AppColors.textSecondary,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Applies the given alpha; a fully opaque alpha leaves the modifier untouched.
 */
fun withAlpha(modifier: Modifier, alpha: Float): Modifier {
    // Skipping graphicsLayer at full opacity avoids adding a layer that changes nothing.
    if (alpha == 1.0f) {
        return modifier
    }
    return modifier.graphicsLayer(alpha = alpha)
}

/**
 * Builds the text metrics parameters of the view.
 * Below API 28 they are derived from the view's paint, line breaking and text direction.
 */
fun textMetricsParamsOf(view: AppCompatTextView): TextMetricsParams {
    // From API 28 the platform helper supplies the parameters; below that they are assembled by
    // hand from the view.
    val sdkInt = Build.VERSION.SDK_INT
    if (sdkInt >= 28) {
        return TextMetricsParams(TextApi28Helper.textMetricsParams(view))
    }
    // The paint is copied, so later changes to the view's paint do not alter the returned
    // parameters.
    val paint = TextPaint(view.paint)
    var heuristic: TextDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR
    val breakStrategy = view.breakStrategy
    val hyphenationFrequency = view.hyphenationFrequency
    // Password fields are always measured left to right, whatever the locale or view direction.
    if (view.transformationMethod is PasswordTransformationMethod) {
        heuristic = TextDirectionHeuristics.LTR
    } else if (sdkInt >= 28 && (view.inputType and 0xf) == 3) {
        // Phone input follows the direction of the locale's digits.
        val directionality = Character.getDirectionality(
            TextApi28Helper.digitStrings(DecimalFormatSymbols.getInstance(view.textLocale))[0].codePointAt(0)
        )
        heuristic = if (directionality != Character.DIRECTIONALITY_RIGHT_TO_LEFT &&
            directionality != Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC
        ) {
            TextDirectionHeuristics.LTR
        } else {
            TextDirectionHeuristics.RTL
        }
    } else {
        // Layout direction 1 is RTL and matters only in the fallback branch, where it switches the
        // default to first-strong RTL.
        val layoutRtl = view.layoutDirection == 1
        when (view.textDirection) {
            2 -> heuristic = TextDirectionHeuristics.ANYRTL_LTR
            3 -> heuristic = TextDirectionHeuristics.LTR
            4 -> heuristic = TextDirectionHeuristics.RTL
            5 -> heuristic = TextDirectionHeuristics.LOCALE
            // This value keeps the first-strong LTR default set above.
            6 -> {}
            7 -> heuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL
            else -> if (layoutRtl) {
                heuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL
            }
        }
    }
    return TextMetricsParams(paint, heuristic, breakStrategy, hyphenationFrequency)
}

/**
 * Sets the first baseline of the text to the given distance from the top.
 * @param height the baseline distance
 */
fun setFirstBaselineToTopHeight(view: TextView, height: Int) {
    checkNonNegative(height)
    if (Build.VERSION.SDK_INT >= 28) {
        TextApi28Helper.setFirstBaselineToTopHeight(view, height)
        return
    }
    val fontMetrics = view.paint.fontMetricsInt
    val top =
        if (view.includeFontPadding) fontMetrics.top
        else fontMetrics.ascent
    // Font top and ascent are negative, so height + top is the padding still needed above them.
    // With top = -20 and height 32 the top padding becomes 12; a height of 20 or less leaves the
    // padding unchanged rather than shrinking it.
    if (height > Math.abs(top)) {
        view.setPadding(view.paddingLeft, height + top, view.paddingRight, view.paddingBottom)
    }
}

/**
 * Sets the last baseline of the text to the given distance from the bottom.
 * @param height the baseline distance
 */
fun setLastBaselineToBottomHeight(view: TextView, height: Int) {
    checkNonNegative(height)
    val fontMetrics = view.paint.fontMetricsInt
    val bottom =
        if (view.includeFontPadding) fontMetrics.bottom
        else fontMetrics.descent
    if (height > Math.abs(bottom)) {
        // Descent and bottom are positive, so height - bottom is the padding still needed below
        // them. With bottom = 6 and height 16 the bottom padding becomes 10; a height of 6 or less
        // leaves the padding unchanged.
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, height - bottom)
    }
}

/**
 * Sets the line height of the text in pixels.
 * @param height the line height
 */
fun setLineHeightPx(view: TextView, height: Int) {
    checkNonNegative(height)
    val fontHeight = view.paint.getFontMetricsInt(null)
    if (height != fontHeight) {
        // The difference is applied as extra spacing with a multiplier of 1, so it can be
        // negative. With a font height of 19 and a height of 24, 5 px are added per line; an equal
        // height leaves the spacing untouched.
        view.setLineSpacing((height - fontHeight).toFloat(), 1.0f)
    }
}

/**
 * Unwraps a wrapped action mode callback.
 * @param callback the action mode callback
 * @return the unwrapped callback
 */
fun unwrapCallback(callback: ActionMode.Callback?): ActionMode.Callback? {
    // Anything that is not a wrapper, including null, is returned unchanged, so this is safe to
    // call on an unwrapped callback.
    return if (callback is SelectionCallbackWrapper) callback.wrappedCallback else callback
}

/**
 * Wraps the callback for the given view on API 27 and lower, unless it is null or already wrapped.
 * @param callback the action mode callback, or `null`
 * @param view the text view
 * @return the wrapped action mode callback
 */
fun wrapCallback(callback: ActionMode.Callback?, view: TextView): ActionMode.Callback? {
    // Null callbacks are passed through and wrapped ones are not wrapped again, so a callback is
    // wrapped at most once. From API 28 the callback is always returned as given.
    return if (Build.VERSION.SDK_INT <= 27 && callback !is SelectionCallbackWrapper && callback != null) {
        SelectionCallbackWrapper(callback, view)
    } else {
        callback
    }
}

/** This file's helpers as the exchange form calls them. */
object SellScreenUtils {
    /** [modifier] drawn at [alpha] opacity. */
    @JvmStatic
    fun applyAlpha(modifier: Modifier, alpha: Float): Modifier = modifier.alpha(alpha)
}
