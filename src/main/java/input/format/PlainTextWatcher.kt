/*
 * Passes the field's text through unchanged: in every mode, configure does only the base setup and
 * convert returns the text as typed.
 */
package input.format

import android.widget.EditText

class PlainTextWatcher(
    private val mode: Int,
) : BaseTextWatcher() {

    override fun configure(editText: EditText) {
        when (mode) {
            0 -> {
                super.configure(editText)
            }

            else -> {
                super.configure(editText)
            }
        }
    }

    override fun convert(text: String): Any? {
        return when (mode) {
            0 -> text
            else -> text
        }
    }
}
