/*
 * Reads the wrapper's payload as a FieldResponseState, and a payload of any other type throws
 * ClassCastException.
 */
package app.form

import app.media.adapter.ObjectWrapper

internal class RenderState(builder: ObjectWrapper) {
    val state =
        builder.payload as FieldResponseState
}
