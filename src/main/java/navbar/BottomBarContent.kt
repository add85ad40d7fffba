/*
 * Draws the bottom navigation bar as one 56dp row with a tab per item, spread by SpaceBetween.
 * Each tab compares its menuId with selectedTab. A match tints icon and label with the accent
 * colour and gets the outline and background; every other tab uses the inactive colour. A tap in a
 * tab hands its item to onTabClick. No state is kept here, so the caller must change selectedTab
 * for the highlight to move.
 */
package navbar

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.convert.MainTab
import app.support.noRippleClickable
import theme.LocalAppStyle
import theme.NavBarLabelStyle
import theme.NavBarSelectedBackground

@Composable
fun BottomBarContent(
    items: List<ComposeNavBarItem>,
    selectedTab: MainTab,
    onTabClick: (ComposeNavBarItem) -> Unit,
) {
    Row(
        modifier = Modifier.height(56.dp).fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        for (item in items) {
            val menuId = item.menuId
            // Equality decides the highlight, so no tab lights up if selectedTab matches no item,
            // and duplicate menuIds would both light up.
            val isSelected = menuId == selectedTab
            val contentColor = if (isSelected) {
                LocalAppStyle.current.colors.accent
            } else {
                LocalAppStyle.current.colors.inactive
            }
            // The 25 is a percentage of the shorter side. A tab fills the 56dp height and is at
            // least 48dp plus two paddings wide (66dp for HOME), so its corners round by 14dp.
            val shape = RoundedCornerShape(25)
            // The selected tab gets an outline and a highlighted background
            val tabModifier = Modifier.fillMaxHeight().clip(shape).let {
                // clip comes first, so the background is drawn inside the rounded shape; the
                // border uses the same shape.
                if (isSelected) {
                    it.border(1.5.dp, LocalAppStyle.current.colors.accent, shape)
                        .background(NavBarSelectedBackground)
                } else {
                    it
                }
            }
            // Neither this when nor the padding one has an else branch, so adding a MainTab value
            // stops compilation until it gets a tag and a padding here.
            val testTag = when (menuId) {
                MainTab.HOME -> "bottom_bar_home"
                MainTab.SWAP -> "bottom_bar_swap"
                MainTab.WALLET -> "bottom_bar_wallet"
                MainTab.EARN -> "bottom_bar_earn"
            }
            // Horizontal padding is set per tab
            val horizontalPadding = when (menuId) {
                MainTab.HOME -> 9f
                MainTab.SWAP -> 14.83f
                MainTab.WALLET -> 11.6f
                MainTab.EARN -> 9f
            }
            // The whole tab, padding included, is the touch target.
            Box(
                modifier = tabModifier.testTag(testTag).noRippleClickable { onTabClick(item) },
                contentAlignment = Alignment.Center,
            ) {
                Column(
                    modifier = Modifier
                        .padding(horizontal = horizontalPadding.dp)
                        .defaultMinSize(minWidth = 48.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The label also serves as the icon's contentDescription and is limited to one
                    // line, ellipsized when it does not fit.
                    val title = stringResource(item.titleResId)
                    Icon(
                        painter = painterResource(item.iconResId),
                        contentDescription = title,
                        modifier = Modifier.size(24.dp),
                        tint = contentColor,
                    )
                    Text(
                        text = title,
                        color = contentColor,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = NavBarLabelStyle,
                    )
                }
            }
        }
    }
}
