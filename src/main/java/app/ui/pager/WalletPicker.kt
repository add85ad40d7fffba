/*
 * Renders the wallet picker in Compose from a WalletPickerCoinState and sends user actions out
 * through one onEvent callback. WalletPickerScreen stacks a balance card, a vertical pager of
 * wallet items, a steps label and a page indicator. When the list is empty and the stub flag is
 * set, it shows NoAssetsFound instead. The selected page flows down from state into the pinned
 * item and the indicator, while the pager reports its current page back as PageSelectedEvent.
 */
package app.ui.pager

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.graphics.BadgeDrawableBuilder
import app.graphics.FillBorder
import androidx.compose.foundation.Canvas as IndicatorCanvas
import app.graphics.drawPageIndicator
import androidx.compose.foundation.pager.VerticalPager as AppVerticalPager
import androidx.compose.material3.Text
import components.borderStroke
import app.support2.NoAssetsFound
import androidx.compose.foundation.rememberScrollState as rememberScreenScrollState
import androidx.compose.foundation.verticalScroll as screenVerticalScroll
import app.ui.theme.AppColors
import app.ui.theme.AppShapes
import app.ui.theme.ThemeHost
import com.jalronex.domain.entities.data.wallet.WalletData
import kotlinx.coroutines.launch

/**
 * Card colors and border come from ThemeHost's current palette, so they follow whichever theme is
 * provided here; the body is only WalletBalanceHeader.
 */
@Composable
internal fun WalletPickerTitle(
    modifier: Modifier,
    balanceInfo: BalanceInfo,
) {
    val colors = ThemeHost.colorsProvider.current
    Card(
        modifier = modifier,
        shape = AppShapes.card,
        colors = CardDefaults.cardColors(
            containerColor = colors.palette.cardBackground,
        ),
        elevation = CardDefaults.cardElevation(1.dp),
        border = borderStroke(
            color = colors.palette.cardBorder,
            width = 2.dp,
        ),
        content = {
            WalletBalanceHeader(
                modifier = Modifier,
                balanceInfo = balanceInfo,
            )
        },
    )
}

@Composable
@OptIn(ExperimentalFoundationApi::class)
internal fun WalletList(
    modifier: Modifier,
    selectedPage: Int,
    forceScroll: Boolean,
    list: List<PagerItem>,
    onEvent: (PageEvent) -> Unit
) {
    val pagerState = rememberPagerState(pageCount = { list.size })
    val coroutineScope = rememberCoroutineScope()
    // Сработает при первом заходе на страницу и каждом последующем изменении
    if (forceScroll) {
        SideEffect {
            coroutineScope.launch {
                pagerState.scrollToPage(selectedPage)
            }
        }
    }

    // Сработает при первом заходе на страницу и каждом последующем изменении
    LaunchedEffect(pagerState) {
        // snapshotFlow emits the first currentPage and then only changed values, so every page the
        // pager lands on, including the initial one and any forced scroll target, becomes one
        // PageSelectedEvent.
        snapshotFlow { pagerState.currentPage }.collect { page ->
            onEvent(PageSelectedEvent(page = page))
        }
    }

    // Pages are keyed by their item's key so page state survives reordering, and Compose expects
    // these keys to be unique; only the page equal to selectedPage is pinned, and unpin requests
    // go straight to onEvent.
    AppVerticalPager(
        state = pagerState,
        modifier = modifier,
        key = { page -> list[page].key },
    ) { page ->
        WalletPickerWalletItem(
            data = list[page],
            isPinned = selectedPage == page,
            onUnpinRequest = onEvent
        )
    }
}

@Composable
internal fun WalletHelpBanner(
    modifier: Modifier,
    selectedPage: Int,
    size: Int
) {
    val context = LocalContext.current
    // remember has no keys, so the badge is built once per composition of this banner and keeps
    // its builder settings across recompositions.
    val badge = remember {
        BadgeDrawableBuilder(context).apply {
            mode = FillBorder(null, null)
            backgroundColor(2131100549)
            icon(2131231421)
            borderColor(2131100557)
            scale = 1.08f
        }.build()
    }
    // A 4 dp canvas whose drawing is delegated to drawPageIndicator with the selected page, page
    // count and cached badge.
    IndicatorCanvas(
        modifier = modifier
            .height(4.dp),
        onDraw = {
            drawPageIndicator(
                selectedPage = selectedPage,
                size = size,
                badge = badge
            )
        },
    )
}

@Composable
internal fun WalletSectionLabel(
    modifier: Modifier,
    text: String
) {
    // The 24 dp height minus 4 dp vertical padding on each side leaves 16 dp for the text, on a
    // pill whose 12 dp corners are half the height.
    Box(
        modifier = modifier
            .height(24.dp)
            .background(
                color = AppColors.labelBackground,
                shape = RoundedCornerShape(12.dp),
            )
            .padding(horizontal = 8.dp, vertical = 4.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Text(
            text = text,
            style = ThemeHost.typographyProvider.current.label12
        )
    }
}

@Composable
internal fun WalletPickerScreen(
    state: WalletPickerCoinState,
    onEvent: (PageEvent) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .screenVerticalScroll(
                state = rememberScreenScrollState(),
                enabled = true
            )
            .padding(
                top = 26.dp,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With an empty list, the stub shows only if isStubVisible; otherwise the column stays
        // blank.
        if (state.list.isNotEmpty()) {
            WalletPickerTitle(modifier = Modifier.padding(
                horizontal = 16.dp
            ), state.balanceInfo)
            // WalletList and WalletHelpBanner both take state.selectedPage, so the pinned item and
            // the indicator show the same page.
            WalletList(
                modifier = Modifier.padding(
                    top = 59.dp,
                ),
                forceScroll = state.forceScroll,
                list = state.list,
                onEvent = onEvent,
                selectedPage = state.selectedPage
            )
            // align(Alignment.End) from the Column scope pushes the steps label to the right edge,
            // 22 dp in.
            WalletSectionLabel(
                modifier = Modifier.align(Alignment.End)
                    .padding(
                        top = 5.dp,
                        end = 22.dp,
                    ),
                text = state.stepsText,
            )
            // size is state.list.size, the same page count the pager uses.
            WalletHelpBanner(
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        top = 8.dp,
                        end = 16.dp,
                    )
                    .fillMaxWidth(1f),
                selectedPage = state.selectedPage,
                size = state.list.size
            )
        } else if (state.isStubVisible) {
            NoAssetsFound()
        }
    }
}
