/*
 * Renders one full-size pager page: a centered 224 dp icon for the item at the given index, and a
 * tap anywhere on the page passes that item to the handler with no visual tap feedback.
 */
package app.ui.pager

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.support.AppImage as IconComponent

/**
 * The value i only goes into the image test tag. The page index passed to Page selects the item,
 * so it must be within pages.
 */
class CoinsPagerPage(
    private val i: Int,
    val pages: List<PagerItem>,
    private val pageTapHandler: (PagerItem) -> Unit
) {
    @Composable
    fun PagerScope.Page(page: Int) = Box(
        Modifier.fillMaxSize().clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = { pageTapHandler(pages[page]) }
        )
    ) {
        IconComponent(
            pages[page].icon,
            Modifier.size(224.dp).align(Alignment.Center).testTag("coins_pager_image_$i")
        )
    }
}
