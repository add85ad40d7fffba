package app.kyc2

import app.state.BaseState
import com.jalronex.domain.entities.data.rate.RateData
import com.jalronex.domain.entities.data.buycrypto.UserAcquisitionFlow
import com.jalronex.domain.entities.data.challenge.ChallengeData
import com.jalronex.domain.entities.data.dashboard.DashboardFilters
import com.jalronex.domain.enums.aml.SumsubVerificationStatus
import ui.widgets.Balance

/**
 * Immutable snapshot. Change it with copy(). Equality covers every field, so identical states
 * compare equal. The banner fields and acquisitionFlow are nullable.
 */
data class DashboardState(
    val isLoading: Boolean,
    val balance: Balance,
    val isQuickBuyVisible: Boolean,
    val rates: List<Rate>,
    val popularRatesCodes: List<String>,
    val selectedFilter: DashboardFilters,
    val showVerificationBanner: Boolean,
    val eddBanner: EddBanner?,
    val sumsubVerificationStatus: SumsubVerificationStatus,
    val taxInfoBanner: TaxInfoBannerState?,
    val acquisitionFlow: UserAcquisitionFlow.BuyCryto?,
    val userAcquisitionBanner: AcquisitionBanner?,
    val showInvestPremarket: Boolean,
    val showComingSoonTag: Boolean,
    /** The first available challenge: its card opens it. */
    val challenge: ChallengeData? = null,
    /** Whether the zero-fee stories are on: their banner plays the video. */
    val showZeroFee: Boolean = false,
    /** The banner of the buy flow the user started (LoadBuyCryptoStateAction): its first purchase, or the deposit it waits for. */
    val dashboardBanner: AcquisitionBanner? = null,
) : BaseState() {

    /**
     * The view model's form for the market list: the sorted rates as the list shows them, the
     * popular coins' codes (those of [popularRatesCodes]), and the loading flag.
     */
    fun copy(rates: List<RateData>, popularRatesCodes: List<RateData>, isLoading: Boolean): DashboardState = copy(
        rates = rates.map { it.toMarketRate() },
        popularRatesCodes = popularRatesCodes.map { it.id },
        isLoading = isLoading,
        balance = balance,
    )
}
