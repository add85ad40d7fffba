/*
 * Context helpers that copy text to the clipboard, draw an icon tinted with a colour resource and
 * resolve a colour resource to its colour int.
 */
package app.support

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

fun Context.copyToClipboard(name: String, value: String) {
    // name is the clip's user-visible label; value is the copied text.
    val clipData = ClipData.newPlainText(name, value)
    getClipboardManager().setPrimaryClip(clipData)
}

/** The call form that takes the context first: copyToClipboard(context, label, text). */
@JvmName("copyToClipboardIn")
fun copyToClipboard(context: Context, name: String, value: String) = context.copyToClipboard(name, value)

fun Context.getClipboardManager(): ClipboardManager {
    return getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
}

fun Context.tintedDrawable(@DrawableRes iconResId: Int, @ColorRes colorResId: Int): Drawable {
    // mutate gives this drawable its own state, so the tint does not recolour other drawables
    // loaded from the same resource.
    val drawable = getDrawable(iconResId)?.mutate()
    val color = getColor(colorResId)
    // Throws NullPointerException when the resource yields no drawable.
    drawable!!.setTint(color)
    return drawable
}

@ColorInt
fun Context.resolveColor(@ColorRes colorResId: Int): Int {
    return getColor(colorResId)
}

/** The context helpers as the adapters call them, by this file's name. */
object ContextUtils {
    fun getTintedDrawable(context: Context, @DrawableRes iconResId: Int, @ColorRes colorResId: Int): Drawable =
        context.tintedDrawable(iconResId, colorResId)
}
