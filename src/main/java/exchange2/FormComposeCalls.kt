package exchange2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

/*
 * The exchange form's calls of the Compose library in the compiled call form (the composer passed
 * by hand, the defaults masks last), each doing the library's public call with the given values.
 */
object FormComposeCalls {
    /** Modifier.background. */
    @JvmStatic
    fun background(modifier: Modifier, color: Color, shape: Shape): Modifier = modifier.background(color, shape)

    /** Modifier.clickable with the default interaction and ripple. */
    @JvmStatic
    fun clickable(modifier: Modifier, interactionSource: Any?, indication: Any?, onClick: () -> Unit, defaults: Int): Modifier =
        modifier.clickable(onClick = onClick)

    /** DropdownMenu: its rows are the compiled [content] lambda. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dropdownMenu(
        expanded: Boolean, onDismissRequest: () -> Unit, modifier: Modifier?, offset: Long, scrollState: Any?, properties: Any?,
        shape: Any?, containerColor: Long, tonalElevation: Float, shadowElevation: Float, border: Any?, content: Any,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        // A composableLambda: Kotlin's function cast would take it for a two-argument function.
        val rows = content as androidx.compose.runtime.internal.ComposableLambda
        (@Composable {
            DropdownMenu(expanded = expanded, onDismissRequest = onDismissRequest, modifier = modifier ?: Modifier) {
                rows.invoke(this, currentComposer, 0)
            }
        } as (Composer, Int) -> Unit)(composer, 0)
    }

    /** Icon drawn with [painter] in [tint] (Color.Unspecified keeps the painter's own colours). */
    @JvmStatic
    fun icon(painter: Painter, contentDescription: String?, modifier: Modifier, tint: Color, composer: Composer, changed: Int, defaults: Int) {
        (@Composable { Icon(painter, contentDescription, modifier, tint) } as (Composer, Int) -> Unit)(composer, 0)
    }
}

/** painterResource in the compiled call form. */
object FormPainters {
    @JvmStatic
    fun painter(id: Int, composer: Composer, changed: Int): Painter =
        (@Composable { painterResource(id) } as (Composer, Int) -> Painter)(composer, 0)
}

/** A colour's packed value, as the compiled form passes colours. */
internal fun Color.toULong(): ULong = value
