/*
 * Provider2 that builds a new object on each get call, choosing the product by switchId: 0 gives a
 * GuideKitRepository and any other value an ApiClient. Live instances come from the two providers
 * and fixed ones from the two InstanceFactory values, each cast to the type the chosen product
 * needs. If the wiring does not match switchId, get throws ClassCastException. The four-argument
 * constructor always uses switchId 0.
 */
package app.providers

import app.api.ApiClient
import app.component.AppComponent
import app.config.RequestSettings
import app.coroutine.AppScope
import app.di5.InstanceFactory
import app.di5.Provider2
import app.guide.GuideService
import app.guide.GuideStore
import app.json.JsonParser
import app.network.NetworkClient
import app.ui.content.ConstraintAnchor
import app.util2.TaggedHolder

class SwitchingProvider : Provider2 {
    val switchId: Int
    val firstProvider: Provider2
    val secondProvider: Provider2
    val firstValue: InstanceFactory
    val secondValue: InstanceFactory

    // The component is not needed by any of the bindings created here.
    constructor(
        component: AppComponent,
        firstProvider: Provider2,
        secondProvider: Provider2,
        firstValue: InstanceFactory,
        secondValue: InstanceFactory,
        switchId: Int,
    ) {
        this.switchId = switchId
        this.firstProvider = firstProvider
        this.secondProvider = secondProvider
        this.firstValue = firstValue
        this.secondValue = secondValue
    }

    constructor(
        firstProvider: Provider2,
        secondProvider: Provider2,
        firstValue: InstanceFactory,
        secondValue: InstanceFactory,
    ) {
        this.switchId = 0
        this.firstProvider = firstProvider
        this.secondProvider = secondProvider
        this.firstValue = firstValue
        this.secondValue = secondValue
    }

    override fun get(): Any {
        return when (switchId) {
            // A fresh TaggedHolder(1) and ConstraintAnchor(2) are created for every repository,
            // not taken from the injected values.
            0 -> GuideKitRepository(
                firstProvider.get() as GuideService,
                secondProvider.get() as GuideStore,
                TaggedHolder(1),
                ConstraintAnchor(2),
                firstValue.instance as RequestSettings,
                secondValue.instance as AppScope,
            )
            // Case 1 and the else branch build the same ApiClient.
            1 -> {
                val okHttpClient = firstProvider.get() as NetworkClient
                val moshi = secondProvider.get() as JsonParser
                val baseUrl = firstValue.instance as String
                val url = secondValue.instance as String
                // ApiClient takes both strings first and then the client and parser, which is not
                // the order they are fetched in.
                ApiClient(baseUrl, url, okHttpClient, moshi)
            }
            else -> {
                val okHttpClient = firstProvider.get() as NetworkClient
                val moshi = secondProvider.get() as JsonParser
                val baseUrl = firstValue.instance as String
                val url = secondValue.instance as String
                ApiClient(baseUrl, url, okHttpClient, moshi)
            }
        }
    }
}
