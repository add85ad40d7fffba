/*
 * Holds an ImageSource and the extras map returned by MapCopier.copy, and compares by value. Two
 * instances are equal, and hash alike through the 31-multiplier combination, only when both image
 * and extras match; toString prints both fields.
 */
package image.cache

import image.ImageSource
import app.support2.MapCopier

class ImageValue(
    val image: ImageSource,
    extras: Map<String, Any?>
) {
    val extras: Map<String, Any?> = MapCopier.copy(extras)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return (other is ImageValue)
                && image == other.image
                && extras == other.extras
    }

    override fun hashCode(): Int {
        var result = image.hashCode()
        result = 31 * result + extras.hashCode()
        return result
    }

    override fun toString(): String {
        return buildString {
            append("Value(")
            append("image=")
            append(image)
            append(", ")
            append("extras=")
            append(extras)
            append(')')
        }
    }
}
