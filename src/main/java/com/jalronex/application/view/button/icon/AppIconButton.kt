/*
 * Builds an image button whose icon tint and background come from styled attributes read once in
 * the constructor. The background is a StateListDrawable of two rounded-border drawables. Both
 * share the border width, radius and border color. The pressed one is filled with the ripple color
 * and the other with the fill color.
 */
package com.jalronex.application.view.button.icon

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.jalronex.application.R
import deeplink.StyleableAttrs
import app.graphics.RoundedBorderDrawable

class AppIconButton constructor(c: Context, attrs: AttributeSet?) : AppCompatImageView(c, attrs, R.attr.imageButtonStyle) {
	init {
		val a = c.obtainStyledAttributes(attrs, StyleableAttrs.appIconButton, R.attr.imageButtonStyle, R.style.Widget_Venga_Button_Icon)

		isEnabled = a.getBoolean(3, true)

		val borderWidth = a.getDimension(0, 0f)
		val borderColor = a.getColor(5, Color.TRANSPARENT)
		val radius = a.getDimension(7, 0f)
		val fillColor = a.getColor(2, Color.TRANSPARENT)
		val rippleColor = a.getColor(6, Color.TRANSPARENT)

		// The first state set that matches wins, so an enabled button gets the color at index 4,
		// and the empty set supplies the disabled color at index 1.
		val tint = ColorStateList(arrayOf(intArrayOf(android.R.attr.state_enabled), intArrayOf()),
			intArrayOf(
				a.getColor(4, Color.TRANSPARENT),
				a.getColor(1, Color.TRANSPARENT)
			)
		)

		imageTintList = tint

		// Recycling must come after the last attribute read, because the TypedArray cannot be used
		// once released.
		a.recycle()

		val rippleBackground = RoundedBorderDrawable(borderWidth, radius, borderColor, fillColor)
		val pressedBackground = RoundedBorderDrawable(borderWidth, radius, borderColor, rippleColor)

		val background = StateListDrawable()
		// Pressed is added before enabled because a StateListDrawable uses the first matching
		// entry, so a pressed, enabled button would otherwise show the normal background.
		background.addState(intArrayOf(android.R.attr.state_pressed), pressedBackground)
		background.addState(intArrayOf(android.R.attr.state_enabled), rippleBackground)
		background.addState(intArrayOf(), rippleBackground)

		setBackground(background)
	}
}
