package app.graphics

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import app.support.resolveColor
import app.support2.BadgeBorder

/**
 * Collects badge settings. build() needs a border, drawable, tint and color set first.
 */
class BadgeDrawableBuilder(private val context: Context) {
    var radius = 0f
    var color: Int? = null
    var drawable: Drawable? = null
    var border: BadgeBorder? = null
    var tintColor: Int? = null
    var position = BadgePosition.CENTER_TO_CENTER
    var scale = 1.0f
    var offsetX = 0f
    var offsetY = 0f
    var rotation = 0f

    fun build(): BadgeDrawable {
        // Any missing value makes requireNotNull throw IllegalArgumentException.
        val nonNullBorder = requireNotNull(border)
        val nonNullDrawable = requireNotNull(drawable)
        val tint = requireNotNull(tintColor)
        val nonNullColor = requireNotNull(color)
        // Tints the drawable object itself before it is handed over.
        nonNullDrawable.setTint(tint)
        // A Stroke border supplies only the stroke width, and a FillBorder supplies the border
        // width and color. Any other border type passes nulls.
        return BadgeDrawable(
            radius,
            nonNullColor,
            nonNullDrawable,
            position,
            scale,
            offsetX,
            offsetY,
            rotation,
            (nonNullBorder as? Stroke)?.lineWidth,
            (nonNullBorder as? FillBorder)?.strokeWidth,
            (nonNullBorder as? FillBorder)?.strokeColor,
        )
    }

    fun setColor(@ColorInt color: Int) {
        // Colors are stored after going through resolveColor.
        this.color = context.resolveColor(color)
    }

    fun setTint(@ColorInt color: Int) {
        tintColor = context.resolveColor(color)
    }

    fun setDrawable(@DrawableRes drawableRes: Int) {
        drawable = context.getDrawable(drawableRes)
    }

    /** The badge's border, under the name the page indicator's badge sets it by. */
    var mode: BadgeBorder?
        get() = border
        set(value) {
            border = value
        }

    /** The icon's vertical shift, as a fraction of the badge's size (the shield background's name for offsetY). */
    var offset: Float
        get() = offsetY
        set(value) {
            offsetY = value
        }

    /** The badge's fill from a colour resource. */
    fun backgroundColor(@androidx.annotation.ColorRes colorRes: Int) = setColor(colorRes)

    /** The badge's icon from a drawable resource. */
    fun icon(@DrawableRes drawableRes: Int) = setDrawable(drawableRes)

    /** The colour the icon is drawn in on the badge's fill, from a colour resource. */
    fun borderColor(@androidx.annotation.ColorRes colorRes: Int) = setTint(colorRes)
}
