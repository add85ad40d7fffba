package app.support

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.core4.RiskManager
import app.draw.ResourceId
import app.event.TxOnHoldState
import app.keyboard.KeyboardVisibilityListener
import app.ui.navigation2.BaseBindingFragment
import app.ui.navigation2.BaseScreenFragment
import app.ui.navigation2.StateContainerFragment
import app.ui.theme.AppColors
import app.ui.theme.AppTypography
import app.ui.theme.Spacing
import java.io.EOFException
import okio.Buffer

@Composable
fun ShowStatusMessage(
    icon: CurrencyUiModel?,
    hashCode:String,
    statusMessage: String,
) {

        AppText(
            text = stringResource(R.string.transaction_status_label),
            style = AppTypography.label14
        )

        sizedSpacer(height = 8f)

        Row(
            modifier = Modifier.fillMaxWidth()
                .height(48.dp)
                .background(AppColors.surface, shape = Spacing.space8),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            icon?.let {
                ImageIcon(
                    it,
                    Modifier.padding(start = 12.dp).size(24.dp)
                )
            }

            sizedSpacer(width = 6f)

            AppText(text = hashCode, style = AppTypography.label12Bold)

            // Filling the rest of the row with end-aligned text pushes the status to the right
            // edge, after the code.
            AppText(
                text = statusMessage,
                modifier = Modifier.fillMaxWidth().padding(
                    end = 16.dp
                ),
                style = AppTypography.subtitle22,
                textAlign = TextAlign.End
            )

        }

}


@Composable
fun SupportScreen(
    state: TxOnHoldState,
    onBackClicked: () -> Unit,
    onSupportClicked: () -> Unit,
    onAddInfoClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = Modifier.fillMaxSize().background(AppColors.background)
            .withThirdOffset(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ImageIcon(
            ResourceId(R.drawable.ic_close_circle),
            Modifier.padding(start = 16.dp, top = 12.dp)
                .size(32.dp)
                .clickable(onClick = onBackClicked)
        )
        sizedSpacer(height = 12f)
        divider()
        val scrollState = rememberScrollState()
        // weight(1f) gives the scrolling part only the height left below the close icon, so the
        // icon stays fixed while the content scrolls.
        Column(
            modifier = Modifier.fillMaxWidth().weight(1f)
                .padding(horizontal = 16.dp)
                .verticalScroll(scrollState)
        ) {
            sizedSpacer(height = 16f)
            AppText(
                text = stringResource(R.string.support_tx_on_hold_info_title).uppercase(),
                style = AppTypography.heading38
            )

            sizedSpacer(height = 16f)

            AppText(
                text = stringResource(R.string.support_tx_on_hold_info_label),
                style = AppTypography.label14
            )

            sizedSpacer(height = 24f)

            ShowStatusMessage(
                icon = state.currencyIconSource,
                hashCode = state.currencyCode,
                statusMessage = state.amountText,
            )

            sizedSpacer(height = 24f)

            divider()

            sizedSpacer(height = 24f)

            AppText(
                text = stringResource(R.string.support_tx_on_hold_info_description),
                style = AppTypography.body16
            )

            sizedSpacer(height = 24f)

            divider()

            state.list.forEach {
                ListItem(
                    icon = it.iconSource,
                    headline = it.titleProvider.invoke(),
                    subHeadline = it.valueProvider.invoke(),
                    backgroundColor = Color.Transparent
                )

                divider()
            }

            sizedSpacer(height = 16f)
            AppText(
                text = stringResource(R.string.support_tx_on_hold_support_option),
                modifier = Modifier.padding(16.dp)
                    .align(Alignment.CenterHorizontally)
                    .clickable(onClick = onSupportClicked),
                style = AppTypography.body15
            )

            divider()

            sizedSpacer(height = 8f)
            LabeledButton(
                modifier = Modifier.fillMaxWidth(),
                label = stringResource(R.string.support_tx_on_hold_button),
                onLabeledButtonClick = onAddInfoClicked
            )
            sizedSpacer(height = 16f)
        }
    }
}

fun BaseScreenFragment.observeKeyboard(
    view: Array<View>,
    onStateChanged: (Boolean) -> Unit,
): RiskManager {
    // The fragment view exists only between onCreateView and onDestroyView, so calling this
    // outside that window throws.
    val fragmentView = this.view ?: throw NullPointerException("You can`t observe keyboard with view equals null")
    val keyboardObserver = RiskManager(fragmentView)
    // Keyboard changes reach the callback only while one of the given views has focus. With an
    // empty array it is never called.
    val listener: (Boolean) -> Unit = { isOpened ->
        if (view.any { it.hasFocus() }) onStateChanged(isOpened)
    }
    (keyboardObserver.visibilityListener as KeyboardVisibilityListener?)?.onVisibilityChanged = listener
    // If the observer has no visibility listener, nothing is attached and the callback never
    // fires.
    return keyboardObserver
}

// Looks at up to 16 code points of the first 64 bytes without consuming the buffer.
fun Buffer.isTextContent(): Boolean = try {
    // Copying into a separate buffer leaves this buffer unread, so the caller can still consume
    // the whole body afterwards.
    Buffer().let { prefix ->
        val initialSize = size
        // At most 64 bytes are copied: a 10-byte buffer copies 10, a 500-byte buffer copies 64.
        copyTo(prefix, 0L, if (initialSize <= 64) initialSize else 64L)
        repeat(16) {
            // A buffer that runs out before 16 code points counts as text, so an empty buffer
            // returns true.
            if (prefix.exhausted()) return true
            val codePoint = prefix.readUtf8CodePoint()
            // Newline, tab and carriage return are control characters but also whitespace, so they
            // still count as text.
            if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) return false
        }
    }
    true
} catch (exception: EOFException) {
    false
}

fun Fragment.addFragmentToParent(
    fragment: BaseScreenFragment,
    fragmentManager: FragmentManager = parentFragmentManager,
) {
    // The default manager is read when this is called, which requires this fragment to be attached
    // to a parent.
    fragmentManager.beginTransaction().apply {
        replace(R.id.fragmentContainerView, fragment)
        // The back stack entry is named after the fragment class, so Back returns to the fragment
        // that was replaced.
        addToBackStack(fragment::class.simpleName)
        commit()
    }
}

fun StateContainerFragment.addFragment(
    fragment: BaseBindingFragment,
    fragmentManager: FragmentManager
) {
    // Nothing is added to the back stack, so Back cannot return to the fragment this replaces.
    fragmentManager.beginTransaction().apply {
        replace(R.id.fragmentContainerView, fragment)
        commit()
    }
}
