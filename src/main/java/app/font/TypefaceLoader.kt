package app.font

import android.content.Context
import android.graphics.Typeface
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat

/** Loads an app font resource for drawing code (text paints) that needs the Typeface itself. */
object TypefaceLoader {

    /** The font [id], or null when it cannot be loaded. */
    fun load(context: Context, @FontRes id: Int): Typeface? = ResourcesCompat.getFont(context, id)

    /** [load] under the name the chart labels call it. */
    fun getFont(context: Context, @FontRes id: Int): Typeface? = load(context, id)
}
