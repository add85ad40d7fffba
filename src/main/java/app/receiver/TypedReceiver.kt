package app.receiver

import app.typing.Identifiable

/** A receiver value of a known type (TaggedHolder kind 9). */
interface TypedReceiver {
    fun getType(): Identifiable
}
