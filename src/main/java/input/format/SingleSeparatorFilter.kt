package input.format

import android.text.InputFilter
import android.text.Spanned

class SingleSeparatorFilter(
    private val separator: Char,
) : InputFilter
{

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int,
    ): CharSequence? {
        // Counts separators in the text as it would be after the edit, so a paste holding two
        // separators is refused too.
        val newInput = StringBuilder(dest)
        newInput.replace(dstart, dend, source.subSequence(start, end).toString())
        return if (newInput.count { it == separator } <= 1) {
            // At most one separator: accept the input unchanged.
            null
        } else {
            // A second separator would appear: drop the input.
            ""
        }
    }
}
