/*
 * Builds a button whose background is a state list (pressed, disabled, enabled), with colours
 * chosen by a ButtonStyle. The constructor reads the style, radius, border width and custom colour
 * from XML, then applyStyle maps the style to one colour per slot and installs the drawables and
 * text colour. setBackgroundColorSource later switches either to CUSTOM with a colour resource,
 * rerunning applyStyle, or to a parsed hex colour built directly. performClick also stores the
 * clicked button's screen Y in a field shared by all instances.
 */
package com.jalronex.application.view.button

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.core.graphics.ColorUtils
import app.button.ButtonStyle
import app.draw.ColorResource
import app.draw.CurrencyStyle
import app.draw.Hex as HexColor
import app.graphics.BadgeDrawableBuilder
import app.graphics.FillBorder
import app.graphics.InsetWrapperDrawable
import app.graphics.RoundedBorderDrawable
import app.support.resolveColor
import app.support.toColor
import com.jalronex.application.R

class AppButton(context: Context, attrs: AttributeSet?) :
    AppCompatButton(context, attrs, R.attr.buttonStyle) {

  /**
   * Used as the inset of every state shape and as the pressed-state border width.
   */
  private val borderWidth: Float
  /**
   * Colour resource used for every colour slot when style is CUSTOM; stays 0 when the attribute is
   * absent.
   */
  private var customColor: Int = 0
  private val radius: Float
  private var style: ButtonStyle

  init {
    val typedArray = context.obtainStyledAttributes(
        attrs,
        R.styleable.AppButton,
        R.attr.buttonStyle,
        R.style.App_Button_RoundBox,
    )
    val styleId = typedArray.getInteger(0, 0)
    radius = typedArray.getDimension(1, 0f)
    borderWidth = typedArray.getDimension(3, 0f)
    customColor = typedArray.getResourceId(2, 0)
    typedArray.recycle()
    // first throws NoSuchElementException when no ButtonStyle has the id read from XML, with 0 as
    // the default.
    style = ButtonStyle.entries.first { it.id == styleId }
    applyStyle()
  }

  private fun applyStyle() {
    // Each when maps the style to a colour resource for one slot: normal fill here, then pressed
    // tint, disabled fill and pressed border; CUSTOM uses customColor in all four.
    val backgroundColorResId = when (style) {
      ButtonStyle.PRIMARY_BLACK -> R.color.buttonPrimaryBG
      ButtonStyle.PRIMARY_WHITE -> R.color.buttonPrimaryWhite_BG
      ButtonStyle.PRIMARY_BORDERED -> R.color.buttonPrimaryBordered_BG
      ButtonStyle.SACRED_GRADIENT -> R.color.buttonSacredBG
      ButtonStyle.NEW_FEATURE_BORDERED -> R.color.buttonNewFeatureBordered_BG
      ButtonStyle.SECONDARY_RED -> R.color.buttonSecondaryRed_BG
      ButtonStyle.SECONDARY_WHITE -> R.color.buttonSecondaryWhite_BG
      ButtonStyle.SECONDARY_BORDERED -> R.color.buttonSecondaryBordered_BG
      ButtonStyle.NEUTRAL_DARK_BORDERED -> R.color.buttonNeutralDarkBordered_BG
      ButtonStyle.CUSTOM -> customColor
    }

    // resolveColor turns the resource into a colour int for the normal fill, while the pressed
    // drawable below receives resource ids through setTint and setColor.
    val backgroundColorResourceId = context.resolveColor(backgroundColorResId)

    val background = createColorState(backgroundColorResourceId)

    val pressedTintResId = when (style) {
      ButtonStyle.PRIMARY_BLACK -> R.color.buttonSecondaryBordered_BG
      ButtonStyle.PRIMARY_WHITE -> R.color.buttonPrimaryWhite_Pressed
      ButtonStyle.PRIMARY_BORDERED -> R.color.buttonPrimaryBordered_Pressed
      ButtonStyle.SACRED_GRADIENT,
      ButtonStyle.SECONDARY_RED,
      -> R.color.buttonPressedLight
      ButtonStyle.NEW_FEATURE_BORDERED,
      ButtonStyle.SECONDARY_WHITE,
      ButtonStyle.SECONDARY_BORDERED,
      -> R.color.buttonPressedGradientColor
      ButtonStyle.NEUTRAL_DARK_BORDERED -> R.color.buttonNeutralDarkBordered_BG
      ButtonStyle.CUSTOM -> customColor
    }

    // Feeds the disabled fill (disabledBackground), not a stroke.
    val strokeColorStateId = when (style) {
      ButtonStyle.PRIMARY_BLACK,
      ButtonStyle.SECONDARY_BORDERED,
      -> R.color.buttonSecondaryBordered_Disabled
      ButtonStyle.PRIMARY_WHITE -> R.color.buttonPrimaryWhite_Disabled
      ButtonStyle.PRIMARY_BORDERED -> R.color.buttonPrimaryBordered_Disabled
      ButtonStyle.SACRED_GRADIENT -> R.color.buttonSacred_Disabled
      ButtonStyle.NEW_FEATURE_BORDERED -> R.color.buttonNewFeatureStroke_Disabled
      ButtonStyle.SECONDARY_RED -> R.color.buttonSecondaryRed_Disabled
      ButtonStyle.SECONDARY_WHITE -> R.color.buttonSecondaryWhite_Disabled
      ButtonStyle.NEUTRAL_DARK_BORDERED -> R.color.buttonNeutralDarkBordered_BG
      ButtonStyle.CUSTOM -> customColor
    }

    // Feeds the pressed drawable's border colour (pressedColor).
    val backgroundColorStateId = when (style) {
      ButtonStyle.PRIMARY_BLACK -> R.color.buttonPrimaryStroke
      ButtonStyle.PRIMARY_WHITE -> R.color.buttonWhiteStroke
      ButtonStyle.PRIMARY_BORDERED -> R.color.buttonPrimaryBordered
      ButtonStyle.SACRED_GRADIENT -> R.color.buttonSacred
      ButtonStyle.NEW_FEATURE_BORDERED -> R.color.buttonNewFeatureStroke
      ButtonStyle.SECONDARY_RED -> R.color.buttonSecondaryRed_Stroke
      ButtonStyle.SECONDARY_WHITE -> R.color.buttonSecondaryWhite_Stroke
      ButtonStyle.SECONDARY_BORDERED -> R.color.buttonSecondaryBordered
      ButtonStyle.NEUTRAL_DARK_BORDERED -> R.color.buttonNeutralDarkBordered_BG
      ButtonStyle.CUSTOM -> customColor
    }

    val disabledBackground = createColorState(context.resolveColor(strokeColorStateId))

    val pressedColor = context.resolveColor(backgroundColorStateId)

    val backgroundBorderState =
        BadgeDrawableBuilder(context).apply {
            border = FillBorder(borderWidth, pressedColor)
            radius = this@AppButton.radius
            setDrawable(R.drawable.anim_solid)
            setTint(pressedTintResId)
            setColor(backgroundColorResId)
        }.build()

    // StateListDrawable uses the first entry whose states match, so pressed must come before
    // enabled; the empty state set goes last and matches any state as a fallback.
    val drawable = StateListDrawable()
    drawable.addState(intArrayOf(android.R.attr.state_pressed), backgroundBorderState)
    drawable.addState(intArrayOf(-android.R.attr.state_enabled), disabledBackground)
    drawable.addState(intArrayOf(android.R.attr.state_enabled), background)
    drawable.addState(IntArray(0), background)
    this.background = drawable

    // This list becomes the text colour for all states. PRIMARY_BLACK and SECONDARY_RED get white
    // and other built-in styles black. CUSTOM looks up customColor: chart_segment_3 gives white,
    // chart_segment_4 black, and any unlisted resource white.
    val disabledTextColor = when (style) {
      ButtonStyle.PRIMARY_BLACK,
      ButtonStyle.SECONDARY_RED,
      -> R.color.white
      ButtonStyle.CUSTOM -> {
        when (customColor) {
          R.color.chart_segment_1,
          R.color.chart_segment_3,
          R.color.chart_segment_5,
          R.color.chart_segment_7,
          R.color.chart_segment_9,
          R.color.chart_segment_11,
          R.color.chart_segment_13,
          R.color.chart_segment_15,
          ->
            R.color.white

          R.color.chart_segment_2,
          R.color.chart_segment_4,
          R.color.chart_segment_6,
          R.color.chart_segment_8,
          R.color.chart_segment_10,
          R.color.chart_segment_12,
          R.color.chart_segment_14,
          R.color.chart_segment_16,
          R.color.chart_segment_17,
          R.color.chart_segment_18,
          R.color.chart_segment_19,
          R.color.chart_segment_20,
          R.color.chart_segment_21,
          R.color.chart_segment_22,
          R.color.chart_segment_23,
          ->
            R.color.black

          else -> R.color.white
        }
      }

      else -> R.color.black
    }
    setTextColor(context.getColorStateList(disabledTextColor))
  }

  /**
   * Fills a rounded shape with the given colour int and a zero-width transparent border, wrapped
   * with an inset of borderWidth.
   */
  private fun createColorState(color: Int): InsetWrapperDrawable = InsetWrapperDrawable(
      RoundedBorderDrawable(
          radius,
          0f,
          color,
          android.graphics.Color.TRANSPARENT,
      ),
      borderWidth,
  )

  fun setBackgroundColorSource(
      backgroundColorSource: CurrencyStyle,
      textColorStyle: CurrencyStyle?,
  ) {
    when (backgroundColorSource) {
      is ColorResource -> {
        // A resource source reruns the full style tables as CUSTOM, so textColorStyle is ignored
        // here and the text colour comes from the customColor lookup.
        style = ButtonStyle.CUSTOM
        customColor = backgroundColorSource.colorResId
        applyStyle()
      }

      is HexColor -> {
        // parseColor throws IllegalArgumentException on a string it can't parse.
        val backgroundColor = android.graphics.Color.parseColor(backgroundColorSource.hexColor)
        val backgroundState = createColorState(backgroundColor)
        val disabledBackgroundState =
            createColorState(ColorUtils.setAlphaComponent(backgroundColor, 102))

        val backgroundBorderState =
            BadgeDrawableBuilder(context).apply {
                // Border, tint and fill of the pressed state all use the same parsed colour.
                border = FillBorder(borderWidth, backgroundColor)
                radius = this@AppButton.radius
                setDrawable(R.drawable.anim_solid)
                // Colour ints, not resources: set as they are.
                tintColor = backgroundColor
                color = backgroundColor
            }.build()

        val drawable = StateListDrawable()
        drawable.addState(intArrayOf(android.R.attr.state_pressed), backgroundBorderState)
        drawable.addState(intArrayOf(-android.R.attr.state_enabled), disabledBackgroundState)
        drawable.addState(intArrayOf(android.R.attr.state_enabled), backgroundState)
        drawable.addState(IntArray(0), backgroundState)
        this.background = drawable
        // With no textColorStyle the current text colour is kept, flattened into one colour for
        // every state.
        this.setTextColor(ColorStateList.valueOf(textColorStyle?.toColor(context) ?: currentTextColor))
      }
    }
  }

  /**
   * Records the view's top edge on screen before the click runs, so listeners called from
   * super.performClick already see the new value.
   */
  override fun performClick(): Boolean {
    val location = IntArray(2)
    getLocationOnScreen(location)
    lastClickY = location[1]
    return super.performClick()
  }

  /**
   * Shared by every AppButton, so the latest click on any instance overwrites it.
   */
  companion object {
    /** Screen Y position of the most recently clicked button. */
    @JvmField
    var lastClickY: Int = 0
  }
}
