package ui.carousel

import android.text.InputFilter
import android.text.Spanned
import android.widget.EditText
import com.jalronex.core_ui.views.code.OtpCodeView

/**
 * The filter of one digit cell of [view]: a typed digit is stored in the view's items at the
 * cell's position, the cell takes the filled background and focus moves to the next cell; a
 * removed digit drops the items from this cell on. Either way the view's listener gets the code.
 */
class OtpInputFilter(
    private val view: OtpCodeView,
    private val item: EditText,
) : InputFilter {

    @Suppress("UNCHECKED_CAST")
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int,
    ): CharSequence? {
        val items = view.config.items as ArrayList<Any?>
        val index = view.indexOfChild(item)
        if (end <= start) {
            // A removal: the cell is empty again, and so are the cells after it.
            while (items.size > index) items.removeAt(items.size - 1)
            item.setBackgroundResource(view.config.textBackgroundId)
            view.codeListener?.onCodeChanged(view.text)
            return null
        }
        val digit = source.subSequence(start, end).lastOrNull { it.isDigit() } ?: return ""
        // A cell holds one digit, and cells are filled in order.
        if (dest.isNotEmpty() || index != items.size) return ""
        items.add(digit.toString())
        item.setBackgroundResource(view.config.textFilledBackgroundId)
        view.getChildAt(index + 1)?.requestFocus()
        view.codeListener?.onCodeChanged(view.text)
        return digit.toString()
    }
}
