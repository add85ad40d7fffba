package app.support

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat

/** A colour resource's value in [context] (the wallet card rows' call form). */
object ColorResolver {
    @JvmStatic
    fun resolveColor(context: Context, colorId: Int): Int = ContextCompat.getColor(context, colorId)
}

/** A view's click listener, as the wallet card rows set it. */
object ClickUtils {
    @JvmStatic
    fun setClickListener(view: View, listener: View.OnClickListener) = view.setOnClickListener(listener)
}
