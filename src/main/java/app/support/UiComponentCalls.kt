package app.support

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.draw.ResourceId

/*
 * The badge and label parts (UiComponents') calls in the compiled call form, each doing the public
 * Compose call with the given values.
 */

/** Modifier.clip. */
object CardStyles {
    @JvmStatic
    fun clip(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}

/**
 * A badge's background in [background] (a Color, or its packed value) with [icon] at its start in
 * [tint], [padding] from the badge's edges.
 */
object BoxAppText {
    @JvmStatic
    fun draw(
        modifier: Modifier, background: Any, icon: ResourceId, contentDescription: String?, rotation: Float, tint: Color,
        colorFilter: Any?, padding: Float, offsetX: Float, offsetY: Float, elevation: Float,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        val backgroundColor = when (background) {
            is Color -> background
            is Long -> Color(background.toULong())
            else -> Color.Unspecified
        }
        (@Composable {
            Box(modifier.background(backgroundColor), contentAlignment = Alignment.CenterStart) {
                Icon(painterResource(icon.resourceId), contentDescription, Modifier.padding(padding.dp), tint)
            }
        } as (Composer, Int) -> Unit)(composer, 0)
    }
}

/** A length of [value] dp (the compiled bodies' whole-number form). */
fun Dp(value: Int): Dp = value.dp

/** A colour's packed value, as the compiled bodies pass colours. */
internal fun Color.toULong(): ULong = value
