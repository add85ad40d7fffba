/*
 * Builds the dashboard balance widget state from profile, balance, currency and challenge data.
 * For unverified profiles it also preloads KYC education stories, casting the view model's
 * interactor to ProfileCoordinator. The first challenge decides whether a challenge status line
 * replaces the usual balance. Otherwise one of two view-model builders is picked by verification
 * status. It also writes viewModel.currentChallenge, which other code can read afterwards.
 */
package app.kyc2

import app.keyboard.StringResource
import com.jalronex.domain.enums.stories.SeriesId

internal class VerificationStateSuspend(private val viewModel: DashboardViewModel) {

    suspend operator fun invoke(
        profile: com.jalronex.domain.entities.data.profile.ProfileInfoData,
        balance: com.jalronex.domain.entities.data.wallet.TotalBalancesData?,
        currency: com.jalronex.domain.entities.data.currency.Currency.Fiat,
        challenges: List<com.jalronex.domain.entities.data.challenge.ChallengeData>?,
        isV2: Boolean
    ): ui.widgets.Balance {
        // The preload runs before the null-balance check, so it happens even when defaults are
        // returned. The effect is posted only when a preview URL exists.
        if (!profile.isVerified()) {
            val coordinator = viewModel.interactor as app.profile2.ProfileCoordinator
            val previewUrl = coordinator.storiesMediator.getPreviewUrl(SeriesId.KycEducation)
            val stories = coordinator.fetchKycEducationStories()
            if (previewUrl != null) {
                viewModel.postEffect(PreloadKyc(previewUrl, stories))
            }
        }

        if (balance == null) return ui.widgets.DashboardBalanceDefaults

        // Only the first challenge counts. A null or empty list falls through to the
        // verification-based branches.
        val activeChallenge = challenges?.firstOrNull()

        return when {
            activeChallenge != null -> {
                val challengeToShow =
                    if (activeChallenge.status == com.jalronex.domain.enums.challenge.ChallengeStatus.COMPLETED) null else activeChallenge

                // A completed first challenge sets currentChallenge to null, so an earlier value
                // is not left behind.
                viewModel.currentChallenge = challengeToShow

                if (challengeToShow != null) {
                    val actionText: Any? = if (challengeToShow.status == com.jalronex.domain.enums.challenge.ChallengeStatus.COMPLETED)
                        StringResource(com.jalronex.resources.R.string.challenges_status_completed)
                    else
                        challengeToShow.title

                    val statusText = StringResource(com.jalronex.resources.R.string.challenge_generic_status, actionText)

                    val balanceType = ui.widgets.BalanceTypeA(statusText)

                    // V2 shows only the status text. The other layout pairs it with the total
                    // formatted in the fiat currency.
                    if (isV2) {
                        ui.widgets.BalanceSourceHolder(balanceType)
                    } else {
                        val totalStr = app.currency2.CurrencyFormatter.formatFiatWithSymbol(
                            currency,
                            balance.totalBalanceDashboard
                        )
                        ui.widgets.BalanceSourceWrapper(totalStr, balanceType)
                    }
                } else {
                    // With a completed challenge, the result matches the no-challenge branches
                    // below.
                    if (profile.isVerified()) DashboardViewModel.buildDashboardBalanceState(
                        isV2,
                        currency,
                        balance
                    )
                    else DashboardViewModel.buildBalanceStateWithLabel(
                        isV2,
                        currency,
                        balance
                    )
                }
            }
            profile.isVerified() -> {
                DashboardViewModel.buildDashboardBalanceState(isV2, currency, balance)
            }
            else -> {
                DashboardViewModel.buildBalanceStateWithLabel(isV2, currency, balance)
            }
        }
    }
}
