/*
 * Helpers for fonts, borders, pointer input and an object lookup by library name. awaitFirstReady
 * skips pointer events until a fresh secondary-button press, while getInstanceFor creates one
 * shared factory in cachedFactory on first use and reuses it for later calls.
 */
package app.support

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.isSecondaryPressed
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.util.fastAll
import app.support.P7_2
import app.support.T7_2

/**
 * weight defaults to M1.u_2.f and style to 0, and each call passes a new M1.t_2.
 */
fun ResourceFont(resId: Int, weight: M1.u_2 = M1.u_2.f, style: Int = 0): M1.B_2 {
    return M1.B_2(resId, weight, style, M1.t_2())
}

fun createColoredStroke(color: Color, width: Dp): BorderStroke {
    return BorderStroke(width, SolidColor(color))
}

// Waits until the secondary button is pressed and every change has just gone down unconsumed.
suspend fun AwaitPointerEventScope.awaitFirstReady(): PointerInputChange {
    var event: PointerEvent
    // An event qualifies only if no change is consumed and each pointer was up before and is down
    // now.
    do {
        event = awaitPointerEvent(PointerEventPass.Main)
    } while (!(event.buttons.isSecondaryPressed &&
                event.changes.fastAll { !it.isConsumed && !it.previousPressed && it.pressed })
    )
    // Returns the first change of the qualifying event.
    return event.changes[0]
}

@JvmField
var cachedFactory: dc.r_2? = null

/**
 * Synchronized so the null check and creation of cachedFactory run under one lock.
 */
@Synchronized
fun getInstanceFor(libraryName: String): T7_2 {
    // Both required properties are always set, so the error branch below is never reached.
    val setFlags = (0 or 1 or 2).toByte()
    if (setFlags.toInt() == 3) {
        val options = P7_2(libraryName, 1)
        if (cachedFactory == null) {
            cachedFactory = dc.r_2(1)
        }
        return cachedFactory!!.c1(options) as T7_2
    }
    val builder = StringBuilder()
    // Each clear bit names a missing property: bit 1 is enableFirelog and bit 2 is
    // firelogEventType, so a value of 1 would report only firelogEventType.
    if ((setFlags.toInt() and 1) == 0) {
        builder.append(" enableFirelog")
    }
    if ((setFlags.toInt() and 2) == 0) {
        builder.append(" firelogEventType")
    }
    throw IllegalStateException("Missing required properties:" + builder.toString())
}
