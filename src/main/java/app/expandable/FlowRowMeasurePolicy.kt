/*
 * Measures children in order and wraps them into lines that fit the maximum width constraint, with
 * ItemSpacing between items and LineSpacing between lines. The lines, their y offsets and the
 * final width go to a ButtonLayoutLambda that places them.
 */
package app.expandable

import layout.MeasurableItem
import layout.MeasureContext
import layout.MeasureOutcome
import layout.MeasurePolicyApi
import layout.PlacedItem
import app.util.provider.ValueProvider

class FlowRowMeasurePolicy : MeasurePolicyApi {

	override fun measure(measureScope: MeasureContext, measurables: List<MeasurableItem>, constraints: Long) : MeasureOutcome {
	  val layoutLines = ArrayList<List<PlacedItem>>()
	  val lineHeights = ArrayList<Int>()
	  val linePositions = ArrayList<Int>()
	  var maxWidth = 0
	  var y = 0
	  val currentLine = ArrayList<PlacedItem>()
	  var currentLineWidth = 0
	  var lineHeight = 0

	  // closes the current line and records its height and vertical position
	  fun flushLine() {
	    if(!layoutLines.isEmpty()) {
	      y += measureScope.roundToPx(LineSpacing)
	    }
	    layoutLines.add(currentLine.toList())
	    lineHeights.add(lineHeight)
	    linePositions.add(y)
	    y += lineHeight
	    maxWidth = kotlin.math.max(maxWidth, currentLineWidth)
	    currentLine.clear()
	    currentLineWidth = 0
	    lineHeight = 0
	  }

	  for (measurable in measurables) {
	    val placeable = measurable.measure(constraints)
	    // A line breaks only if it already holds an item, so an over-wide item still gets a line
	    // to itself; with limit 100, spacing 8 and widths 40, 40, 30, the third item starts a new
	    // line because 88 + 8 + 30 = 126.
	    if(!currentLine.isEmpty() && currentLineWidth + measureScope.roundToPx(ItemSpacing) + placeable.width > ValueProvider.maxWidth(constraints)) {
	      flushLine()
	    }
	    if(!currentLine.isEmpty()) {
	      currentLineWidth += measureScope.roundToPx(ItemSpacing)
	    }
	    currentLine.add(placeable)
	    currentLineWidth += placeable.width
	    lineHeight = kotlin.math.max(lineHeight, placeable.height)
	  }
	  if(!currentLine.isEmpty()) {
	    flushLine()
	  }
	  // The size is the widest line and the total height including line gaps, raised to the
	  // minimum constraints but not clamped to the maximum.
	  val width = kotlin.math.max(maxWidth, ValueProvider.minWidth(constraints))
	  val height = kotlin.math.max(y, ValueProvider.minHeight(constraints))
	  return measureScope.layout(width, height, ButtonLayoutLambda(layoutLines, measureScope, width, linePositions))
	}
}
