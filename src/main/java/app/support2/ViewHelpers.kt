/*
 * Builds a converter factory from a logger and media type, picks a corner shape by type code, and
 * pushes the summed elevation of ancestor views into a shaped drawable.
 */
package app.support2

import android.view.View
import android.view.ViewParent
import app.core2.AppCallbacks
import app.http.HttpMediaType
import app.logging.ConsoleLogger
import app.network.converter.ConverterFactory
import app.optional.CutCorner
import app.optional.RoundCorner
import app.optional.ShapedDrawable
import app.ui.view.ViewCompatRegistry
import app.ui.view.ViewElevation
import java.util.WeakHashMap

fun createContentConverter(consoleLogger: ConsoleLogger, contentType: HttpMediaType): ConverterFactory {
    return ConverterFactory(
        contentType,
        AppCallbacks(consoleLogger)
    )
}

/**
 * Type 0 and any unknown value give RoundCorner; only 1 gives CutCorner.
 */
fun createLayoutStrategy(type: Int): TraceLogs {
    return when (type) {
        0 -> RoundCorner()
        1 -> CutCorner()
        else -> RoundCorner()
    }
}

// Sums the elevation of all ancestor views and pushes it into the drawable when it changed
fun accumulateParentOffset(view: View, state: ShapedDrawable) {
    val overlay = state.shapeState.overlay
    if (overlay != null && overlay.enabled) {
        // The walk stops at the first parent that is not a View, such as the root ViewParent, so
        // only view ancestors add elevation.
        var currentParent: ViewParent? = view.parent
        var offset = 0f
        while (currentParent is View) {
            val parentView = currentParent as View
            val viewMap: WeakHashMap<*, *> = ViewCompatRegistry.viewMap
            offset += ViewElevation.getElevation(parentView)
            currentParent = parentView.parent
        }
        val shapeState = state.shapeState
        // refreshElevation runs only when the sum differs from the stored value, so repeated calls
        // on an unchanged hierarchy do nothing more. Without an enabled overlay nothing is read or
        // changed.
        if (shapeState.parentElevation != offset) {
            shapeState.parentElevation = offset
            state.refreshElevation()
        }
    }
}
