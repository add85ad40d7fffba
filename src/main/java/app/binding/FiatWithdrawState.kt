/*
 * Holds the immutable screen state of the fiat withdraw form. Updaters replace it with copies:
 * FeeStateUpdater sets the fee and final amount, and WithdrawStateReducer kind 0 toggles the
 * description panel.
 */
package app.binding

import app.assets.ImageAsset
import app.keyboard.TextResolver
import app.percent.Percentage
import app.state.BaseState
import app.value.ValueSource
import com.jalronex.domain.entities.data.currency.Currency

/**
 * The fee is a ValueSource rather than a String so that it can be EmptyValue when the amount is
 * zero and the fee positive. isFinalAmountActive mirrors a final amount above zero. The ibans,
 * searchQuery and fiatRates fields have defaults, so callers may omit them.
 */
data class FiatWithdrawState(val title : TextResolver,
                             val header : TextResolver,
                             val headerCurrencyImageAsset : ImageAsset?,
                             val headerBalance : String,
                             val iban : TextResolver,
                             val amountChip : Percentage?,
                             val amount : String,
                             val rateAmount : String?,
                             val amountCurrency : Currency.Fiat?,
                             val amountError : TextResolver?,
                             val availableAmount : String,
                             val fee : ValueSource,
                             val finalAmount : String,
                             val isFinalAmountActive : Boolean,
                             val isAddDescriptionOpened : Boolean,
                             val description : String,
                             val continueEnabled: Boolean,
                             /** The wallet's withdraw accounts (null until loaded). */
                             val ibans: List<com.jalronex.domain.entities.data.wallet.FiatWithdrawIbanData>? = null,
                             /** The account search's text. */
                             val searchQuery: String = "",
                             /** The rates of the fiat currencies, as the rate source last sent them. */
                             val fiatRates: Any? = null) : BaseState()
