package app.support

// Library code that R8 merged into DragEventScreen.kt (no project caller): kept verbatim, out of the build.


// Packs the drag position as two float bit patterns, x in the high 32 bits and y in the low 32 bits.
fun dragEventPosition(event: DragEventHolder): Long {
    // The cast throws ClassCastException when the held event is not an android DragEvent.
    val dragEvent = event.dragEvent as DragEvent
    val x = dragEvent.x
    val y = dragEvent.y
    // The mask stops a negative y, whose raw bits sign-extend through toLong, from overwriting x;
    // e.g. x=1f, y=2f packs to 0x3F80000040000000.
    return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
}

import android.view.DragEvent
