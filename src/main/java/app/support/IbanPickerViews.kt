/*
 * Builds a Compose sheet that lists the IBANs in an IbanPickerState, and offers View helpers for
 * closing the soft keyboard, toggling visibility, debounced clicks, delayed focus and loading an
 * icon from a resource or a URL. The sheet holds no state of its own and reports a close tap or a
 * picked IBAN only through its callbacks. The plain functions and the IbanPickerViews object
 * forward to the extension functions, giving an argument form of the same calls.
 */
package app.support

import androidx.fragment.app.Fragment
import androidx.compose.material3.Text

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.draw.ResourceId
import app.draw.Url as UrlPlaceholder
import logging.logException
import app.theme.AppFont
import app.ui.util.FocusRunnable
import app.ui3.DebouncedClickListener
import app.withdraw.ibanpicker.IbanPickerItem
import app.withdraw.ibanpicker.IbanPickerState
import app.withdraw.ibanpicker.IbanItem as TransactionInstrument
import app.withdraw.ibanpicker.ibans
import app.withdraw.ibanpicker.id
import com.bumptech.glide.Glide

@Composable
internal fun IbanPickerSheet(
    modifier: Modifier = Modifier,
    state: IbanPickerState,
    onCloseClick: () -> Unit,
    onIbanPicked: (TransactionInstrument) -> Unit
) {
    // Outer padding frames the sheet, and the larger top inset sits above the title row.
    Column(modifier = modifier.fillMaxWidth().padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 16.dp) ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Text(
                stringResource(R.string.choose_your_iban),
                style = AppFont.BodyL(),
                modifier = Modifier.testTag("title_text"),
            )

            // Only the 24dp icon area is clickable, and a tap calls onCloseClick without closing
            // anything itself.
            IconSourceImage(
                ResourceId(R.drawable.ic_close),
                modifier = Modifier
                    .size(24.dp)
                    .clickable { onCloseClick() }
                    .testTag("close_image_button")
            )
        }

        VerticalSpace(height = 12.dp)

        Text(
            stringResource(R.string.choose_which_iban_that_only_support_sepa_sct),
            style = AppFont.BodyS(),
            modifier = Modifier.testTag("description_text")
        )

        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(0.dp),
    ) {
            // Each row is keyed by its id so Compose can keep row state across list changes;
            // Compose requires these keys to be unique within the list, so two IBANs sharing an id
            // would fail at runtime.
            items(
                items = state.ibans,
                key = {
                    it.id
                },
            ) { instrument ->
                IbanPickerItem(
                    instrument = instrument,
                    onClick = { onIbanPicked(instrument) },
                )
            }
        }
    }
}

internal fun View.hideKeyboard() {
    // Focus is cleared before the keyboard is hidden, so the view no longer holds input focus even
    // if the hide call below fails.
    clearFocus()
    try {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(windowToken, 0)
    } catch (error: Exception) {
        // Any failure is logged and swallowed, so callers never see an exception from hiding the
        // keyboard.
        logException(this, error)
    }
}

internal fun View.hideView() {
    // Visibility is written only when it differs, so a view that is already gone is left
    // untouched.
    if (visibility != View.GONE) {
        visibility = View.GONE
    }
}

internal fun View.showView() {
    if (visibility != View.VISIBLE) {
        visibility = View.VISIBLE
    }
}

/** The call form that names the view as an argument (MainActivity's). */
@JvmName("hideViewOf")
internal fun hideView(view: View) = view.hideView()

@JvmName("showViewOf")
internal fun showView(view: View) = view.showView()

internal fun View.setOnClickAction(block: () -> Unit) {
    // setOnClickListener replaces any listener set before, so only the latest block runs.
    setOnClickListener(DebouncedClickListener(block))
}

internal fun AppCompatImageView.loadIconSource(iconSource: CurrencyUiModel) {
    when (iconSource) {
        is ResourceId -> setImageResource(iconSource.resourceId)
        is UrlPlaceholder -> {
            val request = Glide.with(this).load(iconSource.url)
            // Preloads the image, then shows it in this view with the placeholder
            request.preload()
            // The non-null assertion throws if a URL icon carries no placeholder id, so every such
            // icon must supply one.
            request.placeholder(iconSource.placeholderResId!!)
            request.into(this)
        }
    }
}

internal fun View.requestFocusDelayed() {
    requestFocus()
    // The view takes focus at once, and FocusRunnable runs against it 250 ms later on the view's
    // message queue.
    postDelayed(FocusRunnable(this), 250)
}

/** The picker's view helpers as the adapters call them, by this file's name. */
object IbanPickerViews {
    fun loadIconSource(view: AppCompatImageView, iconSource: CurrencyUiModel) = view.loadIconSource(iconSource)
}

/** A screen's form of View.hideKeyboard: closes the keyboard that [view] (one of its views) holds. */
fun Fragment.hideKeyboard(view: View?) {
    // Does nothing when view is null.
    view?.hideKeyboard()
}
