/*
 * Renders the dashboard's market rate list in Compose. RatesContent chooses one of three outputs:
 * a message for an empty filter, a shimmering placeholder list while loading, or one clickable row
 * per rate with dividers between rows, inside a bordered rounded card. EmptyFilterState maps each
 * filter to the title, subtitle, optional icon and test tag that EmptyStateMessage draws. Colors
 * and text styles are read through ThemeHost's providers with current at composition time. The
 * DashboardUi object exposes MarketAssetRow, RatesContent and a padding helper as static methods
 * that take an explicit Composer.
 */
package app.support

import app.support.appClickable as clickableItem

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

/**
 * The row's click sends the tapped Rate object itself to onEvent as the event, so receivers must
 * check for Rate to handle it.
 */
@Composable
fun RatesContent(
    loading: Boolean,
    selectedFilter: DashboardFilters,
    onEvent: (Any) -> Unit,
    rates: List<Rate>,
    modifier: Modifier = Modifier
) {
    // The empty check applies only once loading is false, so an empty list still shows
    // placeholders while loading. For ALL or POPULAR the empty case draws nothing, and the card is
    // skipped too.
    if (!loading && rates.isEmpty()) {
        EmptyFilterState(selectedFilter = selectedFilter)
        return
    }

    // The 16dp horizontal padding comes first, so it sits outside the border. Clip comes before
    // border, so content is cut to the same 12dp rounded shape that the 2dp outline is drawn on.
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
            rates.forEachIndexed { index, rate ->
                MarketAssetRow(
                    rate = rate,
                    onClick = { onEvent(rate) }
                )

                // Dividers go only between rows. With three rates, dividers follow indices 0 and
                // 1, so two are drawn and none after the last row.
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

/**
 * imageVector is passed to painterResource as a drawable resource id. When it is null, the title
 * row holds only the text and the trailing spacer.
 */
@Composable
fun EmptyStateMessage(
    title: String,
    imageVector: Int? = null,
    subtitle: String,
    testTag: String
) {
    // The first 16dp padding acts as an outer margin outside the clipped surface. The 37dp by 24dp
    // padding comes after clickableItem, so taps on that inner padding are consumed as well.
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

                // This spacer is added even when no icon follows, so the title always carries 8dp
                // of trailing space.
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
    // The when covers the five filters listed. ALL and POPULAR yield Unit and draw nothing. Only
    // FAVOURITES passes an icon, and the other two messages have none.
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

/**
 * All three test tags are built from systemCode. For example, systemCode "ABC" gives
 * "market_asset_ABC" on the row, "market_asset_change_ABC" on the change text and
 * "market_asset_price_ABC" on the price.
 */
@Composable
fun MarketAssetRow(
    rate: Rate,
    onClick: () -> Unit
) {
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

            // The change pill's outline color comes from trendColor applied to rate.trend. The
            // same 24dp rounded shape is used for both clip and border, so the background and
            // outline line up.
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

/**
 * Matches MarketAssetRow's layout: the same 12dp by 16dp padding, a 36dp circle in place of the
 * icon, two stacked blocks for the code and change pill, and a block for the price. Each block is
 * clipped before shimmer so the effect stays inside its shape.
 */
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
    // The loading list always has eight placeholder rows. Index 7 is the last, so seven dividers
    // are drawn, following the same between-rows rule as RatesContent.
    repeat(8) { index ->
        LoadingRow()
        if (index != 7) {
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 16.dp),
                thickness = 1.dp,
                color = ThemeHost.colorsProvider.current.outline
            )
        }
    }
}

/** This file's rows in the form the compiled bodies call them. */
object DashboardUi {
    /**
     * onClick may return any type, so it is wrapped in a lambda that discards the result to fit
     * MarketAssetRow's () -> Unit. The composable lambda is cast to a function of Composer and Int
     * and called with the supplied composer and 0.
     */
    @JvmStatic
    fun MarketAssetRow(rate: Rate, onClick: Function0<*>, composer: androidx.compose.runtime.Composer, changed: Int) {
        (@Composable { app.support.MarketAssetRow(rate) { onClick.invoke() } } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
    }

    @JvmStatic
    fun RatesContent(loading: Boolean, selectedFilter: DashboardFilters, onEvent: Function1<*, *>, rates: List<*>, modifier: Modifier, composer: androidx.compose.runtime.Composer, changed: Int) {
        // Both casts are unchecked. onEvent must accept any value, since it receives a Rate. Every
        // element of rates must be a Rate, because a wrong element fails with ClassCastException
        // only when RatesContent reads it as a Rate.
        @Suppress("UNCHECKED_CAST")
        (@Composable { app.support.RatesContent(loading, selectedFilter, onEvent as (Any) -> Unit, rates as List<Rate>, modifier) } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
    }

    /** Modifier.padding with its four sides in dp, in the form the Java bodies call it. */
    @JvmStatic
    fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)
}
