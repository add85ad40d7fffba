package app.support

import android.content.Context
import android.widget.Toast
import com.jalronex.application.R

/**
 * The copy action of a copyable transaction detail row, in the form the row calls it: copies
 * [value] under [name] and confirms with a short "copied" message. The row's [onEvent] takes the
 * screen's button events only, so the copy is not reported through it.
 */
fun copyToClipboard(context: Context, name: String, value: String, onEvent: Function1<*, Unit>) {
    context.copyToClipboard(name, value)
    Toast.makeText(context, R.string.message_copy_success, Toast.LENGTH_SHORT).show()
}
