/*
 * Builds one of several objects on demand, choosing by an integer code set at construction. Codes
 * 1, 2 and 3 assemble an HTTP client for AuthenticationApi, ConsumerApi or TokeniseApi from an
 * HttpClient, a JsonEngine and an Environment. Code 0 and every other code build a
 * HeaderStyleFactory from resource, design-token and title-style inputs. The two provider fields
 * are pulled through get() on each call, while valueFactory is read through its instance, and the
 * casts in get() decide what each must supply for the chosen code. Nothing is cached, so every
 * call constructs a fresh result.
 */
package address.ui

import app.core4.RiskManager
import app.di5.InstanceFactory
import app.di5.Provider2
import app.http2.Preconditions
import app.module.ModuleScope
import app.optional.ServiceAdapter
import app.theme.HeaderStyleFactory
import app.theme.SearchResourceProvider
import app.theme.TitleStyleFactory
import app.util2.LongSerializer
import com.garvatro.components.interfaces.Environment
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import com.garvatro.components.rememberme.data.AuthenticationApi
import com.garvatro.components.rememberme.data.ConsumerApi
import com.garvatro.components.rememberme.data.TokeniseApi
import app.support2.PaymentComponentUtils
import converter.JsonConverterFactory
import json.JsonEngine
import kotlin.jvm.internal.Intrinsics
import network.http.HttpClient

@Suppress("UNUSED_PARAMETER")
class `ApiServiceProvider` : Provider2 {
    /**
     * Branch selector for get(): 1 to 3 give the API clients, while 0 and any other value give the
     * header style factory.
     */
    val injectInt: Int
    /**
     * Read through instance rather than get(). It must hold DesignTokens for the style codes and
     * an Environment for the API codes.
     */
    val valueFactory: InstanceFactory
    /**
     * Must yield a SearchResourceProvider for the style codes or an HttpClient for the API codes.
     */
    val tok: Provider2
    /**
     * Must yield a TitleStyleFactory for the style codes or a JsonEngine for the API codes.
     */
    val sp: Provider2

    /**
     * The first parameter is never read; the caller passes the branch code directly.
     */
    constructor(e: ModuleScope, tok: Provider2, sp: Provider2, valueFactory: InstanceFactory, injectInt: Int) {
        this.injectInt = injectInt
        this.tok = tok
        this.sp = sp
        this.valueFactory = valueFactory
    }

    /**
     * Code 4 matches no case, so get() takes the else branch and returns a HeaderStyleFactory as
     * code 0 does, but it reads valueFactory before tok.
     */
    constructor(e: ServiceAdapter, valueFactory: InstanceFactory, tok: Provider2, sp: Provider2) {
        this.injectInt = 4
        this.valueFactory = valueFactory
        this.tok = tok
        this.sp = sp
    }

    /**
     * Sets code 0, the header style branch.
     */
    constructor(e: LongSerializer, tok: Provider2, valueFactory: InstanceFactory, sp: Provider2) {
        this.injectInt = 0
        this.tok = tok
        this.valueFactory = valueFactory
        this.sp = sp
    }

    /**
     * A provider holding the wrong type makes its cast throw before any null check is reached.
     */
    override fun get(): Any {
        when (injectInt) {
            0 -> {
                val resourceProvider = tok.get() as SearchResourceProvider
                val designTokens = valueFactory.instance as DesignTokens
                val screenHeaderStyleUtils = sp.get() as TitleStyleFactory
                Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider")
                Intrinsics.checkNotNullParameter(screenHeaderStyleUtils, "screenHeaderStyleUtils")
                return HeaderStyleFactory(resourceProvider, designTokens, screenHeaderStyleUtils)
            }
            1 -> {
                val httpClient = tok.get() as HttpClient
                val moshi = sp.get() as JsonEngine
                val environment = valueFactory.instance as Environment
                Intrinsics.checkNotNullParameter(httpClient, "httpClient")
                Intrinsics.checkNotNullParameter(moshi, "moshi")
                Intrinsics.checkNotNullParameter(environment, "environment")
                // A new builder is made on each call. The base URL, converter and client are set
                // before build(), and create() on the built object supplies the implementation of
                // the requested interface.
                val builder = RiskManager(20)
                // The URL follows whichever Environment valueFactory holds.
                builder.baseUrl(PaymentComponentUtils.baseUrlFor(environment))
                builder.addConverterFactory(JsonConverterFactory.create(moshi))
                builder.client(httpClient)
                val api = builder.build().create(AuthenticationApi::class.java) as AuthenticationApi
                // Throws if create() returned null, so this branch never returns null.
                Preconditions.checkNonNullReturn(api)
                return api
            }
            // Same steps as code 1 but for ConsumerApi. The three API branches differ only in the
            // interface class, so any change to URL, converter or client setup must be repeated in
            // each.
            2 -> {
                val httpClient = tok.get() as HttpClient
                val moshi = sp.get() as JsonEngine
                val environment = valueFactory.instance as Environment
                Intrinsics.checkNotNullParameter(httpClient, "httpClient")
                Intrinsics.checkNotNullParameter(moshi, "moshi")
                Intrinsics.checkNotNullParameter(environment, "environment")
                val builder = RiskManager(20)
                builder.baseUrl(PaymentComponentUtils.baseUrlFor(environment))
                builder.addConverterFactory(JsonConverterFactory.create(moshi))
                builder.client(httpClient)
                val api = builder.build().create(ConsumerApi::class.java) as ConsumerApi
                Preconditions.checkNonNullReturn(api)
                return api
            }
            3 -> {
                val httpClient = tok.get() as HttpClient
                val moshi = sp.get() as JsonEngine
                val environment = valueFactory.instance as Environment
                Intrinsics.checkNotNullParameter(httpClient, "httpClient")
                Intrinsics.checkNotNullParameter(moshi, "moshi")
                Intrinsics.checkNotNullParameter(environment, "environment")
                val builder = RiskManager(20)
                builder.baseUrl(PaymentComponentUtils.baseUrlFor(environment))
                builder.addConverterFactory(JsonConverterFactory.create(moshi))
                builder.client(httpClient)
                val api = builder.build().create(TokeniseApi::class.java) as TokeniseApi
                Preconditions.checkNonNullReturn(api)
                return api
            }
            else -> {
                // Reached by code 4 from the ServiceAdapter constructor and by any code outside 0
                // to 3 from the first constructor.
                val designTokens = valueFactory.instance as DesignTokens
                val resourceProvider = tok.get() as SearchResourceProvider
                val screenHeaderStyleUtils = sp.get() as TitleStyleFactory
                Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider")
                Intrinsics.checkNotNullParameter(screenHeaderStyleUtils, "screenHeaderStyleUtils")
                return HeaderStyleFactory(resourceProvider, designTokens, screenHeaderStyleUtils)
            }
        }
    }
}
