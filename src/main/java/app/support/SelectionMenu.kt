package app.support

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import menu.MenuId
import theme.MenuBackgroundColor

// Moved verbatim from app/support/ComposeListKt.kt: the floating selection menu, which no screen
// calls and whose MenuId and SelectionMenuItems no file declares; it stays out of the build until
// they exist, so that the number parsing in ComposeListKt compiles.

@Composable
fun SelectionMenu(
    items: List<Any>,
    selectedMenuId: MenuId,
    onSelect: (Any) -> Unit
) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 18.dp),
        shape = RoundedCornerShape(28.dp),
        color = MenuBackgroundColor.copy(alpha = 0.95f),
        tonalElevation = 0.dp,
        shadowElevation = 2.dp,
    ) {
        SelectionMenuItems(items, selectedMenuId, onSelect)
    }
}

