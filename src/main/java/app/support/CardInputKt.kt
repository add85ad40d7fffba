/*
 * Picks the card-form input to show for a key, and adds two small helpers: a pager's pixel offset
 * from its first page and the index of a single type bit. CardInputField gets its view model from
 * a factory built on the injector. It then either hands the whole model to CardNumberInput or
 * passes its state, style, callbacks and a type-based test tag to renderRememberMeForm.
 */
package app.support

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import app.card.input.CardInputViewModel
import app.card.input.CardInputViewModelFactory
import app.cardform.cvv.CvvViewModel
import app.cardform.expiry.ExpiryDateViewModel
import app.cardform.holder.CardHolderNameViewModel
import app.cardform.number.CardNumberViewModel
import app.cardform.ui.CardNumberInput
import kotlin.math.roundToLong

@Composable
fun CardInputField(
    injector: CardInjector,
    key: String
) {
    val factory = CardInputViewModelFactory(injector)
    // The key gives each distinct key its own view model instance in the owner's store, and
    // reusing a key returns that same instance across recompositions.
    val viewModel: CardInputViewModel = viewModel<CvvViewModel>(
        key = "CVVViewModel-$key",
        factory = factory
    )
    // The tag depends on the runtime class of the view model, and a class outside these four gets
    // no tag.
    val testTag = when (viewModel) {
        is CardNumberViewModel -> "card_number_input"
        is CardHolderNameViewModel -> "card_holder_name_input"
        is ExpiryDateViewModel -> "expiry_date_input"
        is CvvViewModel -> "cvv_input"
        else -> null
    }
    if (viewModel is CardNumberViewModel) {
        CardNumberInput(viewModel)
    } else {
        // Every other input goes through the shared form renderer, which gets bound member
        // references so that value and focus events reach this view model.
        val inputState = viewModel.inputState
        val inputStyle = viewModel.inputStyle
        val onFocusChanged = viewModel::onFocusChanged
        val onValueChange = viewModel::onValueChange
        renderRememberMeForm(
            inputState,
            inputStyle,
            onValueChange,
            onFocusChanged,
            testTag
        )
    }
}

/**
 * Returns the scroll offset of the pager counted from its first page, in pixels.
 */
internal fun PagerState.currentAbsoluteScrollOffset(): Long =
    currentPage.toLong() * pageSizeWithSpacing +
        (currentPageOffsetFraction * pageSizeWithSpacing).roundToLong()

/**
 * Maps a single type bit (1 shl n, n from 0 to 9) to its index n.
 */
fun typeIndex(type: Int): Int = when (type) {
    // For example, 8 is 1 shl 3, so it gives 3; any other value, such as 0, 3 or 1024, falls to
    // the throwing branch.
    1 -> 0
    2 -> 1
    4 -> 2
    8 -> 3
    16 -> 4
    32 -> 5
    64 -> 6
    128 -> 7
    256 -> 8
    512 -> 9
    else -> throw IllegalArgumentException("type needs to be >= FIRST and <= LAST, type=$type")
}
