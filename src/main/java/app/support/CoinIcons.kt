package app.support

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A currency's coin icon ([resId], its icon source), in the form the trade-only screen's rows call. */
@Composable
fun EdgeEffectIcon(resId: CurrencyUiModel, modifier: Modifier = Modifier) = ImageIcon(resId, modifier)
