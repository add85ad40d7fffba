/*
 * Draws a PIN entry keypad in Compose. PinKeyboard builds a fixed list of twelve keys and lays it
 * out as a three-column lazy grid. It sends each key to a button composable chosen by the key's
 * type. A digit press hands the NumberKey itself to the caller, while delete and fingerprint
 * presses call callbacks that take no arguments. Each button's outer size comes from the shared
 * keySize, so every grid cell has the same footprint.
 */
package app.wallet.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.draw.ResourceId
import app.support.renderIconFromSource
import app.support.painter as toPainter
import app.ui.theme.AppColors
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography

/**
 * Float holding a dp value, so 80f becomes 80.dp in every button, keeping all cells the same size.
 */
internal val keySize = 80f

@Composable
fun DeleteButton(
    key: DeleteKey,
    onClick: () -> Unit
) {
    // The whole 80dp box is the tap target, and a null indication means a press shows no ripple;
    // the test tag lets UI tests find this key.
    Box(
        modifier = Modifier
            .size(keySize.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            )
            .testTag("pin_delete"),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = key.iconSource.toPainter(),
            contentDescription = null
        )
    }
}

@Composable
fun PinSpacer() {
    // Fills a slot with a key-sized gap, so 0 stays in the middle column when no fingerprint key
    // is shown.
    Spacer(
        modifier = Modifier.size(keySize.dp)
    )
}

@Composable
fun FingerprintButton(
    key: FingerprintKey,
    onClick: () -> Unit
) {
    // The outer box keeps the 80dp cell size, but only the inner 40dp circle reacts to taps.
    Box(
        modifier = Modifier
            .size(keySize.dp),
        contentAlignment = Alignment.Center
    ) {
        // The clip comes before the background, so the RectangleShape fill is cut to a circle.
        Box(
            modifier = Modifier
                .clip(CircleShape)
                .size(40.dp)
                .background(AppColors.keyBackground, RectangleShape)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onClick
                ),
            contentAlignment = Alignment.Center
        ) {
            // The icon is drawn at 20dp, tinted with the theme tint read from the composition
            // local.
            key.iconSource.renderIconFromSource(
                modifier = Modifier.size(20.dp),
                tint = LocalAppColors.current.tint
            )
        }
    }
}

@Composable
fun NumberButton(
    key: NumberKey,
    onClick: (NumberKey) -> Unit
) {
    Box(
        contentAlignment = Alignment.Center
    ) {
        // The circle is a full keySize wide, unlike the smaller fingerprint circle, and its test
        // tag carries the digit, for example pin_key_7.
        Box(
            modifier = Modifier
                .clip(CircleShape)
                .size(keySize.dp)
                .background(AppColors.keyBackground, RectangleShape)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { onClick(key) }
                .testTag("pin_key_${key.value}"),
            contentAlignment = Alignment.Center
        ) {
            BasicText(
                text = key.label,
                style = LocalAppTypography.current.heading30
            )
        }
    }
}

@Composable
fun PinKeyboard(
    onDigitClick: (NumberKey) -> Unit,
    onDeleteClick: () -> Unit,
    onFingerprintClick: () -> Unit,
    modifier: Modifier,
    showFingerprint: Boolean
) {
    // 3x4 keypad: digits 1-9, fingerprint or empty slot, 0, delete
    val keys = remember(showFingerprint) {
        // Keyed on showFingerprint, so the list is only rebuilt when that flag changes.
        buildList<PinKey> {
            for (i in 1..9) {
                add(NumberKey("$i", i))
            }
            // This is the tenth entry, which lands in the bottom-left cell of the 3-column grid.
            if (showFingerprint) {
                add(FingerprintKey(ResourceId(2131231116)))
            } else {
                add(EmptyKey)
            }
            // The eleventh entry goes in the bottom-middle cell, with delete after it in the
            // bottom-right.
            add(NumberKey("0", 0))
            add(DeleteKey(ResourceId(2131231066)))
        }
    }

    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = modifier,
        contentPadding = PaddingValues(0.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // No item keys are given, so the grid tracks each cell by its position in the list.
        items(items = keys) { key ->
            when (key) {
                is NumberKey -> NumberButton(key, onDigitClick)
                is FingerprintKey -> FingerprintButton(key, onFingerprintClick)
                is DeleteKey -> DeleteButton(key, onDeleteClick)
                // EmptyKey is matched by equality, not with is, and draws the spacer.
                EmptyKey -> PinSpacer()
            }
        }
    }
}
