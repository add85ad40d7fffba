/*
 * Holds small MediaType extensions for reading and setting the charset parameter, plus a lookup
 * from integer codes to text overflow names.
 */
package app.support2

import app.support.WithdrawalScreens
import io.MediaType
import java.nio.charset.Charset

object MediaTypeUtils {
    /**
     * Codes outside 1 to 5 give "Invalid"; the codes are not in name order, for example 5 is
     * MiddleEllipsis and 3 is Visible.
     */
    fun Int.textOverflowName(): String {
        return when (this) {
            1 -> "Clip"
            2 -> "Ellipsis"
            5 -> "MiddleEllipsis"
            3 -> "Visible"
            4 -> "StartEllipsis"
            else -> "Invalid"
        }
    }

    fun MediaType.parseCharset(): Charset? {
        // A missing charset parameter and a name that Charset.forName rejects both return null;
        // illegal and unsupported names raise IllegalArgumentException subclasses.
        val charsetName = getParameter("charset") ?: return null
        return try {
            Charset.forName(charsetName)
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    fun MediaType.withCharset(charset: Charset): MediaType {
        // The check ignores case, so "TEXT" counts as text; for any other type the receiver itself
        // is returned.
        if (type.lowercase() != "text") return this

        return withParameter(WithdrawalScreens.charsetName(charset))
    }
}
