package app.support

import app.support.appClickable as clickableItem

import android.graphics.Path
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.kyc2.Rate
import app.ui.theme.ThemeHost
import com.jalronex.R
import com.jalronex.domain.entities.data.dashboard.DashboardFilters
import u2.f_2

@Composable
fun RatesContent(
    loading: Boolean,
    selectedFilter: DashboardFilters,
    onEvent: (Any) -> Unit,
    rates: List<Rate>,
    modifier: Modifier = Modifier
) {
    // The empty state appears only after loading has finished. For ALL and POPULAR,
    // EmptyFilterState draws nothing, so an empty list shows no content at all.
    if (!loading && rates.isEmpty()) {
        EmptyFilterState(selectedFilter = selectedFilter)
        return
    }

    // clip and border use the same 12dp shape, so row click feedback stays inside the outline.
    Column(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(12.dp))
            .border(
                width = 2.dp,
                color = ThemeHost.colorsProvider.current.outline,
                shape = RoundedCornerShape(12.dp)
            )
    ) {
        if (loading) {
            LoadingList()
        } else {
            // The Rate itself is passed to onEvent as the click event.
            rates.forEachIndexed { index, rate ->
                MarketAssetRow(
                    rate = rate,
                    onClick = { onEvent(rate) }
                )

                // Dividers go only between rows, never after the last one.
                if (index != rates.lastIndex) {
                    HorizontalDivider(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        thickness = 1.dp,
                        color = ThemeHost.colorsProvider.current.outline
                    )
                }
            }
        }
    }
}

@Composable
fun EmptyStateMessage(
    title: String,
    imageVector: Int? = null,
    subtitle: String,
    testTag: String
) {
    // The first padding is the outer margin. The padding after clickableItem sits inside the card,
    // so the whole card surface receives clicks.
    Box(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(ThemeHost.colorsProvider.current.surface)
            // Consumes clicks so they do not reach the content behind the card
            .clickableItem {}
            .padding(horizontal = 37.dp, vertical = 24.dp)
            .testTag(testTag)
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = title,
                    color = ThemeHost.colorsProvider.current.onSurface,
                    textAlign = TextAlign.Center,
                    style = ThemeHost.typographyProvider.current.body16
                )

                // The spacer is added even without an icon, which shifts the title 8dp off centre
                // when imageVector is null.
                Spacer(modifier = Modifier.width(8.dp))

                if (imageVector != null) {
                    Icon(
                        painter = painterResource(imageVector),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = ThemeHost.colorsProvider.current.onSurface
                    )
                }
            }

            Spacer(modifier = Modifier.height(8.dp))

            Text(
                text = subtitle,
                color = ThemeHost.colorsProvider.current.onSurface,
                textAlign = TextAlign.Center,
                style = ThemeHost.typographyProvider.current.label14
            )
        }
    }
}

@Composable
fun EmptyFilterState(
    selectedFilter: DashboardFilters
) {
    when (selectedFilter) {
        DashboardFilters.FAVOURITES -> EmptyStateMessage(
            title = stringResource(R.string.dashboard_favourites_empty_title),
            imageVector = R.drawable.ic_favourite_box,
            subtitle = stringResource(R.string.dashboard_favourites_empty_body),
            testTag = "dashboard_empty_favourites"
        )

        DashboardFilters.GAINERS -> EmptyStateMessage(
            title = stringResource(R.string.dashboard_gainers_empty_title),
            imageVector = null,
            subtitle = stringResource(R.string.dashboard_gainers_empty_body),
            testTag = "dashboard_empty_gainers"
        )

        DashboardFilters.LOSERS -> EmptyStateMessage(
            title = stringResource(R.string.dashboard_losers_empty_title),
            imageVector = null,
            subtitle = stringResource(R.string.dashboard_losers_empty_body),
            testTag = "dashboard_empty_losers"
        )

        DashboardFilters.ALL, DashboardFilters.POPULAR -> Unit
    }
}

