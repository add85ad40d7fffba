/*
 * Shows the hunt item's picture centred over a full-screen box, with a close text button in the
 * top end corner. Tapping the picture calls onAction and the button calls onHide. The picture
 * comes from a when expression over MelriZoType with no else branch.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalronex.application.R
import com.jalronex.domain.enums.melrizo.MelriZoType

/**
 * The treasure hunt's item shown over the app: tapping the item catches it ([onAction]), the close
 * button hides the panel ([onHide]).
 */
@Composable
fun MelriZoPanel(type: MelriZoType, onAction: () -> Unit, onHide: () -> Unit) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // Only the 160dp picture is clickable, so a tap elsewhere on the box does not catch the
        // item.
        Image(
            painter = painterResource(huntItemImage(type)),
            contentDescription = null,
            modifier = Modifier.size(160.dp).clickable(onClick = onAction),
        )
        TextButton(onClick = onHide, modifier = Modifier.align(Alignment.TopEnd)) {
            Text(stringResource(R.string.melrizo_panel_close))
        }
    }
}

/** The found-item picture of each hunt item. */
private fun huntItemImage(type: MelriZoType): Int = when (type) {
    // Because this when is an expression with no else, the compiler rejects it until every
    // MelriZoType entry has a drawable here.
    MelriZoType.HUNT_ITEM_1 -> R.drawable.img_tio_hunt_found_1
    MelriZoType.HUNT_ITEM_2 -> R.drawable.img_tio_hunt_found_2
    MelriZoType.HUNT_ITEM_3 -> R.drawable.img_tio_hunt_found_3
    MelriZoType.HUNT_ITEM_4 -> R.drawable.img_tio_hunt_found_4
    MelriZoType.HUNT_ITEM_5 -> R.drawable.img_tio_hunt_found_5
    MelriZoType.HUNT_ITEM_6 -> R.drawable.img_tio_hunt_found_6
}
