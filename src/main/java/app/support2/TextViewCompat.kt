/*
 * Declares abstract text view operations for subclasses to implement: wrapping a
 * TransformationMethod, reading and setting all-caps, single-line mode and input filter handling.
 * Its companion holds a small parser for HTTP-style header values that walks the string once with
 * index loops. It calls addParameter for each parameter and substringTrimmed for every slice it
 * keeps, and MediaTypeParser reads a media type from the first result.
 */
package app.support2

import android.text.InputFilter
import android.text.method.TransformationMethod
import io.HeaderParam
import io.HeaderValue
import java.util.ArrayList

abstract class TextViewCompat {
    abstract fun wrapTransformationMethod(transformationMethod: TransformationMethod): TransformationMethod

    abstract fun isAllCaps(): Boolean

    abstract fun setAllCaps(allCaps: Boolean)

    abstract fun setSingleLine(singleLine: Boolean)

    abstract fun applyInputFilters(inputFilters: Array<InputFilter>): Array<InputFilter>

    companion object {
        /**
         * Splits a header string into comma-separated values, each with its semicolon-separated
         * parameters. Quoted parameter values are unescaped.
         */
        fun parseHeaderValues(string: String?): List<HeaderValue> {
            // An empty string also ends with an empty list, because the outer loop never runs.
            if (string == null) return emptyList()

            // The lists are allocated only when the first entry is added; NONE skips locking
            // because the Lazy wrappers never leave this call.
            val values = lazy(LazyThreadSafetyMode.NONE) { ArrayList<HeaderValue>() }

            var pos = 0
            while (pos <= string.lastIndex) {
                val fieldName = pos
                // Each value gets a fresh parameter list; if it is never touched, emptyList() is
                // reported instead.
                val parameters = lazy(LazyThreadSafetyMode.NONE) { ArrayList<HeaderParam>() }
                // Set at the first semicolon so that parameter text is cut off the value; while it
                // is null, the value runs to the comma or to the end.
                var valueEnd: Int? = null
                var index = fieldName

                headerParsing@ while (true) {
                    // End of input closes the last value, so a trailing comma adds no empty value,
                    // while a leading comma gives an empty first value.
                    if (index > string.lastIndex) {
                        values.value.add(
                            HeaderValue(
                                value = substringTrimmed(fieldName, valueEnd ?: index, string),
                                parameters = if (parameters.isInitialized()) parameters.value else emptyList(),
                            )
                        )
                        break@headerParsing
                    }

                    when (string[index]) {
                        ',' -> {
                            values.value.add(
                                HeaderValue(
                                    value = substringTrimmed(fieldName, valueEnd ?: index, string),
                                    parameters = if (parameters.isInitialized()) parameters.value else emptyList(),
                                )
                            )
                            // Steps past the comma; spaces before the next value are trimmed later
                            // by substringTrimmed.
                            index++
                            break@headerParsing
                        }

                        ';' -> {
                            // Only the first semicolon sets valueEnd; later ones just begin more
                            // parameters.
                            if (valueEnd == null) valueEnd = index
                            index++
                            val paramStart = index
                            var j = paramStart

                            // Scans the parameter name up to a separator or '='; a name with no
                            // '=' is stored with an empty value.
                            paramParsing@ while (true) {
                                if (j > string.lastIndex) {
                                    addParameter(parameters, string, paramStart, j, "")
                                    break@paramParsing
                                }

                                when (string[j]) {
                                    ',', ';' -> {
                                        addParameter(parameters, string, paramStart, j, "")
                                        break@paramParsing
                                    }

                                    '=' -> {
                                        val valueStart = j + 1
                                        val parsedValue: Pair<Int, String> = when {
                                            // An '=' as the last character gives an empty value
                                            // and moves index to the end, which closes the header
                                            // on the next pass.
                                            string.length == valueStart -> Pair(valueStart, "")

                                            // Unquoted values run to the next ',' or ';' and are
                                            // trimmed, so "q = 0.5 ;" stores q=0.5. A space
                                            // between '=' and a quote also lands here, so the
                                            // quotes stay in the value.
                                            string[valueStart] != '"' -> {
                                                var k = valueStart
                                                while (k <= string.lastIndex) {
                                                    val char = string[k]
                                                    if (char == ',' || char == ';') break
                                                    k++
                                                }
                                                Pair(k, substringTrimmed(valueStart, k, string))
                                            }

                                            else -> run quoted@{
                                                // Starts after the opening quote at j + 1. A quote
                                                // ends the value only if it is followed by optional
                                                // spaces and then the end, ';' or ','. Any other
                                                // quote is kept, so x="a"b" stores a"b.
                                                var k = j + 2
                                                val builder = StringBuilder()
                                                while (k <= string.lastIndex) {
                                                    val char = string[k]
                                                    if (char == '"') {
                                                        val afterQuote = k + 1
                                                        var endSearch = afterQuote
                                                        while (endSearch < string.length && string[endSearch] == ' ') {
                                                            endSearch++
                                                        }
                                                        if (endSearch == string.length ||
                                                            string[endSearch] == ';' ||
                                                            string[endSearch] == ','
                                                        ) {
                                                            // index resumes just after the closing quote; the
                                                            // outer else branch then steps over any spaces
                                                            // before the separator.
                                                            return@quoted Pair(afterQuote, builder.toString())
                                                        }
                                                    }

                                                    if (char == '\\' && k < string.lastIndex - 2) {
                                                        builder.append(string[k + 1])
                                                        k += 2
                                                        continue
                                                    }
                                                    builder.append(char)
                                                    k++
                                                }
                                                // An unterminated quote keeps the opening quote in
                                                // the value, so x="abc stores "abc, and index ends
                                                // at the string's end.
                                                Pair(k, "\"" + builder.toString())
                                            }
                                        }

                                        // The name is the trimmed text between the semicolon and
                                        // the '=' at j.
                                        addParameter(parameters, string, paramStart, j, parsedValue.second)
                                        index = parsedValue.first
                                        // Restarting the outer scan where the value ended lets the
                                        // next ',' or ';' decide whether this header value
                                        // continues.
                                        continue@headerParsing
                                    }

                                    else -> j++
                                }
                            }

                            // j stops on the separator without consuming it, so the outer when
                            // handles that ',' or ';' next.
                            index = j
                        }

                        else -> index++
                    }
                }

                pos = index
            }

            return if (values.isInitialized()) values.value else emptyList()
        }

        // Drops pairs whose trimmed name is empty, as in "a;;b" or "a;=x", so stray separators add
        // nothing; a kept pair creates the lazy list on first use.
        fun addParameter(
            output: Lazy<MutableList<HeaderParam>>,
            input: String,
            paramStart: Int,
            paramEnd: Int,
            value: String,
        ) {
            val name = substringTrimmed(paramStart, paramEnd, input)

            if (name.isEmpty()) {
                return
            }

            val header = HeaderParam(name, value)
            output.value.add(header)
        }

        // Takes the half-open range from startIndex to endIndex and trims both ends; the indices
        // must be ordered and within value, or substring throws.
        fun substringTrimmed(
            startIndex: Int,
            endIndex: Int,
            value: String,
        ): String = value.substring(startIndex, endIndex).trim()
    }
}
