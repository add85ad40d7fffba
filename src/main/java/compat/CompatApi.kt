package compat

import android.os.Bundle
import androidx.annotation.RequiresApi

/** Platform calls that exist only from API 34 (the callers check the level first). */
object CompatApi {
    /** The parcelable under [key] when it is of [clazz], else null. */
    @RequiresApi(34)
    fun getParcelable(bundle: Bundle, key: String, clazz: Class<*>): Any? = bundle.getParcelable(key, clazz)
}
