package app.support

// Library code that R8 merged into CheckoutUiKt.kt (no project caller): kept verbatim, out of the build.

fun createLineSeries(source: r6.b_2, context: f6.j_2): m6.a_2 {
    val points = q6.q_2.a(source, context, 1.0f, q6.f_2.b, false)
    return m6.a_2(0, points)
}

fun createScaledSeries(
    source: r6.a_2,
    context: f6.j_2,
    scaled: Boolean
): m6.b_2 {
    val scale = if (scaled) s6.j_2.c() else 1.0f
    val points = q6.q_2.a(source, context, scale, q6.f_2.c, false)
    return m6.b_2(10, points)
}

fun createMergedXSeries(
    ds: r6.b_2,
    ctx: f6.j_2,
    scaleIdx: Int
): m6.a_2 {
    val mapper = Ek.a_2(8)
    mapper.b = scaleIdx
    val seriesA = q6.q_2.a(ds, ctx, 1.0f, mapper, false)
    // Entries are replaced in place by index, and any entry that is not a t6.a_2 throws
    // ClassCastException at the cast.
    for ((i, value) in seriesA.withIndex()) {
        val vp = value as t6.a_2
        val xVals = vp.b as n6.c_2?
        val yVals = vp.c as n6.c_2?
        if (xVals != null && yVals != null && xVals.a.size != yVals.a.size) {
            // Union + sort + dedup
            val n = xVals.a.size + yVals.a.size
            val union = FloatArray(n)
            xVals.a.copyInto(union, 0, 0, xVals.a.size)
            yVals.a.copyInto(union, xVals.a.size, 0, yVals.a.size)
            union.sort()
            val distinct = FloatArray(n)
            var write = 0
            // Starting from NaN makes the first value always differ from prev, so it is always
            // kept. NaN never compares equal, so every NaN in the input is kept, and 0.0 right
            // after -0.0 counts as a duplicate.
            var prev = Float.NaN
            for (k in 0 until n) {
                // Duplicates are adjacent only because the array was sorted first. Example: x [1,
                // 3] and y [2, 3, 5] sort to [1, 2, 3, 3, 5], which becomes merged [1, 2, 3, 5].
                if (union[k] != prev) {
                    distinct[write++] = union[k]
                    prev = union[k]
                }
            }
            val merged = distinct.copyOfRange(0, write)
            // Both series receive the same merged array.
            val alignedX = xVals.b(merged)
            val alignedY = yVals.b(merged)
            seriesA[i] = t6.a_2(alignedX, alignedY)
        }
    }
    return m6.a_2(1, seriesA)
}

fun createAreaSeries(
    source: r6.a_2,
    context: f6.j_2
): m6.a_2 {
    val points = q6.q_2.a(source, context, 1.0f, q6.f_2.d, false)
    return m6.a_2(2, points)
}

fun createScatterSeries(
    source: r6.b_2,
    context: f6.j_2
): m6.a_2 {
    val scale = s6.j_2.c()
    val points = q6.q_2.a(source, context, scale, q6.f_2.f, true)
    return m6.a_2(3, points)
}

/**
 * Derives a name from [name] by removing the prefix [src]. A non-null [stripTargetOverride] replaces the
 * prefix. Bit 4 of [defaultMask] enables decapitalizing the remainder, bit 8 ignores [stripTargetOverride].
 * Returns null when [name] does not start with [src] followed by a non-lowercase character.
 */
fun getPrefixedIdentifier(
    name: Up.e_2,
    src: String,
    stripTargetOverride: String?,
    defaultMask: Int
): Up.e_2? {
    val autoLowerCaseFirst = (defaultMask and 4) != 0
    val prefixOverride = if ((defaultMask and 8) != 0) null else stripTargetOverride
    if (name.b) return null
    val id = name.c()
    if (!id.startsWith(src)) return null

    // A name equal to the prefix leaves nothing to derive a name from.
    if (id.length == src.length) return null
    val next = id[src.length]
    // A lowercase letter after the prefix means the prefix is only the start of a longer word.
    // Digits, capitals and other characters pass.
    if (next in 'a'..'z') return null
    // The replacement prefix is used as given, and the remainder is not decapitalized in this
    // branch.
    if (prefixOverride != null) {
        return Up.e_2.e(prefixOverride + id.removePrefix(src))
    }
    if (!autoLowerCaseFirst) return name
    var suffix = id.removePrefix(src)
    if (suffix.isNotEmpty() && AsciiCase.isUpperCaseAt(0, suffix)) {
        if (suffix.length != 1 && AsciiCase.isUpperCaseAt(1, suffix)) {
            // Lowercase the leading run of capitals, keeping the last one as the start of the next word
            val boundary = suffix.indices.firstOrNull { !AsciiCase.isUpperCaseAt(it, suffix) }
            suffix = if (boundary != null) {
                // Here boundary is at least 2, since indices 0 and 1 are capitals. Example:
                // "URLPath" gives boundary 4, cutEnd 3 and "urlPath".
                val cutEnd = boundary - 1
                AsciiCase.toLowerCaseAscii(suffix.substring(0, cutEnd)) + suffix.substring(cutEnd)
            } else {
                AsciiCase.toLowerCaseAscii(suffix)
            }
        } else {
            val first = suffix[0]
            if (first in 'A'..'Z') {
                suffix = first.lowercaseChar() + suffix.substring(1)
            }
        }
    }
    // The result is returned only when it passes Up.e_2.f, otherwise null.
    return if (Up.e_2.f(suffix)) Up.e_2.e(suffix) else null
}
