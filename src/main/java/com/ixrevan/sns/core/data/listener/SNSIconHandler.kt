/*
 * Resolves an icon key to a drawable; the default handler maps each known key to one of the SDK's
 * drawable resources.
 */
package com.ixrevan.sns.core.data.listener

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.ixrevan.sns.R

/**
 * Gives the icons of the SDK's screens by name; a host app may set its own.
 */
interface SNSIconHandler {

    /**
     * A null result means there is no icon for that key.
     */
    fun onResolveIcon(context: Context, key: String): Drawable?

    enum class SNSCommonIcons(val imageName: String) {
        NOTIFY("default/notify"),
        WARNING_OUTLINE("default/warning_outline"),
        ROTATE_CCW("default/rotate_ccw"),
    }

    enum class SNSResultIcons(val imageName: String) {
        SUCCESS("default/success"),
        FAILURE("default/failure"),
    }

    /** The SDK's own icons; an unknown name gives none. */
    object Default : SNSIconHandler {

        override fun onResolveIcon(context: Context, key: String): Drawable? {
            // Keys are matched by exact string against each enum's imageName, so "default/success"
            // gives the success drawable and any other spelling falls to else.
            val res = when (key) {
                SNSCommonIcons.NOTIFY.imageName -> R.drawable.sns_ic_notify
                SNSCommonIcons.WARNING_OUTLINE.imageName -> R.drawable.sns_ic_warning_outline
                SNSCommonIcons.ROTATE_CCW.imageName -> R.drawable.sns_ic_rotate_ccw
                SNSResultIcons.SUCCESS.imageName -> R.drawable.sns_ic_success
                SNSResultIcons.FAILURE.imageName -> R.drawable.sns_ic_failure
                else -> return null
            }
            // The drawable is loaded through the given context, so that context's resources and
            // theme decide what it looks like.
            return ContextCompat.getDrawable(context, res)
        }
    }
}
