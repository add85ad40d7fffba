package support

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.draw.ResourceId

/** The drawable of [resourceId] as a decorative icon: app.support.ResourceIcon for a ResourceId. */
@Composable
fun ResourceIcon(resourceId: ResourceId, modifier: Modifier = Modifier) =
    app.support.ResourceIcon(resourceId.resourceId, modifier)

/** An icon button's image: the drawable of [icon]; the caller's modifier carries its size and click. */
@Composable
fun IconButton(icon: ResourceId, modifier: Modifier = Modifier) = ResourceIcon(icon, modifier)
