/*
 * Builds a horizontal row of equal-width text tabs inside a ConstraintLayout, with a separate
 * indicator view pinned to the bottom that slides under the selected tab. Appearance and selection
 * live in a TabStyle read from styled attributes. Its selectedIndex both records the selection and
 * sets the indicator's horizontal bias. addTab appends a tab and calls updateIndicator, which
 * rebuilds the indicator's width share and bias. A tab click goes through selectTab, which
 * animates the bias change and optionally notifies the listener.
 */
package com.jalronex.application.view.tab

import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import appearance.TabStyle
import com.jalronex.application.R
import app.graphics.BadgeDrawableBuilder
import app.graphics.FillBorder
import androidx.constraintlayout.widget.ConstraintSet
import appearance.TabIndicatorTarget as NavigationTarget
import app.ui.navigation.SelectionListener
import app.ui.navigation.Tab
import deeplink.StyleableAttrs

class AppTabLayout(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 2130968674) {

    private var tabSelectedListener: SelectionListener? = null
    /**
     * The row stretches between start and end with MATCH_CONSTRAINT and is pinned top and bottom,
     * so it sits vertically centered in this layout.
     */
    val tabContainer: LinearLayout =
        LinearLayout(context).apply {
            id = R.id.venga_tab_list
            orientation = LinearLayout.HORIZONTAL
            layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                startToStart = this@AppTabLayout.id
                topToTop = this@AppTabLayout.id
                endToEnd = this@AppTabLayout.id
                bottomToBottom = this@AppTabLayout.id
            }
            requestLayout()
        }

    init {
        // Kotlin runs initializers in declaration order, so this block runs before style and
        // indicatorView exist and only adds the row.
        addView(tabContainer)
    }

    fun addTab(tab: Tab) {
        val textView = AppCompatTextView(context).apply {
            id = tab.id
            text = tab.text
            setTextAppearance(style.textAppearance)
            gravity = Gravity.CENTER
            setPadding(
                style.paddingStart,
                style.paddingTop,
                style.paddingEnd,
                style.paddingBottom,
            )
            // A tint of 0, the default when the attribute is missing, leaves the drawable
            // untinted.
            style.tabBackground?.let { drawable ->
                if (style.tintColor != 0) {
                    drawable.setTint(style.tintColor)
                }
                background = drawable
            }
            // Width 0 with weight 1 splits the row equally, so three tabs each get a third.
            layoutParams = LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT,
            ).apply {
                weight = 1f
                // Only tabs after the first get the margin, which spaces tabs apart without
                // indenting the first one.
                if (tabContainer.childCount > 0) {
                    marginStart = style.tabMarginStart
                }
            }
            // The view id set from tab.id is what selectTab looks up and what the listener
            // receives.
            setOnClickListener { view ->
                selectTab(view.id, true)
            }
        }
        tabContainer.addView(textView)
        // Indicator width and bias depend on the tab count, so they are recomputed after every
        // addition.
        updateIndicator()
    }

    /**
     * Values are read by index with zero defaults, and the array is recycled as soon as TabStyle
     * is built.
     */
    private val style: TabStyle = context
        .obtainStyledAttributes(attrs, StyleableAttrs.appTabLayout, 2130968674, 2131951635)
        .let { array ->
            TabStyle(
                array.getDimension(5, 0f),
                array.getDimension(8, 0f),
                array.getDimension(7, 0f),
                array.getDimension(9, 0f),
                array.getDimension(6, 0f),
                array.getResourceId(10, 0),
                array.getDrawable(3),
                array.getColor(4, 0),
                array.getInteger(1, 0),
                array.getDimension(2, 0f),
                array.getInt(0, 0),
            ).also { array.recycle() }
        }

    val indicatorView = View(context).apply {
        id = R.id.venga_tab_indicator
    }

    init {
        // Layout params are set before the indicator is added, so it enters the hierarchy already
        // constrained.
        updateIndicator()
        addView(indicatorView)
    }

    private val indicatorBias: Float
        get() {
            val indicatorIndex = style.selectedIndex
            // Maps the selected index onto 0..1 across the free space: with three tabs, index 0
            // gives 0, index 1 gives 0.5 and index 2 gives 1.
            return indicatorIndex / (tabContainer.childCount - 1F)
        }

    private val indicatorDrawable: Drawable
        get() = when (style.indicatorTarget) {
            NavigationTarget.Menu -> {
                BadgeDrawableBuilder(context).run {
                    border = FillBorder(null, null)
                    setColor(2131100549)
                    setDrawable(2131231421)
                    setTint(2131100557)
                    scale = 0.73f
                    build()
                }
            }
        }

    /**
     * Transition that selectTab uses to animate the indicator; its duration comes from
     * style.indicatorRadius.
     */
    val indicator = ChangeBounds().apply {
        setDuration(style.indicatorRadius)
    }

    fun updateIndicator() {
        indicatorView.layoutParams =
            ConstraintLayout.LayoutParams(
                0,
                style.indicatorHeight,
            ).apply {
                // The indicator is one tab's share of the parent width, for example 0.25 with four
                // tabs.
                matchConstraintPercentWidth = 1f / tabContainer.childCount
                horizontalBias = indicatorBias
                startToStart = id
                endToEnd = id
                bottomToBottom = id
            }
        // The background is assigned only on the first call that sees a tab, and later calls keep
        // it.
        if (indicatorView.background == null && tabContainer.childCount > 0) {
            indicatorView.background = indicatorDrawable
        }
        indicatorView.requestLayout()
        indicatorView.invalidate()
    }

    fun selectTab(id: Int, notify: Boolean) {
        val index = tabContainer.indexOfChild(tabContainer.findViewById(id))
        // Reselecting the current tab does nothing, so there is no animation and no listener call.
        if (style.selectedIndex == index) {
            return
        }

        style.selectedIndex = index
        // Moves the indicator to the new tab with an animated constraint change
        ConstraintSet().apply {
            // Cloning the current constraints means only the indicator's bias differs when the set
            // is applied.
            clone(this@AppTabLayout)
            getConstraint(indicatorView.id)
                .apply {
                    layout.horizontalBias = indicatorBias
                }
        }.also {
            // The delayed transition must start before applyTo so it captures the old bounds and
            // animates to the new ones.
            TransitionManager.beginDelayedTransition(
                this,
                indicator,
            )
            it.applyTo(this)
        }
        if (notify) {
            // The listener receives the tab's view id, not its index.
            tabSelectedListener?.onIndexSelected(id)
        }
    }

    /**
     * getChildAt returns null for an out-of-range index, which yields -1.
     */
    val selectedTabId: Int get() = tabContainer.getChildAt(style.selectedIndex)?.id ?: -1

    fun setOnTabSelectedListener(listener: SelectionListener?) {
        this.tabSelectedListener = listener
    }
}
