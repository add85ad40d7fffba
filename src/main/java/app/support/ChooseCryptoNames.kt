package app.support

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.buycrypto3.AssetItem
import app.buycrypto3.ChooseCryptoToBuyState
import app.buycrypto3.ResultState
import app.buycrypto3.UiAction

// The crypto chooser's state (app.buycrypto3) under the names its screen (ChooseCryptoToBuyKt.kt) reads.
val ChooseCryptoToBuyState.status: ResultState? get() = loading
val ChooseCryptoToBuyState.items: List<AssetItem> get() = assets

/** The chooser sheet's content: the asset list, its loading rows, or its error or empty screen. */
@Composable
fun renderChooseCryptoContent(state: ChooseCryptoToBuyState, modifier: Modifier?, onEvent: (UiAction) -> Unit) =
    ChooseCryptoToBuySuccess(state, modifier ?: Modifier, onEvent)

/** An asset's round currency icon. */
@Composable
fun AssetIcon(icon: StateScreenKt, modifier: Modifier) = ImageIcon(icon, modifier)

/** Takes the height a column has left (pushes what follows to its bottom). */
@Composable
fun ColumnScope.VerticalWeightSpacer(fill: Boolean) = Spacer(Modifier.weight(1f, fill))
