/*
 * Wraps an inflated icon and label in a square button whose icon background depends on a
 * SquareButtonMode. The constructor reads the shadow size, border width, text, icon and a mode id
 * from styled attributes, then resolves the mode and builds the backgrounds. setMode replaces the
 * mode and rebuilds the backgrounds through updateBackground. Icon clicks are forwarded to
 * imageClickListener, and a pressed state set on the container is passed to the icon so that its
 * state list switches backgrounds.
 */
package com.jalronex.application.view.button.square

import app.util.action.Action
import action.SquareButtonMode
import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.jalronex.application.R
import databinding.AppSquareButtonBinding
import deeplink.StyleableAttrs
import app.graphics.BadgeDrawableBuilder
import app.graphics.FillBorder
import app.graphics.InsetWrapperDrawable
import support.ClickUtils

class AppSquareButton constructor(c: Context, attrs: AttributeSet?) : ConstraintLayout(c, attrs, R.attr.squareButtonStyle) {

	/** Main layout. */
	private val binding = AppSquareButtonBinding.inflate(LayoutInflater.from(context), this)
	/**
	 * Read once in init and used by both backgrounds, as the corner radius.
	 */
	private val shadowSize: Float
	/**
	 * Insets the default background, and gives the width of the pressed background's border.
	 */
	private val borderWidth: Float

	/** Listener for clicking on image. */
	var imageClickListener: Action? = null

	/** Current mode defining the backgrounds. */
	private var mode: SquareButtonMode

	init {
		val a = c.obtainStyledAttributes(attrs, StyleableAttrs.appSquareButton, 0, R.style.Widget_Venga_Button_Square)

		val mode = a.getInteger(0, 0)

		shadowSize = a.getDimension(1, 0f)
		borderWidth = a.getDimension(3, 0f)

		val textValue = a.getString(4);
		val iconValue = a.getDrawable(2)

		a.recycle()

		if (iconValue != null) binding.iconImage.setImageDrawable(iconValue)

		binding.textView.text = textValue
		// The listener is read when the click happens, so one assigned after construction still
		// works, and a null listener leaves the click with no effect.
		ClickUtils.setOnClick(binding.iconImage) {
			imageClickListener?.invoke()
		}

		// first throws if no SquareButtonMode has the id read from the attributes, which defaults
		// to 0.
		this.mode = SquareButtonMode.all
			.first { it.id == mode }

		updateBackground()
	}

	fun updateBackground() {
		val mode = mode

		/** Default background, inset by the border width. */
		val imageBackground = InsetWrapperDrawable(
			BadgeDrawableBuilder(context).apply {
				// Unlike the pressed variant, this border gets a null width and color, and the
				// whole drawable is instead wrapped in a borderWidth inset.
				border = FillBorder(null, null)
				color = mode.borderColor
				tint = mode.borderTint
				drawable = mode.drawableRes
				scale = mode.scale
				offsetX = mode.offsetX
				offsetY = mode.offsetY
				rotation = mode.rotation
				position = mode.patternGravity
				radius = shadowSize
			}.build(),
			borderWidth
		)
		/** Pressed background with a filled border. */
		val imageSelectedBackground = BadgeDrawableBuilder(context).apply {
			// The pressed variant is not inset. Its border takes the mode's fill color resource,
			// and it is tinted with fillTint instead of borderTint.
			border = FillBorder(borderWidth, context.getColor(mode.fillColorRes))
			color = mode.borderColor
			tint = mode.fillTint
			drawable = mode.drawableRes
			scale = mode.scale
			offsetX = mode.offsetX
			offsetY = mode.offsetY
			rotation = mode.rotation
			position = mode.patternGravity
			radius = shadowSize
		}.build()

		binding.iconImage.background = StateListDrawable().apply {
			// Pressed comes first, because the first matching state set wins.
			addState(intArrayOf(android.R.attr.state_pressed), imageSelectedBackground)
			addState(intArrayOf(android.R.attr.state_enabled), imageBackground)
			addState(intArrayOf(), imageBackground)
		}
	}

	fun setText(text: String) {
		binding.textView.text = text
	}

	fun setMode(mode: SquareButtonMode) {
		this.mode = mode
		updateBackground()
	}

	fun setImage(@DrawableRes image: Int) {
		binding.iconImage.setImageResource(image)
	}

	/**
	 * This override does not call super, so only the icon records the pressed state, and the
	 * container itself does not.
	 */
	override fun setPressed(pressed: Boolean) {
		binding.iconImage.isPressed = pressed
	}

	fun setOnImageClickedListener(listener: Action) {
		imageClickListener = listener
	}
}
