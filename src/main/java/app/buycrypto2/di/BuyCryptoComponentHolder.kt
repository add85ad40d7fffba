package app.buycrypto2.di

import app.di.BuyCryptoComponent
import app.di.ComponentHolder
import app.di.MediatorComponent
import app.dispatch.SessionState2

/** The buy-crypto entry screen's level holder under the main holder (its buyCryptoComponent). */
class BuyCryptoComponentHolder(holder: ComponentHolder) : SessionState2(holder) {
    override fun create(parent: Any): Any = BuyCryptoComponent((parent as MediatorComponent).parent)
}
