package com.jalronex.application

import kotlinx.coroutines.CoroutineScope

/**
 * Runs the application's start-up work (App.startAsyncTasks launches it in the application scope):
 * the feature toggle sync and the crypto-currency sync, then marks the application as started.
 */
class BootstrapController private constructor(
    private val scope: CoroutineScope,
    private val app: App,
) {
    suspend fun initSes() {
        deeplink.startAsyncTasks(app)
    }

    companion object {
        fun get(scope: CoroutineScope, app: App): BootstrapController = BootstrapController(scope, app)
    }
}
