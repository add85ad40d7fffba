/*
 * Shows a circular-style avatar frame that starts with a centered, tinted 24-unit placeholder icon
 * and can switch to centered initials text. The text appearance is read from the style once, at
 * construction, and reused by setInitials. setInitials clears the frame's children and then adds
 * the text view.
 */
package app.avatar

import com.jalronex.application.R

import android.content.Context
import android.content.res.ColorStateList
import android.view.Gravity
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.support.px
import app.support.resolveColor

class AvatarView @JvmOverloads constructor(
    context: Context
) : FrameLayout(context, null, R.attr.avatarViewStyle) {

    private val textAppearance: TextAppearanceAttr

    val avatarImage: AppCompatImageView

    init {
        // With null attrs, values come only from the theme's avatarViewStyle attribute or, failing
        // that, the AvatarView style resource.
        val typedArray = context.obtainStyledAttributes(
            /* attrs = */ null,
            /* styleable = */ R.styleable.AvatarView,
            /* defStyleAttr = */ R.attr.avatarViewStyle,
            /* defStyleRes = */ R.style.AvatarView
        )
        // Falls back to id 0 when the style defines no android:textAppearance.
        textAppearance = TextAppearanceAttr(
            id = typedArray.getResourceId(R.styleable.AvatarView_android_textAppearance, 0)
        )
        // The typed array must be recycled and not read after this point.
        typedArray.recycle()

        avatarImage = AppCompatImageView(/* context = */ context, /* attrs = */ null).apply {
            id = R.id.avatar_image
            // Both sides are px(24) truncated to Int, and the icon is centered inside the frame.
            layoutParams = LayoutParams(
                /* width = */ px(24).toInt(),
                /* height = */ px(24).toInt()
            ).apply { gravity = Gravity.CENTER }
            setImageResource(R.drawable.ic_user)
            // The tint colour is resolved once here and is not updated later.
            imageTintList = ColorStateList.valueOf(context.resolveColor(R.color.avatar_icon_tint))
        }

        addView(avatarImage)
    }

    fun setAvatarImageResource(@DrawableRes resId: Int) {
        avatarImage?.setImageResource(resId)
    }

    // Replaces the placeholder image with the given initials; blank input is ignored.
    fun setInitials(initials: String) {
        if (initials.isNullOrBlank().not()) {
            // Removes the placeholder image and any earlier initials, so repeated calls leave
            // exactly one text child.
            removeAllViews()

            addView(
                AppCompatTextView(/* context = */ context, /* attrs = */ null).apply {
                    id = R.id.avatar_text
                    layoutParams = LayoutParams(
                        /* width = */ LayoutParams.WRAP_CONTENT,
                        /* height = */ LayoutParams.WRAP_CONTENT
                    ).apply { gravity = Gravity.CENTER }
                    // Uses the appearance id captured in init.
                    setTextAppearance(textAppearance.id)
                    text = initials
                    // Dropping the font padding keeps the glyphs vertically centered rather than
                    // offset by ascent and descent padding.
                    includeFontPadding = false
                }
            )
        }
    }
}
