/*
 * Holds a string key and the extras map returned by MapCopier.copy, and compares by value. Two
 * instances are equal, and hash alike through the 31-multiplier combination, only when both key
 * and extras match, so both fields count when used as a hash key.
 */
package image.cache

import app.support2.MapCopier

class ImageRequestKey(
    val key: String,
    extras: Map<String, Any?>
) {
    val extras: Map<String, Any?> = MapCopier.copy(extras)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return (other is ImageRequestKey)
                && key == other.key
                && extras == other.extras
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + extras.hashCode()
        return result
    }

    override fun toString(): String {
        return buildString {
            append("Key(")
            append("key=")
            append(key)
            append(", ")
            append("extras=")
            append(extras)
            append(')')
        }
    }
}
