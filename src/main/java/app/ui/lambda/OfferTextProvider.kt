package app.ui.lambda

import app.currency2.CurrencyFormatter
import app.dateformat.DateFormat2
import app.draw.ResourceId
import app.keyboard.ErrorText
import app.keyboard.StringResource
import app.staking.ui.ListItem
import app.staking.ui.StakeState
import app.staking.ui.StakingOfferViewModel
import com.jalronex.application.R
import com.jalronex.domain.entities.data.staking.Staking
import com.jalronex.domain.entities.data.staking.StakingOffer

/**
 * The stake screen's state with the loaded [offer]'s texts (StakeEventHandler's offer step, kind
 * 2): its term title, yield and currency, the term conditions ([termTitle], [termValue]), the
 * term icon, the close date of an offer that has one, and the renewal switch, which only a fixed
 * term has, with its title and text (the renewal as the offer's info sheet words it).
 */
class OfferTextProvider(
    val offer: StakingOffer,
    val viewModel: StakingOfferViewModel,
    val termTitle: Int,
    val termValue: Int,
    val kind: Int,
) : (StakeState) -> StakeState {
    override fun invoke(state: StakeState): StakeState {
        val isFlexible = offer.type == Staking.Type.FLEXIBLE
        val expirationItem = offer.expirationDate?.let { date ->
            ListItem(
                ResourceId(R.drawable.ic_history),
                StringResource(R.string.date_close),
                ErrorText(date.formatDefault(DateFormat2.DD_MM_YYYY_HH_MM)),
            )
        }
        return state.copy(
            titleProvider = StringResource(if (isFlexible) R.string.staking_flexible_term else R.string.staking_fixed_term),
            currency = offer.currency,
            apr = CurrencyFormatter.formatPercent(offer.apr, false),
            termTitleProvider = StringResource(termTitle),
            termValueProvider = StringResource(termValue),
            termIconId = if (isFlexible) R.drawable.ic_staking_flex else R.drawable.ic_staking_fixed,
            expirationItem = expirationItem,
            isRenewalVisible = !isFlexible,
            isFlexible = isFlexible,
            renewalInfoTitleProvider = StringResource(R.string.staking_renewal_on_title),
            renewalInfoTextProvider = StringResource(R.string.message_renew_offer),
            stakingInfoTitle = StringResource(if (isFlexible) R.string.label_about_flexible_investment else R.string.label_about_fixed_investment),
            stakingInfoText = StringResource(if (isFlexible) R.string.message_about_flexible_investment else R.string.message_about_fixed_investment),
        )
    }
}
