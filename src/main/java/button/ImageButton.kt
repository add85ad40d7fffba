package button

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import app.draw.ResourceId

/**
 * A square button showing [icon] in [colors], inset by [padding] plus the [borderWidth] of the
 * outline the caller's [modifier] draws around it.
 */
@Composable
fun ImageButton(
    modifier: Modifier,
    icon: ResourceId,
    padding: Dp,
    borderWidth: Dp,
    colors: IconButtonColors,
    onClick: () -> Unit,
) {
    IconButton(onClick = onClick, modifier = modifier, colors = colors) {
        Icon(painter = painterResource(icon.resourceId), contentDescription = null, modifier = Modifier.padding(padding + borderWidth))
    }
}
