package app.animation

/** A value animated by keyframes (TaggedHolder kind 3): its keyframes, and whether it never changes. */
interface KeyframedValue {
    fun getValues(): MutableList<*>

    fun isEmptyOrTrivial(): Boolean
}
