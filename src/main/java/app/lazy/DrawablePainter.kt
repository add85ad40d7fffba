/*
 * Adapts an Android Drawable to a Compose Painter. Alpha, color filter and layout direction are
 * pushed straight onto the drawable, and onDraw paints it into the native canvas. The
 * RememberObserver callbacks own the drawable's lifecycle: they attach the callback, show the
 * drawable and start any animation when it is remembered, then undo those steps in reverse order
 * when it is forgotten or abandoned.
 */
package app.lazy

import android.graphics.drawable.Animatable
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import drawable.callback.DrawableCallbackAdapter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.withSave
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

/** Posts the drawables' scheduled frames (DrawableCallbackAdapter). */
internal val mainHandler: Handler by lazy(LazyThreadSafetyMode.NONE) { Handler(Looper.getMainLooper()) }

/**
 * A [Painter] which draws a [Drawable].
 */
class DrawablePainter(
    internal val drawable: Drawable
) : Painter(), RememberObserver
{

    // onDraw reads this only to subscribe to it, so any write, such as incrementing it, makes
    // Compose redraw this painter.
    var drawInvalidateTick by mutableStateOf(0)
    // Both intrinsic dimensions must be non-negative. Android reports -1 for a drawable that has
    // no intrinsic size, and that case yields Size.Unspecified.
    internal var drawableIntrinsicSize by mutableStateOf(
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            Size(drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
        } else Size.Unspecified
    )

    // This is created on the first onRemembered, so a painter that is never remembered never
    // builds the adapter.
    private val callback: Lazy<Drawable.Callback> = lazy {
        DrawableCallbackAdapter(1, this)
    }

    init {
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    override fun onRemembered() {
        drawable.callback = callback.value
        // Passing restart true makes the drawable act as if it has just been shown, which restarts
        // frame animations.
        drawable.setVisible(/* visible = */ true, /* restart = */ true)
        (drawable as? Animatable)?.start()
    }

    override fun applyAlpha(alpha: Float): Boolean {
        // Maps 0..1 onto 0..255: 0.5 gives 127.5, which rounds to 128, and values outside the
        // range are clamped. Returning true tells Painter that the alpha was applied here.
        drawable.alpha = (alpha * 0xFF).roundToInt().coerceIn(0, 0xFF)
        return true
    }

    override fun onAbandoned() = onForgotten()

    // Undoes onRemembered in the opposite order, detaching the callback last.
    override fun onForgotten() {
        (drawable as? Animatable)?.stop()
        drawable.setVisible(/* visible = */ false, /* restart = */ false)
        drawable.callback = null
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        // A null filter clears any filter set earlier.
        drawable.colorFilter = colorFilter?.asAndroidColorFilter()
        return true
    }

    override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean {
        drawable.layoutDirection = when (layoutDirection) {
            LayoutDirection.Ltr -> android.util.LayoutDirection.LTR
            LayoutDirection.Rtl -> android.util.LayoutDirection.RTL
        }
        return true
    }

    override val intrinsicSize: Size get() = drawableIntrinsicSize

    override fun DrawScope.onDraw() {
        drawIntoCanvas { canvas ->
            // We read this value so that if it changes, we re-draw
            drawInvalidateTick

            // Save and restore keep the scale below from affecting later drawing in the same
            // scope.
            canvas.withSave {
                when {
                    // On API 28 to 30 an AnimatedImageDrawable is scaled through the canvas instead of its bounds
                    Build.VERSION.SDK_INT in 28..30 && drawable is AnimatedImageDrawable -> {
                        // For example, a 100x50 image drawn into 200x100 gets a scale of 2 on both
                        // axes, while its bounds stay at the intrinsic size set in init.
                        canvas.scale(
                            size.width / intrinsicSize.width,
                            size.height / intrinsicSize.height
                        )
                    }
                    else -> {
                        // The bounds follow the draw size on every frame, rounded to whole pixels,
                        // so 99.6 becomes 100.
                        drawable.setBounds(0, 0, size.width.roundToInt(), size.height.roundToInt())
                    }
                }
                drawable.draw(canvas.nativeCanvas)
            }
        }
    }
}
