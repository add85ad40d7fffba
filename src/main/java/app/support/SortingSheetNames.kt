package app.support

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.components.AppCheckbox
import app.ui.exchange.WalletSortingState
import app.ui.theme.AppColors
import app.ui.theme.AppTypography
import kotlinx.coroutines.flow.StateFlow

/*
 * The balance sort sheet's (sortSheet's) names for its view model, its callbacks and the design
 * system's pieces.
 */

internal typealias SortingOptionCallback = app.ui.exchange.SortingOptionCallback
internal typealias BalanceFilterViewModel = app.ui.exchange.BalanceFilterViewModel

/** The view model's sorting state (whether zero balances are hidden), as the sheet collects it. */
@Suppress("UNCHECKED_CAST")
internal val BalanceFilterViewModel.uiState: StateFlow<WalletSortingState> get() = stateFlow as StateFlow<WalletSortingState>

internal val WalletSortingState.hideZeroBalances: Boolean get() = hideZeroBalancesChecked

/** The colour tokens (the palette's roles). */
val AppColors.tokens: AppColors get() = this

/** A row's selection checkbox. */
@Composable
fun SelectionCheckbox(modifier: Modifier = Modifier, checked: Boolean, onClick: () -> Unit) =
    AppCheckbox(checked = checked, onClick = onClick, modifier = modifier)

/** A tappable list row. */
fun Modifier.clickableRow(onClick: () -> Unit): Modifier = clickable(onClick = onClick)

/** The list divider. */
@Composable
fun Divider(modifier: Modifier = Modifier) = AppDivider(modifier)

/** A checkbox with its label in the body style. */
@Composable
fun CheckBoxRow(text: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit, modifier: Modifier = Modifier) =
    CheckBoxRow(text = text, checked = checked, onCheckedChange = onCheckedChange, modifier = modifier, style = AppTypography.body16)
