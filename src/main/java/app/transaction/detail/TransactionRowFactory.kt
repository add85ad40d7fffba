/*
 * Turns one transaction and its exchange rates into the ordered list of detail rows for a
 * transaction screen. The factory is built with the transaction, three RateData values (current,
 * at-transaction and fee), a compact flag and where the screen was opened from. buildRows walks
 * the requested row kinds in order, maps each to a Text or Link state, and silently drops rows
 * whose data the transaction lacks. The staking amount rows go through buildAmountRow, and
 * formatFiat places a fiat symbol according to the currency's writing direction.
 */
package app.transaction.detail

import com.jalronex.application.R

import androidx.annotation.AnyRes
import app.currency.ui.getAccountUrl
import app.currency.ui.getTransactionUrlFor
import app.currency2.CurrencyFormatter
import app.datetime.DateFormat
import app.keyboard.ErrorText
import app.keyboard.StringResource
import app.support.ViewHelpers
import app.support2.ellipsizeMiddle
import app.support2.getStatusLabelRes
import app.support2.orZero
import app.support2.toTitleCase
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.rate.RateData
import com.jalronex.domain.entities.data.staking.Staking
import com.jalronex.domain.entities.data.transaction.Transaction
import com.jalronex.domain.enums.crypto.CryptoCurrencyCode
import com.jalronex.domain.enums.currency.CurrencyDirection
import com.jalronex.domain.enums.transaction.TransactionStatus
import com.jalronex.domain.enums.transaction.TransactionType
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.format
import kotlinx.datetime.format.FormatStringsInDatetimeFormats
import kotlinx.datetime.format.byUnicodePattern
import kotlinx.datetime.toLocalDateTime

/**
 * The three rates have separate roles. currentRateData prices the Amount and CurrentValue rows and
 * the fiat part of buildAmountRow. transactionRateData drives AmountFiat, non-exchange Price,
 * RewardsFiat and the fiat currency in buildAmountRow. feeRateData converts only the fee. compact
 * and openedFrom change only titles and labels for exchanges.
 */