@Composable
fun MarketAssetRow(
    rate: Rate,
    onClick: () -> Unit
) {
    // The test tags below are unique per row only while systemCode is unique within the list.
    val asset = rate.systemCode

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickableItem(onClick)
            .testTag("market_asset_$asset")
            .padding(horizontal = 12.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = rememberAssetPainter(rate.icon),
            contentDescription = null,
            modifier = Modifier
                .size(36.dp)
                .clip(CircleShape)
        )

        Spacer(modifier = Modifier.width(8.dp))

        Column {
            Text(
                text = asset,
                style = ThemeHost.typographyProvider.current.caption14
            )

            Spacer(modifier = Modifier.height(2.dp))

            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(24.dp))
                    .border(
                        width = 1.dp,
                        color = trendColor(rate.trend),
                        shape = RoundedCornerShape(24.dp)
                    )
                    .padding(horizontal = 8.dp, vertical = 2.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = rate.changeText,
                    modifier = Modifier.testTag("market_asset_change_$asset"),
                    style = ThemeHost.typographyProvider.current.body15Bold
                )
            }
        }

        Spacer(modifier = Modifier.weight(1f, fill = false))

        Text(
            text = rate.rateText,
            modifier = Modifier.testTag("market_asset_price_$asset"),
            style = ThemeHost.typographyProvider.current.body16
        )
    }
}

@Composable
fun LoadingRow() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(36.dp)
                .clip(CircleShape)
                .shimmer()
        )
        Spacer(modifier = Modifier.width(8.dp))
        Column {
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(6.dp))
                    .size(60.dp, 16.dp)
                    .shimmer()
            )
            Spacer(modifier = Modifier.height(4.dp))
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(16.dp))
                    .size(49.dp, 20.dp)
                    .shimmer()
            )
        }
        Spacer(modifier = Modifier.weight(1f, fill = false))
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(6.dp))
                .size(92.dp, 21.dp)
                .shimmer()
        )
    }
}

@Composable
fun LoadingList() {
    repeat(8) { index ->
        LoadingRow()
        // Index 7 is the last of the 8 placeholder rows, so no divider is drawn after it.
        if (index != 7) {
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 16.dp),
                thickness = 1.dp,
                color = ThemeHost.colorsProvider.current.outline
            )
        }
    }
}

/**
 * Copies the first min(original.size, newLength) values and leaves any extra slots at 0f. A
 * negative length throws IllegalArgumentException.
 */
fun copyFloats(original: FloatArray, newLength: Int): FloatArray {
    if (newLength < 0) {
        throw IllegalArgumentException()
    }
    if (original.size < 0) {
        throw ArrayIndexOutOfBoundsException()
    }
    val copy = FloatArray(newLength)
    System.arraycopy(
        original, 0,
        copy, 0,
        Math.min(original.size, newLength)
    )
    return copy
}

/**
 * Parses an SVG path data string (e.g., the `d` attribute of an SVG `<path>` element)
 * into an array of path nodes, one per command letter.
 *
 * Numbers may be integers, decimals or use scientific notation (e, E); they are separated
 * by whitespace, commas, a leading '-' or a second '.'.
 *
 * @param s The SVG path data string (typically starting with a command like M or m).
 * @return An array of path nodes representing the parsed path.
 */
fun parsePathData(s: String): Array<f_2> {
    val segments = mutableListOf<f_2>()
    var start = 0
    // Starting at 1 means the command letter at index 0 is never taken as a boundary, which would
    // otherwise produce an empty first segment.
    var end = 1

    while (end < s.length) {
        end = parseMoveToToken(s, end)
        // Every character up to and including the space is trimmed, which covers newlines and tabs
        // between commands.
        val segment = s.substring(start, end).trim { it <= ' ' }
        if (segment.isNotEmpty()) {
            val command = segment[0]
            val data: FloatArray
            if (command == 'z' || command == 'Z') {
                data = FloatArray(0)
            } else {
                try {
                    // Every number takes at least one character, so the segment length is an upper
                    // bound on the argument count.
                    val tempData = FloatArray(segment.length)
                    var count = 0
                    var dataStartIndex = 1
                    val segmentLen = segment.length
                    while (dataStartIndex < segmentLen) {
                        val dataEndIndex = findNextArgumentEnd(segment, dataStartIndex)
                        // Equal indices mean a separator directly follows the previous one, as in
                        // "1 ,2". No value is stored, and the separator is skipped below.
                        if (dataStartIndex < dataEndIndex) {
                            val dataValue = segment.substring(dataStartIndex, dataEndIndex)
                            tempData[count++] = dataValue.toFloat()
                        }
                        // A '-' or a second '.' starts the next number, so it is not skipped
                        dataStartIndex = if (
                            dataEndIndex < segmentLen &&
                            (segment[dataEndIndex] == '-' || segment[dataEndIndex] == '.')
                        ) {
                            dataEndIndex
                        } else {
                            dataEndIndex + 1
                        }
                    }
                    // Trims the array to the number of values actually parsed.
                    data = copyFloats(tempData, count)
                } catch (e: NumberFormatException) {
                    // The message carries the segment that failed, so a bad number can be located
                    // in a long path.
                    throw RuntimeException("error in parsing \"$segment\"", e)
                }
            }
            segments.add(f_2(command, data))
        }
        // The next search starts one past the letter just found, so that letter opens the next
        // segment instead of ending it again.
        start = end
        end++
    }
    // A command letter in the last position is never reached by the loop. For "M0 0z", "M0 0" is
    // parsed in the loop and 'z' is added here with no arguments. An empty string yields an empty
    // array, and "M" alone yields one node.
    if (end - start == 1 && start < s.length) {
        segments.add(f_2(s[start], FloatArray(0)))
    }
    return segments.toTypedArray()
}

