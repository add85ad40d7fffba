/*
 * Keeps a numeric field formatted as the user types, grouping the integer part by locale and
 * keeping at most decimalDigits digits after the locale's decimal separator. configure limits
 * input to digits and a single separator. onTextChanged then repairs the text one step at a time,
 * and each edit re-enters onTextChanged until the text is stable. convert returns either the text
 * or a number parsed with the same symbols.
 */
package input.format

import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.widget.EditText
import logging.logException
import app.support.parseLocalizedDouble
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

class NumberFormatWatcher(
    var decimalDigits: Int,
    private val mode: Int,
) : BaseTextWatcher() {

    /**
     * These default-locale symbols are shared by formatting, the key listener, the filter and
     * convert, so all of them agree on the separators.
     */
    private val formatSymbols = DecimalFormatSymbols()
    private val decimalFormat = DecimalFormat("#,###", formatSymbols)
    private val decimalSeparator = formatSymbols.decimalSeparator

    override fun configure(editText: EditText) {
        super.configure(editText)
        editText.inputType = InputType.TYPE_CLASS_NUMBER.or(InputType.TYPE_NUMBER_FLAG_DECIMAL)
        editText.keyListener = DigitsKeyListener.getInstance("0123456789" + decimalSeparator)
        // Replaces any filters the field had before with the single-separator filter alone.
        editText.filters = arrayOf<InputFilter>(SingleSeparatorFilter(decimalSeparator))
    }

    override fun onTextChanged(
        sequence: CharSequence?,
        start: Int,
        before: Int,
        count: Int,
    ) {
        super.onTextChanged(sequence, start, before, count)
        val editable: Editable? = sequence as? Editable
        editable?.let { text ->
            val isDeleting = count == 0
            var cleanString = sequence.toString()
            // Filters are lifted while the text is rewritten here.
            val oldFilters = text.filters
            // Cleared so the watcher's own edits pass unfiltered. The finally block restores the
            // filters even after the early returns. Nested passes save and restore the empty
            // array, and the outermost pass puts the real filters back.
            text.filters = arrayOf()
            try {
                // Each branch that edits returns at once, because its edit triggers another
                // onTextChanged with the new text.
                when {
                    // With decimalDigits 2, ".5" becomes "0.5". With decimalDigits 0, the leading
                    // separator is deleted instead.
                    cleanString.startsWith(decimalSeparator) -> {
                        if (decimalDigits > 0) {
                            text.insert(0, "0")
                        } else {
                            text.delete(0, 1)
                        }
                        return
                    }

                    // When decimals are allowed, a lone "0" that was just typed gets a separator
                    // appended, so "0" becomes "0.".
                    cleanString.startsWith('0') && cleanString.length == 1 && !isDeleting && decimalDigits > 0 -> {
                        text.append(decimalSeparator)
                        return
                    }

                    cleanString.count { it == decimalSeparator } > 1 -> {
                        // The last separator is removed, so "1.2.3" becomes "1.23".
                        val separatorIndex = cleanString.lastIndexOf(decimalSeparator)
                        text.delete(
                            separatorIndex,
                            separatorIndex + 1
                        )
                        return
                    }

                    cleanString.contains(decimalSeparator) -> {
                        val decimalSeparatorIndex = cleanString.indexOf(decimalSeparator)
                        // Example with decimalDigits 2: in "12.345" the separator is at index 2
                        // and the end index is 4. The length 6 exceeds 5, so the "5" is cut,
                        // giving "12.34". With 0, the end index is one before the separator, so
                        // "12.5" loses ".5".
                        val decimalsEndIndex = if (decimalDigits > 0) {
                            decimalSeparatorIndex + decimalDigits
                        } else {
                            decimalSeparatorIndex - 1 + decimalDigits
                        }
                        if (cleanString.length > decimalsEndIndex + 1) {
                            text.delete(decimalsEndIndex + 1, cleanString.length)
                            return
                        }
                    }
                }

                // Group the integer part; the decimal part is left as typed.
                if (cleanString.isNotBlank()) {
                    if (cleanString.contains(decimalSeparator)) {
                        val decimalSeparatorIndex = cleanString.indexOf(decimalSeparator)
                        cleanString = cleanString.substring(0, decimalSeparatorIndex)
                    }
                    try {
                        // Grouping separators left from earlier passes are stripped before
                        // reformatting. In an English locale, "1,2345" becomes 12345 and then
                        // "12,345". When the result already matches, no replace happens, and that
                        // ends the recursion.
                        val formattedString = decimalFormat.format(cleanString.filter { it.isDigit() }.toBigInteger())
                        if (cleanString != formattedString) {
                            text.replace(0, cleanString.length, formattedString)
                        }
                    } catch (e: Exception) {
                        logException(e)
                    }
                }
            } catch (e: Exception) {
                logException(e)
            } finally {
                text.filters = oldFilters
            }
        }
    }

    /**
     * Mode 0 returns the text with its grouping separators. Any other mode parses the text with
     * formatSymbols.
     */
    override fun convert(text: String): Any? {
        return when (mode) {
            0 -> text
            else -> text.parseLocalizedDouble(formatSymbols)
        }
    }
}
