/*
 * Value type pairing source info with an optional group offset, where equality and hashing use
 * both fields so equal frames match in sets and maps.
 */
package compose.runtime

import com.google.android.gms.internal.measurement.f2_2

internal class ComposeStackTraceFrame(
    val sourceInfo: f2_2,
    val groupOffset: Int?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ComposeStackTraceFrame) return false

        if (sourceInfo != other.sourceInfo) return false
        if (groupOffset != other.groupOffset) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sourceInfo.hashCode()
        // A null offset adds 0, like an offset of 0; equals still tells those two apart.
        result = 31 * result + (groupOffset?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ComposeStackTraceFrame(sourceInfo=$sourceInfo, groupOffset=$groupOffset)"
    }
}
