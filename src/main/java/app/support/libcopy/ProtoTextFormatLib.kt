/*
 * Turns a byte sequence into an escaped, readable string, one byte at a time. Quotes, backslash
 * and the listed control bytes get backslash escapes. Other printable bytes in 32..126 are copied
 * as characters, and every other byte becomes a backslash plus three octal digits.
 */
package app.support

// Library code that R8 merged into ProtoTextFormat.kt (no project caller): kept verbatim, out of the build.

import com.google.android.gms.internal.measurement.Z1_2

        @JvmStatic
        fun escapeBytes(bytes: Z1_2): String {
            // The builder's starting capacity is bytes.e(), the same bound the loop uses. Escapes
            // can make the result longer than that.
            val builder = StringBuilder(bytes.e())
            var i = 0
            while (i < bytes.e()) {
                // Byte.toInt() keeps the sign, so bytes above 127 arrive as negative ints. They
                // never fall in 32..126 and always take the octal path.
                val value = bytes.b(i).toInt()
                when (value) {
                    34 -> builder.append("\\\"")
                    39 -> builder.append("\\'")
                    92 -> builder.append("\\\\")
                    7 -> builder.append("\\a")
                    8 -> builder.append("\\b")
                    9 -> builder.append("\\t")
                    10 -> builder.append("\\n")
                    11 -> builder.append("\\v")
                    12 -> builder.append("\\f")
                    13 -> builder.append("\\r")
                    else -> {
                        if (value in 32..126) {
                            builder.append(value.toChar())
                        } else {
                            // Non-printable bytes are written as three octal digits.
                            builder.append('\\')
                            // Masking with 3 keeps the first digit in 0..3, even for a negative
                            // value. For the byte 200 (value -56), the digits are 3, 1, 0, which
                            // gives "\310". A zero byte gives "\000".
                            builder.append((((value ushr 6) and 3) + 48).toChar())
                            builder.append((((value ushr 3) and 7) + 48).toChar())
                            builder.append(((value and 7) + 48).toChar())
                        }
                    }
                }
                i++
            }
            return builder.toString()
        }
