/*
 * Maps each StakingConfirmRow to the item model the confirm screen draws, reading from the view
 * model's uiState. Shared helpers format crypto amounts in the staking currency, their fiat value
 * at data.rate, and dates as day-month-year hour-minute, so every row formats alike.
 */
package app.staking.confirm

import app.currency.ui.getIcon
import app.dateformat.DateFormat2
import app.datetime.DateTime
import app.draw.ResourceId
import app.enummap.StakingBaseViewModel
import app.keyboard.ErrorText
import app.keyboard.StringResource
import app.staking.formatFiat
import app.staking.formatPercent
import com.jalronex.application.R

/**
 * The confirmation's [row] as StakingConfirmContent draws it (a header, the amount, a detail row
 * or the terms checkbox), filled from the screen data the rows were picked with; null while the
 * currency is not known yet.
 */
internal fun StakingConfirmViewModel.confirmItem(row: StakingConfirmRow): Any? {
    val data = uiState
    // Every row depends on the currency for its icon or its amount formatting, so no row is built
    // until the currency is known.
    val currency = data.currency ?: return null
    val crypto = { amount: Double -> ErrorText(StakingBaseViewModel.formatCryptoAmount(currency, amount, true, false, true, true)) }
    // Converts through the loaded rate before formatting: amount 2.0 at rate 1500.0 becomes
    // formatFiat(3000.0), which stays an empty text until the user's fiat currency has arrived.
    val fiat = { amount: Double -> formatFiat(amount * data.rate) }
    // A null date becomes an empty text instead of failing.
    val date = { date: DateTime? -> ErrorText(date?.formatDefault(DateFormat2.DD_MM_YYYY_HH_MM).orEmpty()) }
    // This is an expression over the enum with no else, so a new StakingConfirmRow entry will not
    // compile until it has a branch here.
    return when (row) {
        // Without a title in the screen data, the toolbar title of the view model's state is used,
        // and that state must be a StakingConfirmState.
        StakingConfirmRow.HEADER -> HeaderItem(data.titleRes ?: getState().let { (it as StakingConfirmState).toolbarTitleRes }, data.subtitle)
        StakingConfirmRow.AMOUNT -> AmountItem(
            data.amountTitleRes ?: R.string.amount_field_label,
            currency.getIcon(),
            currency.code.value,
            StakingBaseViewModel.formatCryptoAmount(currency, data.amount, false, false, true, true),
            fiat(data.amount),
        )
        StakingConfirmRow.APR -> ListItem(ResourceId(R.drawable.ic_percent), StringResource(R.string.staking_period_details_apr), ErrorText(data.apr.formatPercent(false)))
        StakingConfirmRow.PERIOD -> ListItem(ResourceId(R.drawable.ic_calendar), StringResource(R.string.staking_period), data.periodText)
        StakingConfirmRow.ESTIMATED_DAILY_REWARDS ->
            ListItem(ResourceId(R.drawable.ic_card), StringResource(R.string.reward_per_day), crypto(data.dailyRewards), fiatValue = fiat(data.dailyRewards))
        StakingConfirmRow.ESTIMATED_PERIOD_REWARDS ->
            ListItem(ResourceId(R.drawable.ic_card), StringResource(R.string.reward), crypto(data.periodRewards), data.rewardsPeriodText, fiatValue = fiat(data.periodRewards))
        StakingConfirmRow.ESTIMATED_NEW_DAILY_REWARDS ->
            ListItem(ResourceId(R.drawable.ic_card), StringResource(R.string.reward_per_day), crypto(data.newDailyRewards), fiatValue = fiat(data.newDailyRewards))
        // The new total and the remaining total share one row, both showing newAmount under the
        // total staking label.
        StakingConfirmRow.NEW_AMOUNT, StakingConfirmRow.REMAINING_AMOUNT ->
            ListItem(ResourceId(R.drawable.ic_percent), StringResource(R.string.total_staking), crypto(data.newAmount), fiatValue = fiat(data.newAmount))
        StakingConfirmRow.START_DATE -> ListItem(ResourceId(R.drawable.ic_history), StringResource(R.string.staking_period_details_start), date(data.startDate))
        StakingConfirmRow.END_DATE -> ListItem(ResourceId(R.drawable.ic_history), StringResource(R.string.staking_period_details_end), date(data.endDate))
        StakingConfirmRow.NEXT_PERIOD_START_DATE ->
            ListItem(ResourceId(R.drawable.ic_history), StringResource(R.string.staking_period_details_start), date(data.nextPeriodStartDate))
        StakingConfirmRow.PROCESSING_TIME ->
            ListItem(ResourceId(R.drawable.ic_state), StringResource(R.string.title_processing_time), data.processingTimeText, onInfoClick = data.onInfoClick)
        StakingConfirmRow.ASSETS_AVAILABLE_DATE ->
            ListItem(ResourceId(R.drawable.ic_calendar), StringResource(data.assetsAvailableTitleRes), date(data.assetsAvailableDate))
        StakingConfirmRow.CONSENT_CHECKBOX -> CheckboxItem(data.termsUrl, data.isTermsCheckboxVisible, data.isTermsChecked)
    }
}
