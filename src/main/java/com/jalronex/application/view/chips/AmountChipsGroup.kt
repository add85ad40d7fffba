/*
 * Shows one clickable text chip for each entry of a fixed list: 25, 50 and 75 percent, plus
 * MaxPercentage. init adds the chips in list order, so child i matches amounts[i], and setSelected
 * relies on this order to mark the chip equal to the given percentage. A click reports the chip's
 * percentage through onAmountValueClickListener.
 */
package com.jalronex.application.view.chips

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.jalronex.application.R
import app.percent.MaxPercentage
import app.percent.FixedPercentage
import app.percent.Percentage
import resources.ColorStateListCache
import app.support.ChipsGroupUtils
import app.support.DensityUtils

/**
 * Designed for percent value type selection.
 */
class AmountChipsGroup(c: Context, attrs: AttributeSet?) : LinearLayout(c, attrs) {

	private val amounts: List<Percentage> = listOf(
		FixedPercentage(25),
		FixedPercentage(50),
		FixedPercentage(75),
		MaxPercentage.INSTANCE
	)
	var onAmountValueClickListener: ((Percentage) -> Unit)? = null

	private fun addPercentage(context: Context, percentage: Percentage) {
		val chip = TextView(context).apply {
			setBackground(context.getDrawable(R.drawable.bg_chip))
			setBackgroundTintList(ColorStateListCache.get(context, R.color.pink))
			setTextAppearance(R.style.TextAppearance_Venga_Title_TextChip)
			layoutParams = LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT
			).apply {
				// LayoutParams has no setPadding, so this call goes to the outer TextView, giving
				// 12dp horizontal and 4dp vertical padding.
				setPadding(DensityUtils.dpToPxInt(12), DensityUtils.dpToPxInt(4), DensityUtils.dpToPxInt(12), DensityUtils.dpToPxInt(4))
				// Every chip gets an 8dp start margin, the first one included.
				marginStart = DensityUtils.dpToPxInt(8)
			}
			setTextColor(context.getColor(R.color.white))
			// For example, FixedPercentage(25) is labelled "25%", while MaxPercentage shows the
			// no_amount_change string.
			setText(when(percentage) {
				is FixedPercentage -> "${percentage.percentValue}%"
				is MaxPercentage -> context.getString(R.string.no_amount_change)
				else -> percentage.toString()
			})
			setOnClickListener {
				onAmountValueClickListener?.invoke(percentage)
			}
		}

		addView(chip)
	}

	/**
	 * Sets the selected percent chip and removes the previous selection.
	 *
	 * @param selectedValue The percent value type to be selected.
	 */
	fun setSelected(selectedValue: Percentage?) {
		// Entries are compared with equals, so passing null clears every chip, and only an equal
		// percentage is marked selected.
		amounts.forEachIndexed { index, percentage ->
			val chip = getChildAt(index) as TextView
			ChipsGroupUtils.applySelectedState(chip, percentage == selectedValue)
		}
	}

	init {
		amounts.forEach { addPercentage(c, it) }
	}

	companion object {
		const val DEFAULT_INDEX = 0
	}
}
