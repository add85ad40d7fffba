/*
 * Draws a labeled, single-line value box with a copy button that hands the field item back to the
 * caller, and holds small helpers: a five-bit field extractor, a process-wide cache of the
 * instant-app flag, and a function that only throws. The composable reads only the item, string
 * resources and the theme locals. The cache lives in the two top-level variables, which
 * isInstantApp reads and replaces under its lock.
 */
package app.fieldcopy

import app.welrazo.FieldItem
import android.content.Context
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.jalronex.application.view.button.icon.AppIconButton
import icons.DrawableIcon
import app.support.AppText
import app.support.Gap
import app.support.resolve
import theme.BorderColor
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import theme.MediumShape

/**
 * Application context the instant-app flag was last queried for; isInstantApp compares it by
 * identity, not equality.
 */
var cachedContext: Context? = null
/**
 * Last queried flag for cachedContext; null means there is no usable value, which forces a new
 * query.
 */
var cachedIsInstantApp: Boolean? = null

/** A label above a row holding the bordered value and its copy button. */
@Composable
fun renderFieldRow(modifier: Modifier = Modifier, item: FieldItem, onEvent: (FieldItem) -> Unit) {
    Column(modifier = modifier.fillMaxWidth()) {
        Gap(height = 16.dp)
        AppText(
            text = stringResource(item.titleId),
            modifier = Modifier.padding(horizontal = 16.dp),
            style = LocalAppTypography.current.body16,
            color = LocalAppColors.current.primary,
        )
        Gap(height = 16.dp)
        Row(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1 gives the value box all the row width left after the 8 dp gap and the 48 dp
            // button, so a long value is ellipsized instead of pushing the button out.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(48.dp)
                    .clip(MediumShape)
                    .border(1.dp, BorderColor, MediumShape),
                contentAlignment = Alignment.CenterStart,
            ) {
                AppText(
                    text = item.value.resolve(),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    style = LocalAppTypography.current.body16,
                    color = LocalAppColors.current.primary,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            Gap(width = 8.dp)
            // The test tag embeds the item id, so each row's button can be found separately in UI
            // tests, and the click lambda is remembered per (onEvent, item) pair, so recomposing
            // with the same pair reuses one instance.
            AppIconButton(
                modifier = Modifier
                    .testTag("field_copy_button_" + item.id.toString())
                    .size(48.dp),
                icon = DrawableIcon(2131231073),
                enabled = item.isCopyEnabled,
                padding = 8.dp,
                borderWidth = 1.dp,
                onClick = remember(onEvent, item) { { onEvent(item) } },
            )
        }
    }
}

/** Returns the five bits of [value] starting at bit [shift]. */
fun fiveBitsAt(value: Int, shift: Int): Int = (value shr shift) and 0x1f

/** Caches the instant-app flag per application context. */
@Synchronized
fun isInstantApp(context: Context): Boolean {
    // Keying on the application context means any activity or service context of the same app
    // shares one cache entry.
    val applicationContext = context.applicationContext
    val previousContext = cachedContext
    if (previousContext != null) {
        val cached = cachedIsInstantApp
        // A hit needs both a stored flag and the very same context instance; anything else falls
        // through and refills the cache below.
        if (cached != null && previousContext === applicationContext) {
            return cached
        }
    }
    // Cleared before the query so that if the package manager call throws, no stale flag stays
    // paired with the old context, and the next call queries again.
    cachedIsInstantApp = null
    val result = applicationContext.packageManager.isInstantApp
    cachedIsInstantApp = result
    // Both fields are written only after a successful query, so a later call with the same context
    // returns this result without asking the package manager again.
    cachedContext = applicationContext
    return result
}

fun unsupported() {
    // Always throws; this function never returns normally.
    throw UnsupportedOperationException()
}
