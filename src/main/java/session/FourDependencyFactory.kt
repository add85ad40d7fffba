package session

import app.analytics2.FiatWalletEventSenderFactory
import app.di5.Provider2
import app.rates2.CryptoCurrencyRepository
import app.rates2.RateRepository
import app.rates2.StakingRepository
import app.rates2.TransferRepository
import app.repository.ConsentRemoteDataSourceImpl
import app.repository.FeatureToggleRepository
import app.repository.FiatWalletRepository
import app.repository.MetaRepositoryImpl
import app.repository.WalletEventsRepositoryImpl
import app.ui.viewmodel.SocketManager
import app.rates2.TransactionRepository as TransactionStore
import app.repository.TransactionRepository2

/**
 * The graph's bindings built from four providers, chosen by [kind]. Each provider's value goes to
 * the constructor parameter in the same position, so a provider of another type fails with
 * ClassCastException when get() runs.
 *
 * 4 builds the staking repository (operations source, id source, staking cache, preferences).
 * 1 builds the socket manager that kinds 8 and 13 and the account and session bindings share.
 */
class FourDependencyFactory(
    private val first: Provider2<*>,
    private val second: Provider2<*>,
    private val third: Provider2<*>,
    private val fourth: Provider2<*>,
    private val kind: Int,
) : Provider2<Any> {

    override fun get(): Any = when (kind) {
        0 -> FiatWalletEventSenderFactory(first.take(), second.take(), third.take(), fourth.take())
        1 -> SocketManager(first.take(), second.take(), third.take(), fourth.take())
        2 -> CryptoCurrencyRepository(first.take(), second.take(), third.take(), fourth.take())
        3 -> RateRepository(first.take(), second.take(), third.take(), fourth.take())
        4 -> StakingRepository(first.take(), second.take(), third.take(), fourth.take())
        5 -> TransactionStore(first.take(), second.take(), third.take(), fourth.take())
        6 -> TransferRepository(first.take(), second.take(), third.take(), fourth.take())
        7 -> ConsentRemoteDataSourceImpl(first.take(), second.take(), third.take(), fourth.take())
        8 -> MetaRepositoryImpl(first.take(), second.take(), third.take(), fourth.take())
        9 -> WalletEventsRepositoryImpl(first.take(), second.take(), third.take(), fourth.take())
        10 -> FeatureToggleRepository(first.take(), second.take(), third.take(), fourth.take())
        11 -> FiatWalletRepository(first.take(), second.take(), third.take(), fourth.take())
        // The password feature's repository: the password session and AML password APIs, the request ids and the mapper.
        12 -> app.repository.PasswordRepository(first.take(), second.take(), third.take(), fourth.take())
        else -> TransactionRepository2(first.take(), second.take(), third.take(), fourth.take())
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> Provider2<*>.take(): T = get() as T
}