/**
 * Returns the index at which the number starting at [start] ends: at a space or comma,
 * at a '-' that is not the first character and does not follow an exponent, at a second '.',
 * or at the end of [s].
 */
private fun findNextArgumentEnd(s: String, start: Int): Int {
    var index = start
    var isExponentialNotation = false
    var hasDecimal = false
    var shouldBreak = false

    while (index < s.length && !shouldBreak) {
        when (s[index]) {
            ',' -> {
                isExponentialNotation = false
                shouldBreak = true
            }
            '.' -> {
                isExponentialNotation = false
                // The second '.' starts a new number, so ".5.5" gives 0.5 and 0.5.
                if (!hasDecimal) {
                    hasDecimal = true
                } else {
                    shouldBreak = true
                }
            }
            'e', 'E' -> {
                isExponentialNotation = true
            }
            '-' -> {
                // A leading '-' is the sign of this number. A '-' directly after 'e' is the
                // exponent sign, so "1e-5" stays one number while "10-5" ends at index 2.
                if (index != start && !isExponentialNotation) {
                    shouldBreak = true
                }
                isExponentialNotation = false
            }
            ' ' -> {
                isExponentialNotation = false
                shouldBreak = true
            }
            else -> isExponentialNotation = false
        }

        // On a break the index stays on the separator. The caller then decides whether it belongs
        // to the next number ('-', '.') or is skipped.
        if (!shouldBreak) {
            index++
        }
    }
    return index
}

/**
 * Returns the index of the first ASCII letter at or after i, skipping 'e' and 'E', or s.length
 * when there is none. Each product is zero or negative only when c lies between the two letters,
 * so the check is an inclusive range test.
 */
private fun parseMoveToToken(s: String, i: Int): Int {
    var cur = i
    while (cur < s.length) {
        val c = s[cur]
        // ASCII letters other than the exponent marker start a new command
        if (((c - 'Z') * (c - 'A') <= 0 || (c - 'z') * (c - 'a') <= 0) && c != 'e' && c != 'E') {
            return cur
        }
        cur++
    }
    return cur
}

/**
 * Creates an Android Path from an SVG path data string.
 *
 * @param pathData SVG path data string (e.g., "M 10 10 L 100 100 Z")
 * @return Android Path object
 */
fun createPath(pathData: String): Path {
    val path = Path()
    // Parse errors come straight from parsePathData. Only exceptions from f_2.b are wrapped with
    // the full path data.
    val segments = parsePathData(pathData)
    try {
        f_2.b(segments, path)
    } catch (e: RuntimeException) {
        throw RuntimeException("Error in parsing $pathData", e)
    }
    return path
}

/**
 * Deep copy of path segments
 */
fun copySegments(source: Array<f_2>): Array<f_2> {
    // Every slot is filled by the loop, so the unchecked cast to a non-null array below holds.
    val copy = arrayOfNulls<f_2>(source.size)
    for (i in source.indices) {
        copy[i] = f_2(source[i])
    }
    @Suppress("UNCHECKED_CAST")
    return copy as Array<f_2>
}

/** This file's rows in the form the compiled bodies call them. */
object DashboardUi {
    @JvmStatic
    fun MarketAssetRow(rate: Rate, onClick: Function0<*>, composer: androidx.compose.runtime.Composer, changed: Int) {
        (@Composable { app.support.MarketAssetRow(rate) { onClick.invoke() } } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
    }
}