class TransactionRowFactory(
	private val transaction: Transaction,
	private val currentRateData: RateData,
	private val transactionRateData: RateData,
	private val feeRateData: RateData,
	private val compact: Boolean,
	private val openedFrom: OpenedFrom,
) {

	/**
	 * The opt-in is required by byUnicodePattern in the date rows. The result keeps the order of
	 * the vararg and repeats a row if its kind is passed twice. An empty vararg gives an empty
	 * list.
	 */
	@OptIn(FormatStringsInDatetimeFormats::class)
	fun buildRows(vararg type: TransactionDetailRow): ArrayList<TransactionState> {
		val result = ArrayList<TransactionState>()
		// Inside this lambda, return@forEach acts like continue. It skips only the current row
		// kind and moves on to the next one.
		type.forEach { rowType ->
			val item: TransactionState? = when (rowType) {
				TransactionDetailRow.Status -> {
					// A finished exchange viewed from order history or the exchange screen reads
					// as completed. Every other case uses the generic label lookup with limitOrder
					// set.
					val status =
						if (transaction is Transaction.Exchange && transaction.status == TransactionStatus.DONE
							&& ViewHelpers.isFromOrderHistoryOrExchange(transaction, openedFrom)
						) {
							R.string.profile_transaction_status_completed
						} else {
							getStatusLabelRes(transaction.status, limitOrder = true)
						}
					Text(
						drawableId = R.drawable.ico_check_circle_line_16,
						titleTextProvider = StringResource(R.string.profile_transaction_title_status),
						valueTextProvider = StringResource(status),
						highlighted = false,
					)
				}


				TransactionDetailRow.Amount -> {
					// The amount shown is gross, including the fee. For example, amount 1.5 plus
					// fee 0.01 shows 1.51, and the bracketed fiat price is 1.51 times the current
					// rate, or 0 when no rate is known.
					val amount = transaction.amount + transaction.fee
					val price = amount * (currentRateData.rate ?: 0.0)
					Text(
						drawableId = R.drawable.ico_coin_line_16,
						titleTextProvider = StringResource(R.string.profile_transaction_title_amount),
						valueTextProvider = ErrorText(
							CurrencyFormatter.formatWithCode(
								amount = amount,
								currency = transaction.currency,
							)
						),
						additionalValueTextProvider = ErrorText("(${CurrencyFormatter.formatWithSymbol(price, currentRateData.targetCurrency)})"),
						highlighted = false,
					)
				}

				TransactionDetailRow.AmountFiat -> {
					// Without a rate from the transaction's time there is nothing to convert, so
					// the row is dropped.
					val rate = transactionRateData.rate ?: return@forEach
					val targetCurrency = transactionRateData.targetCurrency
					// Buy and Sell use their stored fiat amount. The listed transfer-like and
					// exchange subtypes convert amount times the historical rate. Any other
					// subtype, or a null stored value, drops the row.
					val fiatAmount: Double = when (transaction) {
						is Transaction.Buy -> transaction.fiatAmount

						is Transaction.Sell -> transaction.fiatAmount

						is Transaction.Transfer,
						is Transaction.TransferInternal,
						is Transaction.Exchange,
						is Transaction.Stake,
						is Transaction.Deposit -> transaction.amount * rate

						else -> null
					} ?: return@forEach

					// The type check is a second filter: a type in neither list drops the row even
					// when a fiat amount was found.
					val icon = when (transaction.type) {
						TransactionType.BUY,
						TransactionType.SELL,
						TransactionType.EXCHANGE,
						-> R.drawable.ico_wallet_line_16

						TransactionType.TRANSFER,
						TransactionType.TRANSFER_INTERNAL,
						TransactionType.CHALLENGE_REWARD,
						TransactionType.STAKE,
						TransactionType.SWAP,
						-> R.drawable.ico_info_sell_16

						else -> null
					} ?: return@forEach

					// Transfer-like types get the plain fiat title. Whatever else passed the icon
					// check (BUY, SELL, EXCHANGE) is labelled as a total.
					val title = when (transaction.type) {
						TransactionType.TRANSFER,
						TransactionType.TRANSFER_INTERNAL,
						TransactionType.CHALLENGE_REWARD,
						TransactionType.STAKE,
						TransactionType.SWAP,
						-> R.string.profile_transaction_title_amount_fiat

						else -> R.string.profile_transaction_title_total_amount_fiat
					}

					// This uses the same split as the title: transfer-like types show a currency
					// symbol, totals show a currency code.
					val price = when (transaction.type) {
						TransactionType.TRANSFER,
						TransactionType.TRANSFER_INTERNAL,
						TransactionType.CHALLENGE_REWARD,
						TransactionType.STAKE,
						TransactionType.SWAP,
						-> CurrencyFormatter.formatWithSymbol(fiatAmount, targetCurrency)

						else -> CurrencyFormatter.formatWithCode(fiatAmount, targetCurrency)
					}

					Text(
						drawableId = icon,
						titleTextProvider = StringResource(title),
						valueTextProvider = ErrorText(price),
						highlighted = false,
					)
				}

				TransactionDetailRow.CurrentValue -> {
					// Unlike the Amount row, this values only the net amount, without the fee, at
					// the current rate.
					val targetCurrency = currentRateData.targetCurrency
					val value = CurrencyFormatter.formatWithCode(
						currentRateData.rate.orZero() * transaction.amount,
						targetCurrency,
					)
					Text(
						drawableId = R.drawable.ico_coin_line_16,
						titleTextProvider = StringResource(R.string.profile_transaction_title_current_value),
						valueTextProvider = ErrorText(value),
						highlighted = false,
					)
				}

				TransactionDetailRow.Fee -> {
					// A fee of zero or below shows the no-fee text and sets isValue2Red. An
					// exchange may charge its fee in a separate feeCurrency; otherwise the
					// transaction's own currency is used.
					val isZero = transaction.fee <= 0.0
					val feeCurrency =
						(transaction as? Transaction.Exchange)?.feeCurrency ?: transaction.currency
					val targetCurrency = feeRateData.targetCurrency
					val fee = if (!isZero) {
						ErrorText(
							CurrencyFormatter.formatWithCode(
								amount = transaction.fee,
								currency = feeCurrency,
							) ?: ""
						)
					} else {
						StringResource(R.string.profile_transaction_no_fee)
					}

					// The bracketed conversion appears only for a positive fee in a currency other
					// than the fee-rate target, so a value is never repeated in the same currency.
					// For example, fee 0.002 at rate 30000 gives a converted sum of 60.
					val label = if (!isZero && !feeCurrency.isSame(targetCurrency)) {
						val sum = transaction.fee * feeRateData.rate.orZero()
						ErrorText("(" + CurrencyFormatter.formatWithSymbol(sum, targetCurrency) + ")")
					} else null

					Text(
						drawableId = R.drawable.ico_coin_line_16,
						titleTextProvider = StringResource(R.string.profile_transaction_title_fee),
						valueTextProvider = fee,
						additionalValueTextProvider = label,
						isValue2Red = isZero,
						highlighted = false,
					)
				}

				// Title precedence: a compact exchange keeps the default title first. Next, an
				// exchange opened from order history or the exchange screen says initiated, and a
				// challenge reward says received at. The timestamp is epoch milliseconds, shown in
				// the device's current time zone.
				TransactionDetailRow.Datetime -> Text(
					drawableId = R.drawable.ico_calendar_line_16,
					titleTextProvider = StringResource(
						// executed exchanges keep the default date title
						if (transaction is Transaction.Exchange && compact) {
							R.string.profile_transaction_title_date_time
						} else if (transaction is Transaction.Exchange
							&& ViewHelpers.isFromOrderHistoryOrExchange(transaction, openedFrom)
						) {
							R.string.profile_transaction_title_initiated
						} else if (transaction is Transaction.ChallengeReward) {
							R.string.profile_transaction_title_received_at
						} else {
							R.string.profile_transaction_title_date_time
						}
					),
					valueTextProvider = ErrorText(
						Instant.fromEpochMilliseconds(transaction.timestamp)
							.toLocalDateTime(TimeZone.currentSystemDefault())
							.format(LocalDateTime.Format { byUnicodePattern(DateFormat.DD_MM_YYYY_HH_MM.pattern) })
					),
					highlighted = false,
				)

				TransactionDetailRow.ExecutedDateTime -> {
					// Only exchanges that carry a terminatedAt time get a completion row.
					val finishedAt = (transaction as? Transaction.Exchange)?.terminatedAt ?: return@forEach

					Text(
						drawableId = R.drawable.ico_calendar_line_16,
						titleTextProvider = StringResource(R.string.profile_transaction_title_completed),
						valueTextProvider = ErrorText(
							Instant.fromEpochMilliseconds(finishedAt)
								.toLocalDateTime(TimeZone.currentSystemDefault())
								.format(LocalDateTime.Format { byUnicodePattern(DateFormat.DD_MM_YYYY_HH_MM.pattern) })
						),
						highlighted = false,
					)
				}

				TransactionDetailRow.Address -> {
					// Each subtype shows its counterpart address. An internal transfer shows the
					// receiver when sending and the sender when receiving. Subtypes without an
					// address, or a null address, drop the row.
					val address = when (transaction) {
						is Transaction.TransferInternal ->
							if (transaction.direction.isSend) {
								transaction.receiverAddress
							} else {
								transaction.senderAddress
							}
						is Transaction.Transfer -> transaction.receiverAddress
						is Transaction.Buy -> transaction.receiverAddress
						is Transaction.Sell -> transaction.address
						is Transaction.Exchange -> transaction.correspondentAddress
						is Transaction.Deposit -> transaction.senderAddress
						else -> null
					} ?: return@forEach

					// Crypto addresses link to the currency's account URL, while fiat currencies
					// get an empty link.
					Link(
						drawableId = R.drawable.ico_map_pin_line_16,
						titleTextProvider = StringResource(R.string.profile_transaction_title_address),
						valueTextProvider = ErrorText(ellipsizeMiddle(address)),
						link = when (val currency = transaction.currency) {
							is Currency.Crypto -> currency.getAccountUrl(address)
							is Currency.Fiat -> ""
						}
					)
				}

				TransactionDetailRow.TxId -> {
					// Pending transactions never show a tx id, and neither does a transaction
					// whose id is null.
					if (transaction.status == TransactionStatus.PENDING) return@forEach
					val transactionId = transaction.transactionId ?: return@forEach
					Link(
						drawableId = R.drawable.ico_card_text_16,
						titleTextProvider = StringResource(R.string.profile_transaction_title_tx_id),
						valueTextProvider = ErrorText(ellipsizeMiddle(transactionId)),
						link = transaction.currency.getTransactionUrlFor(transactionId),
					)
				}

				TransactionDetailRow.OrderId -> {
					val orderId = transaction.orderId
					// A blank order id, including one that is only whitespace, drops the row.
					if (orderId.isBlank()) return@forEach
					Text(
						drawableId = R.drawable.ico_card_text_16,
						titleTextProvider = StringResource(R.string.profile_transaction_title_order_id),
						valueTextProvider = ErrorText(orderId),
						highlighted = true,
					)
				}

				TransactionDetailRow.Description -> {
					if (transaction.description.isBlank()) return@forEach
					Text(
						drawableId = R.drawable.ico_note_line_16,
						titleTextProvider = StringResource(R.string.common_title_description),
						valueTextProvider = ErrorText(transaction.description),
						highlighted = false,
					)
				}

				TransactionDetailRow.Price -> {
					// Exchanges show their own stored rate, quoted as correspondent/currency.
					// Other transactions show the historical rate, quoted as target/source. In
					// compact mode the exchange title becomes executed at.
					if (transaction is Transaction.Exchange) {
						val correspondentCurrency = transaction.correspondentCurrency
						val currency = transaction.currency
						// The formatted rate is non-null only when both the rate and the
						// correspondent currency exist, so the row is dropped if either is
						// missing.
						val rate = transaction.rate?.let {
							correspondentCurrency?.let { correspondent ->
								CurrencyFormatter.formatCurrency(
									correspondent,
									it.toDouble(),
									true
								)
							}
						} ?: return@forEach
						val rateString = "$rate ${correspondentCurrency?.systemCode}/${currency.systemCode}"
						Text(
							drawableId = R.drawable.ico_circle_left_right_line_16,
							titleTextProvider = StringResource(
								if (compact) {
									R.string.profile_transaction_title_executed_at
								} else {
									R.string.common_title_price
								}
							),
							valueTextProvider = ErrorText(rateString),
						)
					} else {
						// The rate is formatted in the target currency, so the number reads as
						// target units per one source unit.
						val rate = transactionRateData.rate?.let {
							CurrencyFormatter.formatCurrency(
								transactionRateData.targetCurrency,
								it,
								true
							)
						} ?: return@forEach
						val sourceCurrency = transactionRateData.sourceCurrency
						val targetCurrency = transactionRateData.targetCurrency

						val rateString = "$rate ${targetCurrency.systemCode}/${sourceCurrency.systemCode}"
						Text(
							drawableId = R.drawable.ico_circle_left_right_line_16,
							titleTextProvider = StringResource(R.string.profile_transaction_title_current_exchange_rate),
							valueTextProvider = ErrorText(rateString),
							highlighted = false,
						)
					}
				}

				TransactionDetailRow.Provider -> {
					// Only Buy, Exchange and Sell carry a provider. It is shown title-cased, and
					// the row is dropped when it is null.
					val provider = when (transaction) {
						is Transaction.Buy -> transaction.provider
						is Transaction.Exchange -> transaction.provider
						is Transaction.Sell -> transaction.provider
						else -> null
					} ?: return@forEach

					Text(
						drawableId = R.drawable.ico_bank_line_16,
						titleTextProvider = StringResource(R.string.profile_transaction_title_provider),
						valueTextProvider = ErrorText(provider.toTitleCase()),
						highlighted = false,
					)
				}

				TransactionDetailRow.ProviderTxId -> {
					// This has the same subtype rule as Provider. The row is highlighted like the
					// other identifier rows.
					val providerTransactionId = when (transaction) {
						is Transaction.Buy -> transaction.providerTransactionId
						is Transaction.Exchange -> transaction.providerTransactionId
						is Transaction.Sell -> transaction.providerTransactionId
						else -> null
					} ?: return@forEach

					Text(
						drawableId = R.drawable.ico_bank_line_16,
						titleTextProvider = StringResource(R.string.profile_transaction_title_provider_tx_id),
						valueTextProvider = ErrorText(providerTransactionId),
						highlighted = true,
					)
				}

				TransactionDetailRow.IncomingOrderId -> {
					// For exchanges this row shows the exchange's transactionId under the
					// incoming-order title. It links through the transaction currency's
					// transaction URL.
					val transactionId = (transaction as? Transaction.Exchange)?.transactionId ?: return@forEach
					Link(
						drawableId = R.drawable.ico_card_text_16,
						titleTextProvider = StringResource(R.string.profile_transaction_title_incoming_order_id),
						valueTextProvider = ErrorText(ellipsizeMiddle(transactionId)),
						link = transaction.currency.getTransactionUrlFor(transactionId),
					)
				}

				TransactionDetailRow.IncomingTxId -> {
					// The incoming tx id exists only on exchanges and is linked with the
					// transaction's own currency.
					val transactionId = (transaction as? Transaction.Exchange)?.incomingTransactionId ?: return@forEach
					Link(
						drawableId = R.drawable.ico_card_text_16,
						titleTextProvider = StringResource(R.string.profile_transaction_title_incoming_tx_id),
						valueTextProvider = ErrorText(ellipsizeMiddle(transactionId)),
						link = transaction.currency.getTransactionUrlFor(transactionId),
					)
				}

				TransactionDetailRow.StakingPeriod -> {
					// A period is read only from fixed-type Stake or Unstake transactions. Every
					// other case, including a fixed type with a null period, counts as flexible,
					// so this row is always produced.
					val stakingPeriod = when (transaction) {
						is Transaction.Stake -> transaction
							.takeIf { it.stakingType == Staking.Type.FIXED }
							?.stakingPeriod

						is Transaction.Unstake -> transaction
							.takeIf { it.stakingType == Staking.Type.FIXED }
							?.stakingPeriod
						else -> null
					}

					val flexible = stakingPeriod == null

					Text(
						drawableId = if (flexible) R.drawable.ico_angle_right_16 else R.drawable.ico_clock_line_16,
						titleTextProvider = StringResource(R.string.profile_transaction_title_staking_period),
						valueTextProvider = if (flexible) {
							StringResource(R.string.profile_transaction_staking_type_flexible)
						} else {
							// A period of 1 picks the singular string, and any other number picks
							// the plural one, with the number passed as text.
							if (stakingPeriod == 1) {
								StringResource(
									R.string.profile_transaction_stake_details_staking_period_single,
									stakingPeriod.toString()
								)
							} else {
								StringResource(
									R.string.profile_transaction_stake_details_staking_period_multiple,
									stakingPeriod.toString()
								)
							}
						},
						highlighted = false,
					)
				}

				TransactionDetailRow.Apr -> {
					// Stake, Unstake and ClaimRewards carry an APR. It is formatted as a percent
					// with false passed as the second argument.
					val apr = when (transaction) {
						is Transaction.Stake -> transaction.apr
						is Transaction.Unstake -> transaction.apr
						is Transaction.ClaimRewards -> transaction.apr
						else -> null
					} ?: return@forEach

					Text(
						drawableId = R.drawable.ico_coin_line_16,
						titleTextProvider = StringResource(R.string.profile_transaction_title_apr),
						valueTextProvider = ErrorText(CurrencyFormatter.formatPercent(apr, false)),
						highlighted = false,
					)
				}

				TransactionDetailRow.LockedAmount -> {
					// Only Unstake supplies an amount here. For Stake and every other subtype the
					// amount stays null, buildAmountRow returns null and no row is added, whatever
					// label was picked.
					val amountLabel = when (transaction) {
						is Transaction.Stake -> R.string.profile_transaction_title_locked_amount
						is Transaction.Unstake -> R.string.profile_transaction_title_unlocked_amount
						else -> R.string.profile_transaction_title_locked_amount
					}
					val amount = (if (transaction is Transaction.Unstake) transaction.amountStaked else null)

					buildAmountRow(amount, amountLabel, fiatFormat = false)
				}

				TransactionDetailRow.Rewards -> {
					// Only Unstake has collected rewards. Their fiat part goes through formatFiat
					// rather than formatWithSymbol.
					val rewards = if (transaction is Transaction.Unstake) transaction.rewards else null

					buildAmountRow(rewards, R.string.profile_transaction_title_collected_rewards, fiatFormat = true)
				}

				// ClaimRewards values its whole amount, and Unstake values only its rewards, at
				// the historical rate. When the target currency is not fiat, formatFiat returns an
				// empty string and the row still appears with that empty value.
				TransactionDetailRow.RewardsFiat -> {
					val targetCurrency = transactionRateData.targetCurrency
					val rate = transactionRateData.rate ?: return@forEach
					val price = when (transaction) {
						is Transaction.ClaimRewards -> (transaction.amount * rate)
							.let { formatFiat(value = it, currency = targetCurrency) }

						is Transaction.Unstake -> (transaction.rewards * rate)
							.let { formatFiat(value = it, currency = targetCurrency) }

						else -> null
					} ?: return@forEach

					Text(
						drawableId = R.drawable.ico_info_sell_16,
						titleTextProvider = StringResource(R.string.profile_transaction_title_rewards_fiat),
						valueTextProvider = ErrorText(price),
						highlighted = false,
					)
				}

				TransactionDetailRow.ChallengeName -> {
					// Only challenge rewards carry a name, and a null name drops the row.
					val challengeName = when (transaction) {
						is Transaction.ChallengeReward -> transaction.challengeName
						else -> null
					} ?: return@forEach

					Text(
						drawableId = R.drawable.ico_trophy_line_16,
						titleTextProvider = StringResource(R.string.profile_transaction_title_challenge_name),
						valueTextProvider = ErrorText(challengeName),
						highlighted = false,
					)
				}

				TransactionDetailRow.ChallengeUuid -> {
					// The uuid row is highlighted, like the other identifier rows.
					val challengeUuid = when (transaction) {
						is Transaction.ChallengeReward -> transaction.challengeUuid
						else -> null
					} ?: return@forEach

					Text(
						drawableId = R.drawable.ico_card_text_16,
						titleTextProvider = StringResource(R.string.profile_transaction_title_challenge_uuid),
						valueTextProvider = ErrorText(challengeUuid),
						highlighted = true,
					)
				}

			}
			// A null item can come only from buildAmountRow, in the LockedAmount and Rewards
			// branches. Every other branch either returns a row or leaves through return@forEach.
			if (item != null) {
				result.add(item)
			}
		}

		return result
	}

	/**
	 * Returns null when the amount is null. The crypto amount is followed by its system code. USDT
	 * is requested with six decimal digits and zeros kept, while other currencies use
	 * formatCurrency. The fiat value multiplies by the current rate but is formatted in
	 * transactionRateData's target currency, with a missing rate giving 0.
	 */
	fun buildAmountRow(
		amount: Double?,
		@AnyRes amountLabel: Int,
		fiatFormat: Boolean,
	): TextItem? {
		val amountValue = amount ?: return null
		val currency = transaction.currency
		val amountFormatted = run {
			val amount = if (currency.systemCode == CryptoCurrencyCode.USDT.systemCode) {
				CurrencyFormatter.formatDecimal(amountValue, decimalDigits = 6, skipZeros = false)
			} else {
				CurrencyFormatter.formatCurrency(currency, amountValue, true)
			}
			amount + " " + currency.systemCode
		}
		val targetCurrency = transactionRateData.targetCurrency
		val amountFiat = currentRateData.rate.orZero() * amountValue
		// fiatFormat picks formatFiat (up to eight decimals with zeros skipped, or empty for
		// non-fiat targets) over formatWithSymbol.
		val amountFiatFormatted = if (fiatFormat) {
			formatFiat(value = amountFiat, currency = targetCurrency)
		} else {
			CurrencyFormatter.formatWithSymbol(amount = amountFiat, currency = targetCurrency)
		}

		return Text(
			drawableId = R.drawable.ico_coin_line_16,
			titleTextProvider = StringResource(amountLabel),
			valueTextProvider = ErrorText(amountFormatted),
			additionalValueTextProvider = ErrorText("($amountFiatFormatted)"),
			highlighted = false,
		)
	}

	companion object {

		/**
		 * Non-fiat currencies give an empty string. LTR fiat puts the symbol before the number and
		 * RTL puts it after: the same value with a symbol of "$" becomes "$" plus the number, or
		 * the number plus "$".
		 */
		fun formatFiat(value: Double, currency: Currency): String {
			val fiatCurrency = currency as? Currency.Fiat ?: return ""
			val formattedValue = CurrencyFormatter.formatDecimal(value, decimalDigits = 8, skipZeros = true)
			return when (fiatCurrency.direction) {
				CurrencyDirection.LTR -> "${fiatCurrency.symbol}$formattedValue"
				CurrencyDirection.RTL -> "$formattedValue${fiatCurrency.symbol}"
			}
		}

	}

}
