/*
 * Renders a drawable resource as a bitmap on a full-size Canvas, filling in a default color list
 * and a default icon as defaultsMask asks. The drawable is drawn into an ARGB_8888 bitmap, and the
 * bitmap and colors go to a remembered GradientIconDraw block. The Canvas sits in an offscreen
 * graphics layer whose block is remembered once. The restart scope runs the function again with
 * the resolved values.
 */
package app.support

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import com.garvatro.components.ui.model.CardScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.core.content.ContextCompat
import androidx.compose.ui.graphics.CompositingStrategy

/**
 * Draws the drawable [iconResId] into a bitmap and renders it with the [iconList] colors.
 * Bit 0 of [defaultsMask] selects the default colors, bit 1 the default icon.
 */
public fun drawIconBitmap(iconList: List<*>?, iconResId: Int, composer: Composer, changed: Int, defaultsMask: Int) {
        var gradient = iconList
        var iconResId2 = iconResId
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(-1028056500)
        // With bit 0 set, iconList is ignored, so its bits are forced to 6 without comparing;
        // otherwise the caller's bits are kept if present, or changedInstance picks 4 (new) or 2
        // (same).
        val useDefaultGradient = defaultsMask and 1
        var dirty: Int
        if (useDefaultGradient != 0) {
            dirty = changed or 6
        } else if ((changed and 6) == 0) {
            dirty = (if (composerImpl.changedInstance(gradient)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        val useDefaultIcon = defaultsMask and 2
        if (useDefaultIcon != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.changed(iconResId2)) 32 else 16)
        }
        // Example: defaultsMask = 3 and changed = 0 give dirty = 6 | 0x30 = 0x36, and 0x36 and
        // 0x13 = 18, so recomposition skips the body; with defaultsMask = 0 and a new list
        // instance, dirty = 4 | 16 = 20 and the body runs.
        if (composerImpl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            if (useDefaultGradient != 0) {
                // Whenever bit 0 is set, this list replaces whatever was passed, including null.
                gradient = listOf(
                    Color(4290595840L),
                    Color(4294944014L),
                    Color(4294955305L),
                    Color(4294944014L),
                    Color(4293356544L)
                )
            }
            if (useDefaultIcon != 0) {
                iconResId2 = 2131231423
            }
            // The icon holder R8 built here for iconResId2 was never read: the drawable is read below.
            val drawable = ContextCompat.getDrawable(composerImpl.consume(LocalContext) as Context, iconResId2)!!
            // A drawable with no intrinsic size reports -1, and createBitmap rejects non-positive
            // sizes with IllegalArgumentException; a new bitmap is made on every run of the body.
            val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            val imageHolder = bitmap.asImageBitmap()
            val fillElement: Modifier = Modifier.fillMaxSize()
            var layerBlock = composerImpl.rememberedValue()
            val empty = Composer.Empty
            if (layerBlock == empty) {
                // Offscreen renders this layer into its own buffer before compositing; the block
                // has no keys, so it is remembered once.
                layerBlock = { layer: GraphicsLayerScope -> layer.compositingStrategy = CompositingStrategy.Offscreen }
                composerImpl.updateRememberedValue(layerBlock)
            }
            val modifierA = fillElement.graphicsLayer(layerBlock as GraphicsLayerScope.() -> Unit)
            // imageHolder wraps the bitmap created earlier in this same run, so it is a new
            // instance each time and the draw block is rebuilt whenever the body runs, not only
            // when the gradient changes.
            val zChangedInstance = composerImpl.changedInstance(gradient) or composerImpl.changedInstance(imageHolder)
            var drawBlock = composerImpl.rememberedValue()
            if (zChangedInstance || drawBlock == empty) {
                drawBlock = GradientIconDraw(gradient, imageHolder)
                composerImpl.updateRememberedValue(drawBlock)
            }
            (@Composable { Canvas(modifierA, drawBlock as DrawScope.() -> Unit) } as (Composer, Int) -> Unit)(composerImpl, 6)
        } else {
            composerImpl.skipToGroupEnd()
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            // The restart block captures the resolved gradient and icon and sets bit 0 of changed,
            // but passes the same defaultsMask, so the defaults are applied again.
            scope.updateScope { c, _ -> drawIconBitmap(gradient, iconResId2, c, updateChangedFlags(changed or 1), defaultsMask) }
        }
    }
