/*
 * Provides a composable that draws a drawable resource with an optional tint, plus a base class
 * whose identity comes from its subclass name. IconImage checks only the parameters whose caller
 * bits are unset, then skips or draws. Either way it registers a restart lambda that calls itself
 * again with bit 0 set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.support

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.BlendMode

abstract class IconComposables {
    /**
     * kind is always 2, so toString returns the simple class name and hashCode is that name's
     * hash; any two instances of one subclass share a hash. For anonymous subclasses simpleName is
     * null, and the !! throws.
     */
    @JvmField
    val kind: Int = 2

    override fun hashCode(): Int {
        return when (kind) {
            2 -> toString().hashCode()
            else -> super.hashCode()
        }
    }

    override fun toString(): String {
        return when (kind) {
            2 -> this::class.simpleName!!
            else -> super.toString()
        }
    }

    companion object {
        /**
         * Draws iconRes as an Image. A non-null tintColor becomes a tint colour filter; null draws
         * the resource's own colours.
         */
        @JvmStatic
        fun IconImage(iconRes: Int, contentDescription: String?, tintColor: Color?, composer: Composer?, changed: Int) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-190780255)
            var dirty: Int
            // The composer is queried only when the caller's bits for that slot are 0, meaning the
            // caller did not already know whether the value changed.
            if ((changed and 6) == 0) {
                dirty = (if (composerImpl.changed(iconRes)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(contentDescription)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changed(tintColor)) 256 else 128)
            }
            if (composerImpl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                // The painter of iconRes, read through the public painterResource.
                val painter = (@Composable { painterResource(iconRes) } as (Composer, Int) -> Painter)(composerImpl, 0)
                val colorFilter: ColorFilter?
                if (tintColor != null) {
                    val color = tintColor.value.toLong()
                    colorFilter = ColorFilter.tint(Color((color).toULong()), BlendMode(5))
                } else {
                    colorFilter = null
                }
                // Drawn through the public Image, with the tint's filter.
                (@Composable { Image(painter, contentDescription, colorFilter = colorFilter) } as (Composer, Int) -> Unit)(composerImpl, 0)
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // Setting bit 0 of the flags makes dirty and 1 non-zero, which is passed to
                // shouldExecute on the restarted call.
                scope.updateScope { c, _ -> IconImage(iconRes, contentDescription, tintColor, c, updateChangedFlags(changed or 1)) }
            }
        }
    }
}
