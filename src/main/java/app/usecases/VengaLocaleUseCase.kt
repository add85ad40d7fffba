package app.usecases

import app.storage.CacheStore
import com.jalronex.domain.enums.VengaLocale
import com.jalronex.domain.mediators.ProfileMediator

/**
 * The app's locale as a VengaLocale, the one the profile mediator keeps for the application
 * language. The graph binds it as the buy, sell and exchange screens' CacheStore.
 */
class VengaLocaleUseCase(private val profileMediator: ProfileMediator) : CacheStore {
    override suspend fun getVengaLocale(): VengaLocale = profileMediator.applicationVengaLocale
}

/** The app's locale (the order policy sheet's name for [VengaLocaleUseCase.getVengaLocale]). */
suspend fun VengaLocaleUseCase.getLocale() = getVengaLocale()
