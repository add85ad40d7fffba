package app.order

import app.exchange.flow.FiatWalletUseCase
import app.state.BaseState
import app.storage.CacheStore
import com.jalronex.domain.enums.VengaLocale

/** The use case's locale store: it forwards CacheStore to the baseGetVengaLocale it was built with. */
internal val FiatWalletUseCase.baseVengaLocale: CacheStore get() = this

/** The stored locale (fetchLocale's work, under the name the sell review reads it by). */
internal suspend fun CacheStore.fetch(): VengaLocale = getVengaLocale()

/** The sell review state with the fetched locale its amounts are formatted in. */
internal fun takeLatestHelper(state: BaseState, locale: VengaLocale): BaseState =
    (state as SellReviewState).copy(vengaLocale = locale)
