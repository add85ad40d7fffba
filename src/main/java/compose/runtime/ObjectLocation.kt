package compose.runtime

/**
 * Identifies an object by the group holding it and, when known, its offset in that group's data.
 */
internal class ObjectLocation(
    val group: Int,
    val dataOffset: Int?
) {
    /**
     * Equality needs both group and dataOffset to match; an unknown offset never equals a known
     * one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ObjectLocation) return false

        if (group != other.group) return false
        if (dataOffset != other.dataOffset) return false

        return true
    }

    /**
     * A null dataOffset hashes like 0, so those two may collide but still compare unequal.
     */
    override fun hashCode(): Int {
        var result = group.hashCode()
        result = 31 * result + (dataOffset?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ObjectLocation(group=$group, dataOffset=$dataOffset)"
    }
}
