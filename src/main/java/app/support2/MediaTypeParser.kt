/*
 * Turns a header-style string into a MediaType by taking the first comma-separated value from
 * TextViewCompat.parseHeaderValues, splitting it at its first slash and validating both halves. It
 * also offers an extension that fades a packed color Long by scaling its alpha.
 */
package app.support2

import androidx.compose.ui.graphics.Color
import app.exceptions.MediaTypeParseException
import io.MediaType

object MediaTypeParser {
    fun parseMediaType(value: String): MediaType {
        if (value.isBlank()) return MediaType.WILDCARD

        // Any non-blank input makes the parser add at least one value, so first() cannot throw
        // here.
        val headerValue = TextViewCompat.parseHeaderValues(value).first()
        val typeAndSubtype = headerValue.value
        val parameters = headerValue.parameters

        val slashIndex = typeAndSubtype.indexOf('/')
        if (slashIndex == -1) {
            if (typeAndSubtype.trim() == "*") {
                return MediaType.WILDCARD
            }
            throw MediaTypeParseException(value, 11)
        }

        val type = typeAndSubtype.substring(0, slashIndex).trim()
        if (type.isEmpty()) {
            throw MediaTypeParseException(value, 11)
        }

        val subtype = typeAndSubtype.substring(slashIndex + 1).trim()

        if (type.contains(' ') || subtype.contains(' ')) {
            throw MediaTypeParseException(value, 11)
        }

        if (subtype.isEmpty() || subtype.contains('/')) {
            throw MediaTypeParseException(value, 11)
        }

        return MediaType(type, subtype, parameters)
    }

    /**
     * Reads the Long as a packed Color and multiplies its alpha by ratio. NaN or a ratio of 1 or
     * more returns the input unchanged. Example: alpha 0.8 with ratio 0.5 becomes about 0.4, while
     * the color channels stay the same.
     */
    fun Long.scaleBy(ratio: Float): Long {
        if (ratio.isNaN() || ratio >= 1f) return this

        return Color(this.toULong()).let {
            it
                .alpha
                .let { alpha -> alpha * ratio }
                .let { scaledAlpha -> it.copy(alpha = scaledAlpha).value.toLong() }
        }
    }
}
