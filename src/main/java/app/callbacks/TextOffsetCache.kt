/*
 * Remembers one horizontal position for a text offset, or adds up values from a suspending
 * delegate. The two roles share the accumulated field. Which role works depends on the constructor
 * used, since each method casts delegate to a different type.
 */
package app.callbacks

/** Caches the last horizontal position looked up for an offset, or sums the values returned by a suspending delegate. */
class TextOffsetCache {
    @JvmField
    var accumulated = 0f

    @JvmField
    var lastKey: Int

    @JvmField
    val delegate: Any?

    constructor(lastKey: Int, delegate: e_2) {
        this.lastKey = lastKey
        this.delegate = delegate
    }

    constructor(c: J1.j_2) {
        this.delegate = c
        // -1 never matches a key built from a non-negative offset, so the first lookup always
        // computes.
        lastKey = -1
    }

    fun getOffset(i: Int, z: Boolean, z1: Boolean, z2: Boolean): Float {
        val textLayout = delegate as J1.j_2
        val lineIndex: Int
        if (z) {
            val d = J1.g_2.d(textLayout.f, i, z)
            val lineStart = textLayout.f.getLineStart(d)
            val lineEnd = textLayout.f(d)
            lineIndex = if (i == lineStart || i == lineEnd) 1 else 0
        } else {
            lineIndex = 0
        }
        val i4 = i * 4
        // Each offset gets four slots for the four combinations of z2 and the line-boundary flag.
        // Offset 5 with z2 true at a line boundary gives key 20 + 0 = 20.
        val slotId = if (z2) (if (lineIndex != 0) 0 else 1) else (if (lineIndex != 0) 2 else 3)
        val cacheKey = i4 + slotId
        if (lastKey == cacheKey) return accumulated
        val h = if (z2) textLayout.h(i, z) else textLayout.i(i, z)
        // Only calls with z1 set replace the stored key and value.
        if (z1) {
            lastKey = cacheKey
            accumulated = h
        }
        return h
    }

    suspend fun accumulate(f: Float) {
        val delta = (delegate as suspend (Float) -> Any?).invoke(f)
        accumulated += (delta as Number).toFloat()
    }

}
