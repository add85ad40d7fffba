// The string-loading helpers below reach into internal members of the Compose resources library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.support

import android.content.Context
import android.util.Log
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalronex.domain.entities.data.dashboard.DashboardFilters
import kotlin.collections.listOf
import app.draw.ResourceId
import app.ui.theme.AppColors
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import org.jetbrains.compose.resources.ResourceEnvironment
import org.jetbrains.compose.resources.ResourceReader
import org.jetbrains.compose.resources.SimpleStringFormatRegex
import org.jetbrains.compose.resources.StringItem
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.getResourceItemByEnvironment
import org.jetbrains.compose.resources.stringItemsCache

/**
 * Renders a horizontally scrolling row of dashboard filter chips and reports taps through onEvent,
 * with the chip whose filter equals selectedFilter drawn in fixed highlight colors. The file also
 * maps biometric error codes to Android string resources and wraps the Compose resources getString
 * for plain and argument-filled lookups. All three string helpers return text directly, with no UI
 * state shared between them.
 */
@Composable
fun renderFilterTabs(
    selectedFilter: DashboardFilters,
    onEvent: (DashboardFilters) -> Unit
){
    // Remembered so the scroll offset survives recomposition when the selection changes, letting
    // the row scroll once the chips are wider than the screen.
    val scrollState = rememberScrollState()
    Row(
        modifier = Modifier
            .horizontalScroll(scrollState)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Chips appear in this listed order; the when below has no else branch, so any new
        // DashboardFilters value needs a branch there too.
        listOf(
            DashboardFilters.ALL,
            DashboardFilters.FAVOURITES,
            DashboardFilters.POPULAR,
            DashboardFilters.GAINERS,
            DashboardFilters.LOSERS
        ).forEach { filter ->
            val isSelected = filter == selectedFilter
            val baseName = filter.name.lowercase()
            // Selection is part of the test tag: a selected GAINERS chip gets
            // "dashboard_market_filter_gainers_selected", while an unselected POPULAR chip gets
            // "dashboard_market_filter_popular".
            val key = if (isSelected) {
                "dashboard_market_filter_${baseName}_selected"
            } else {
                "dashboard_market_filter_$baseName"
            }

            // Clip comes before clickable so the touch ripple stays inside the rounded 24dp shape.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(24.dp))
                    .testTag(key)
                    .clickable(onClick = { onEvent(filter) })
            ){
                // Selected chips use fixed AppColors values, while unselected ones follow the
                // current theme; contentColor tints both the image and the label.
                val backgroundColor = if (isSelected) AppColors.SelectedFilterBackground else LocalAppColors.current.surface
                val contentColor = if (isSelected) AppColors.SelectedFilterContent else LocalAppColors.current.tint
                // matchParentSize sizes the background image to the Box, whose size comes from the
                // padded Text, and it is drawn before the Text so the label sits on top.
                AppImage(
                    modifier = Modifier.matchParentSize(),
                    backgroundColor = backgroundColor,
                    image = ResourceId(2131231426),
                    tint = contentColor,
                    padding = 4.dp
                )
                Text(
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                    text = stringResource(
                        when (filter) {
                            DashboardFilters.ALL -> 2131886976
                            DashboardFilters.FAVOURITES -> 2131886977
                            DashboardFilters.POPULAR -> 2131886980
                            DashboardFilters.GAINERS -> 2131886978
                            DashboardFilters.LOSERS -> 2131886979
                        }
                    ),
                    style = LocalAppTypography.current.label14,
                    color = contentColor
                )
            }
        }
    }
}

/**
 * Spreads args as varargs into the library's getString, which resolves the string for the given
 * environment before substituting them.
 */
internal suspend fun formatWithArgs(
    resource: StringResource,
    args: List<String>,
    resourceReader: ResourceReader,
    environment: ResourceEnvironment
): String {
    // The library fills placeholder n (1-based) from args[n - 1].
    return getString(environment, resource, *args.toTypedArray())
}

/**
 * A null context returns an empty string instead of throwing, so callers without a context still
 * get a String.
 */
fun biometricErrorMessage(context: Context?, code: Int): String {
    if (context == null) {
        return ""
    }
    return when (code) {
        1 -> context.getString(2131887123)
        // These two codes share one message.
        7, 9 -> context.getString(2131887125)
        10 -> context.getString(2131887127)
        11 -> context.getString(2131887126)
        12 -> context.getString(2131887124)
        else -> {
            // Codes not listed are logged under the "BiometricUtils" tag and fall back to a
            // generic message, so every code yields some text.
            Log.e("BiometricUtils", "Unknown error code: $code")
            context.getString(2131886828)
        }
    }
}

/**
 * Returns the string without formatting; it suspends because the lookup may read the resource
 * file.
 */
internal suspend fun loadStringResource(
    resource: StringResource,
    resourceReader: ResourceReader,
    environment: ResourceEnvironment
): String {
    // The library's own lookup: the item for the environment, read once and cached by its file
    // location.
    return getString(environment, resource)
}
