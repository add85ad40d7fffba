package app.ui.exchange

import com.arkivanov.essenty.lifecycle.asEssentyLifecycle

/**
 * Registers a screen's lifecycle callbacks (app.lifecycle.ScreenLifecycleObserver, e.g.
 * WalletEffectHandler) on a host's lifecycle, through Essenty's view of it.
 */
fun androidx.lifecycle.Lifecycle.addObserver(callbacks: com.arkivanov.essenty.lifecycle.Lifecycle.Callbacks) {
    asEssentyLifecycle().subscribe(callbacks)
}
