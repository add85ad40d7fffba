package com.ixrevan.sns.core.presentation.helper

import android.view.Gravity
import com.ixrevan.sns.internal.core.presentation.theme.ThemeData

/**
 * The host theme the SDK's screens follow (none by default) and the theme's text gravities.
 */
object ThemeHelper {

    var theme: ThemeData? = null

    /** "start", "center", "end" (and "left", "right"); null for anything else. */
    fun parseGravity(value: String?): Int? = when (value?.lowercase()) {
        "start" -> Gravity.START
        "center" -> Gravity.CENTER_HORIZONTAL
        "end" -> Gravity.END
        "left" -> Gravity.LEFT
        "right" -> Gravity.RIGHT
        else -> null
    }
}
