package resources

import android.content.Context
import android.content.res.ColorStateList
import androidx.appcompat.content.res.AppCompatResources

/** Colour state lists read from resources. */
object ColorStateListCache {

    /** The colour state list (or plain colour) of the given resource, in the context's theme. */
    @JvmStatic
    fun get(context: Context, colorRes: Int): ColorStateList? =
        AppCompatResources.getColorStateList(context, colorRes)
}
