/*
 * Converts between content items and form states according to kind. Kinds 0, 2 and 4 copy an
 * edited TextSpec, Email or Select back into the MediaItem, EmailContent or TextItem source. Kind
 * 1, kind 3 and any other value build that state from the source. A source or state that does not
 * match the kind throws ClassCastException.
 */
package app.conversation2

import app.conversation.model.ContentBase
import app.conversation.model.EmailContent
import app.conversation.model.MediaItem
import app.conversation.model.TextItem
import app.form.Email
import app.form.Select
import app.form.SelectOption
import app.form.TextSpec

// Maps between a form content model and its editor state; kind selects the direction and type.
class StateMapper(
    val source: ContentBase,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(state: Any?): Any? {

        when (kind) {
            0 -> {
                val r = source as MediaItem
                val t = (state as TextSpec).text
                // A null text becomes an empty string, so the content is never null.
                return r.copy(content = t ?: "")
            }
            1 -> {
                // Negative minimum lengths are clamped to 0
                val r = source as MediaItem
                // For example, a minLength of -3 gives a TextSpec minLength of 0, and 5 stays 5.
                val h = r.minLength
                val gl = TextSpec()
                    .copy(minLength = if (h < 0) 0 else h)
                    .copy(maxLength = r.maxLength)
                    .copy(label = r.label)
                    .copy(onDangerColor = r.onDangerColor)
                return gl.copy(text = r.text)
            }
            2 -> {
                val r = source as EmailContent
                val t = (state as Email).email
                // The edited email is stored in the to field, and a null email becomes an empty
                // string.
                return r.copy(to = t ?: "")
            }
            3 -> {
                val r = source as EmailContent
                return Email()
                    .copy(subject = r.label)
                    .copy(placeholder = r.placeholder)
                    .copy(email = r.email)
            }
            4 -> { // keep only the options whose name is selected in the state
                val s = state as Select
                val r = source as TextItem
                // For example, options a, b and c with selected labels [c, a] keep a and c, in
                // source order.
                return r.copy(
                    options = r.options.filter { it.name in s.select.map { it.label } }
                )
            }
            else -> {
                val r = source as TextItem
                // Each option's name goes to SelectOption's first argument and its value to the
                // second.
                return Select()
                    .copy(label = r.label)
                    .copy(placeholder = r.placeholder)
                    .copy(options = r.options.map { SelectOption(it.name, it.value) })
                    .copy(select = r.selectOptions.map { SelectOption(it.name, it.value) })
            }
        }
    }
}
