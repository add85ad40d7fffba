/*
 * Builds a card that summarises a pending buy from a ReviewBuyState in six rows: the euro amount,
 * the amount in the target currency, the first purchase date, the frequency, the fees and the
 * payment method. Details first derives the texts. The target-currency amount and the first
 * purchase date are cached with remember, and the date is worded by grammar rules for the current
 * date locale. The card then stacks the rows in a fixed order, with inset dividers between them.
 */
package app.buy

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.currency.ui.getIcon
import app.currency2.CurrencyFormatter
import app.dates.AudioSessionHolder
import app.expandable.ButtonHelper
import app.keyboard.StringResource
import app.locale.DateLocale
import app.zenrirex.Frequency
import app.support.border
import app.support.formatStringResource
import app.support.painterResource
import app.support.stringResource
import app.support.toPainter
import app.ui.theme.AppColors
import java.time.format.DateTimeFormatter
import java.util.Locale
import com.jalronex.application.R

/**
 * Requires currencyFrom, currencyTo, zenriRexSetup and a Frequency in zenriRexFrequency; a
 * missing one throws IllegalArgumentException during composition.
 */
@Composable
fun Details(state: ReviewBuyState) {
    // remember is keyed on the amount and both currencies, so this is rebuilt when any of them
    // changes. Trailing zero decimals are stripped before the amount
    // goes into the string.
    val buyText = remember(state.currencyFrom, state.intentAmount, state.currencyTo) {
        // currencyFrom is checked first, so a null source currency throws before anything is
        // formatted.
        val formatted = CurrencyFormatter.formatCurrency(state.currencyFrom ?: throw IllegalArgumentException("Required value was null."), state.intentAmount, true)
        // The string template gets two arguments: the stripped amount and the name of the target
        // currency's code.
        StringResource(R.string.amount_buy, arrayOf(CurrencyFormatter.stripZeroDecimals(formatted), (state.currencyTo ?: throw IllegalArgumentException("Required value was null.")).code.name))
    }
    
    // This remember has no keys, so the date text is built once when Details enters composition.
    // Later changes to zenriRexSetup or to the date locale do not update it until the composable
    // leaves composition and enters again.
    val firstPaymentDateText = remember {
        val buySetup = state.zenriRexSetup ?: throw IllegalArgumentException("Required value was null.")
        val date = buySetup.firstPurchaseData.date
        val locale = AudioSessionHolder.currentDateLocale()
        val day = date.dayOfMonth
        // "MMMM" gives the full month name in the language of the current date locale's tag. The
        // branches below place that name around the day number.
        val monthText = date.format(DateTimeFormatter.ofPattern("MMMM", Locale.forLanguageTag(locale.languageTag)))
        
        // The when is used as a value and has no else branch, so a new DateLocale constant stops
        // this from compiling until a branch is added for it.
        when (locale) {
            DateLocale.FORMAT_EN_UK -> "${AudioSessionHolder.dayPrefix(day)} $monthText"
            DateLocale.FORMAT_ES -> "$day de $monthText"
            // Unlike the other branches, the month follows "d'" with no space between them.
            DateLocale.FORMAT_FR -> "${AudioSessionHolder.elisionPrefix(day)} d'$monthText"
            // The month is matched in lowercase, so a capitalised formatter result still matches,
            // and the output uses the lowercase genitive form. For day 5 and "martxoa" the text is
            // "martxoaren 5a". A name that is not in the list is kept as it is and still gets the
            // day suffix.
            DateLocale.FORMAT_EU -> {
                // Basque month names take the genitive suffix before the day
                val normed = when (monthText.lowercase()) {
                    "urtarrila" -> "urtarrilaren"
                    "otsaila" -> "otsailaren"
                    "martxoa" -> "martxoaren"
                    "apirila" -> "apirilaren"
                    "maiatza" -> "maiatzaren"
                    "ekaina" -> "ekainaren"
                    "uztaila" -> "uztailaren"
                    "abuztua" -> "abuztuaren"
                    "iraila" -> "irailaren"
                    "urria" -> "urriaren"
                    "azaroa" -> "azaroaren"
                    "abendua" -> "abenduaren"
                    else -> monthText
                }
                "$normed ${day}a"
            }
            // Only the first of the month is spelled out, as "primeiro de <month>". Day 15 gives
            // "15 de <month>".
            DateLocale.FORMAT_GL -> {
                if (day == 1) "primeiro de $monthText" else "$day de $monthText"
            }
        }
    }
    
    // The safe cast throws on a null value and also on a value that is not a Frequency. Only the
    // Frequency's value reaches the label lookup.
    val freq = (state.zenriRexFrequency as? Frequency) ?: throw IllegalArgumentException("Required value was null.")
    val expandedSetupByResources = formatStringResource(R.string.recurring_buy_setup_frequency_details, arrayOf(AudioSessionHolder.frequencyLabel(freq.value)))
    
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .border(2.dp, AppColors.cardBorder, RoundedCornerShape(24.dp))
            .background(AppColors.cardBackground, RoundedCornerShape(24.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The euro and fee texts are resolved on each recomposition instead of being remembered,
        // so they follow the state directly.
        TransactionInfoRow(
            icon = painterResource(R.drawable.ic_euro),
            leftText = stringResource(R.string.common_buy),
            rightText = state.euroSubtitleText.resolveTextComposable()
        )
        // The horizontal padding insets each divider 18dp from the card's rounded edges.
        ButtonHelper.divider(modifier = Modifier.fillMaxWidth().padding(horizontal = 18.dp))
        // currencyTo is checked again here because the icon is read outside the remembered block.
        TransactionInfoRow(
            icon = (state.currencyTo ?: throw IllegalArgumentException("Required value was null.")).getIcon().toPainter(),
            leftText = stringResource(R.string.common_buy),
            rightText = buyText.resolveTextComposable()
        )
        ButtonHelper.divider(modifier = Modifier.fillMaxWidth().padding(horizontal = 18.dp))
        TransactionInfoRow(
            icon = painterResource(R.drawable.ic_calendar),
            leftText = stringResource(R.string.instant_buy_setup_first_purchase),
            rightText = firstPaymentDateText
        )
        ButtonHelper.divider(modifier = Modifier.fillMaxWidth().padding(horizontal = 18.dp))
        TransactionInfoRow(
            icon = painterResource(R.drawable.ic_chart),
            leftText = stringResource(R.string.recurring_buy_setup_frequency_title),
            rightText = expandedSetupByResources
        )
        ButtonHelper.divider(modifier = Modifier.fillMaxWidth().padding(horizontal = 18.dp))
        TransactionInfoRow(
            icon = painterResource(R.drawable.ic_credit_card),
            leftText = stringResource(R.string.fees),
            rightText = state.feeSubtitleText.resolveTextComposable()
        )
        ButtonHelper.divider(modifier = Modifier.fillMaxWidth().padding(horizontal = 18.dp))
        TransactionInfoRow(
            icon = painterResource(R.drawable.ic_wallet),
            leftText = stringResource(R.string.common_payment_method),
            rightText = stringResource(R.string.amount_bank_account_name_placeholder)
        )
    }
}
