package app.bitmap

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics2.AnalyticsManager
import app.component.AppComponentHolder
import app.di.withGraphMediators
import app.rates2.MetaRepository
import app.interactor.ChallengeInteractor
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.ChallengeMediator
import com.jalronex.domain.mediators.WalletMediator

/**
 * Builds the claim-reward screen's view model (ChallengeClaimRewardFragment) from the application
 * graph the way the screens' factories build theirs: the graph's dispatchers, the challenge
 * interactor over the graph's challenge and wallet mediators and analytics, the QR renderer, then
 * the two managers.
 */
internal class ChallengeClaimRewardViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val graph = AppComponentHolder.instance.getComponent()
        val interactor = ChallengeInteractor(
            graph.fiatWalletStore.get() as MetaRepository,
            graph.authMediatorDelegate.get() as AuthMediator,
            graph.challengeMediatorProvider.get() as ChallengeMediator,
            graph.walletService.get() as WalletMediator,
            graph.analyticsManagerProvider.get() as AnalyticsManager,
        ).withGraphMediators(graph)
        return ChallengeClaimRewardViewModel(graph.dispatcherProvider.get(), interactor, QrCodeHelper()).also { created ->
            created.analyticsManager = graph.screenTrackerProvider.get()
            created.errorManager = graph.analyticsSessionProvider.get()
        } as T
    }
}
