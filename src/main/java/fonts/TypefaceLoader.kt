package fonts

import android.content.Context
import android.graphics.Typeface
import androidx.annotation.FontRes

/** The chart labels' name for the app's font loader (app.font.TypefaceLoader). */
object TypefaceLoader {
    /** The font [id], or null when it cannot be loaded. */
    fun getFont(context: Context, @FontRes id: Int): Typeface? = app.font.TypefaceLoader.load(context, id)
}
