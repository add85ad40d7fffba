package com.ixrevan.sns.internal.core.common

import android.content.Context
import android.os.Build
import android.os.Bundle

/**
 * The parcelable under [key] if it is a [type]; the context (when given) supplies the class
 * loader to read it with.
 */
fun <T> Bundle.getParcelableCompat(key: String, type: Class<T>, context: Context?): T? {
    context?.let { classLoader = it.classLoader }
    return if (Build.VERSION.SDK_INT >= 33) {
        getParcelable(key, type)
    } else {
        @Suppress("DEPRECATION")
        getParcelable<android.os.Parcelable>(key)?.let { if (type.isInstance(it)) type.cast(it) else null }
    }
}
