/*
 * Runs startup steps in order: sync toggles, read one flag value, start crypto sync without
 * waiting for it, then mark the app started.
 */
package deeplink

import com.jalronex.application.App
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.rates2.CryptoAssetMerger

internal suspend fun startAsyncTasks(app: App) {
    // Wait for feature toggles sync
    app.appStateHolder.syncToggles(false)

    // first() suspends until the flow emits a value.
    val isElbeTra = app.appStateHolder.observeElbeTra().first()

    // Sync crypto in background.
    val cryptoRepo = app.appSettings
    val merger = CryptoAssetMerger(cryptoRepo)
    cryptoRepo.scope.launch {
        cryptoRepo.syncCryptoCurrencies(isElbeTra, merger)
    }

    app.isStarted = true
}
