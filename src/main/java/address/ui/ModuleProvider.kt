/*
 * Builds one service per integer code, and the code decides which of the four stored inputs are
 * read and how they are cast. Codes 0 to 5 and the fallback build mappers, a card form state, a
 * timestamp formatter, a card lookup service, a JWT token service or an error-descriptor service
 * from values taken out of the stored providers. Codes 6 and 7 instead wire a whole messaging or
 * analytics object graph by hand from a context, a base URL, settings and a coroutine scope, then
 * return the client at its root. The two constructors with set codes, 5 and 1, take the provider
 * kinds that their branch casts to, and the other two take the code from the caller.
 */
package address.ui

import address.ui2.AddressFieldItemMapper
import analytics.client.AnalyticsClient
import fingerprint.ConfigHolder
import app.analytics2.AnalyticsHolder
import analytics.info.InfoFactory
import analytics.session.SessionAdapter
import analytics.settings.AnalyticsSettings
import android.content.Context
import app.checkout.error.LogDetails
import app.checkout.error.Logger2
import app.checkout.results.PaymentResultRepository
import app.coroutine.CoroutineScope
import app.di.api.ApiFactory
import app.di.api.DependencyFactory
import app.di.api.HeadersFactory
import app.di.api.SwitchingFactory
import app.di5.Factory
import app.di5.InstanceFactory
import app.di5.Provider2
import app.errors.DescriptorType
import app.flow.ReadOnlyStateFlow
import app.http2.Preconditions
import app.core2.JwtDecoder
import app.locale.LocaleProvider
import app.mapping.Mapper
import app.mapping6.StyleMapper
import app.module.ModuleScope
import app.optional.ServiceAdapter
import app.storage.PreferenceStorage
import app.rememberme.AuthInfoRepository
import app.rememberme.AuthenticationRepository
import app.rememberme.ChallengeRepository
import app.rememberme.ConsumerRepository
import flow.collect.CardLookupService
import app.rememberme.service.JwtTokenService
import app.storage.PersistentPreferenceStorage
import app.state4.lambda.ServiceFactory as StateServiceFactory
import app.util.provider.ValueProvider
import app.util2.LongSerializer
import app.util2.ObjectSerializer
import app.util2.StringSerializer
import com.garvatro.components.interfaces.data.PrimitiveStateFlowRepository
import com.garvatro.components.interfaces.model.CardholderNamePosition
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import com.google.gson.Gson
import app.checkout.CvvDisplayConfigs
import flow.builder.SupportedSchemesRepository
import flow.builder.CardFormState
import kotlin.jvm.internal.Intrinsics
import localisation.ResourceProvider
import messaging.MessagingSettings
import messaging.cache.CacheModule
import messaging.client.MessagingClient
import messaging.component.MessagingGraph
import io.customer.messagingpush.MessagingConfig
import messaging.internal.MessageTimestampFormatter
import messaging.network.NetworkModule
import messaging.repository.RepositoryModule
import messaging.store.ConversationCacheFactory
import messaging.ui.conversation.filter.ConversationFilter
import messaging.ui.search.SearchRes
import network.http.HttpClient

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class `ModuleProvider` : Provider2 {
    /**
     * Branch selector. Codes outside 0 to 7 reach the fallback branch, which builds the
     * error-descriptor service.
     */
    val positionEnum: Int
    /**
     * Typed Any? because its role changes with the code. It can be a DismissAction,
     * InstanceFactory, ValueProvider, ApiFactory, ServiceAdapter or LongSerializer, and the
     * branch's cast throws if it holds anything else.
     */
    val primary: Any?
    val sms: ValueProvider
    /**
     * Read through get() in every branch that uses it, but the cast changes with the code; code 2,
     * for example, needs a SearchRes.
     */
    val wbp: ValueProvider
    /**
     * Read through instance for codes 0, 1, 4, 5 and 7, and through get() for 2, 3, 6 and the
     * fallback, so its kind must match the code.
     */
    val scopeInstance: ValueProvider

    /**
     * owner is never read; primary is the given provider and instanceFactory becomes
     * scopeInstance.
     */
    constructor(
        positionEnum: Int,
        owner: Any?,
        instanceFactory: InstanceFactory,
        primary: Provider2,
        sms: Provider2,
        wbp: Provider2
    ) {
        this.positionEnum = positionEnum
        this.primary = primary
        this.sms = sms
        this.wbp = wbp
        this.scopeInstance = instanceFactory
    }

    /**
     * Here owner does become primary, so primary may be a bare object such as the ServiceAdapter
     * or LongSerializer that code 3 and the fallback expect.
     */
    constructor(owner: Any?, sms: Provider2, wbp: Provider2, scopeInstance: Provider2, positionNum: Int) {
        this.positionEnum = positionNum
        this.primary = owner
        this.sms = sms
        this.wbp = wbp
        this.scopeInstance = scopeInstance
    }

    /**
     * Sets code 5. The parameter kinds line up with the casts in the JwtTokenService branch.
     */
    constructor(
        e: ModuleScope,
        primary: ApiFactory,
        sms: Provider2,
        scopeInstance: InstanceFactory,
        wbp: InstanceFactory
    ) {
        this.positionEnum = 5
        this.primary = primary
        this.sms = sms
        this.scopeInstance = scopeInstance
        this.wbp = wbp
    }

    /**
     * Sets code 1. All four inputs are InstanceFactory because the CardFormState branch reads each
     * one through instance.
     */
    constructor(
        e: ModuleScope,
        scopeInstance: InstanceFactory,
        primary: InstanceFactory,
        sms: InstanceFactory,
        wbp: InstanceFactory
    ) {
        this.positionEnum = 1
        this.scopeInstance = scopeInstance
        this.primary = primary
        this.sms = sms
        this.wbp = wbp
    }

    /**
     * Nothing is cached. Every call re-reads the inputs and constructs a new result, and for codes
     * 6 and 7 it builds a whole new object graph.
     */
    override fun get(): Any {
        when (positionEnum) {
            0 -> {
                // primary must be a DismissAction whose get() yields the style mapper. The design
                // tokens are read last but passed first to AddressFieldItemMapper.
                val styleMapper = (primary as DismissAction).get() as Mapper<*, *>
                val stateMapper = (sms as Provider2).get() as Mapper<*, *>
                val resourceProvider = (wbp as Provider2).get() as ResourceProvider
                val designTokens = (scopeInstance as InstanceFactory).instance as DesignTokens
                Intrinsics.checkNotNullParameter(styleMapper, "styleMapper")
                Intrinsics.checkNotNullParameter(stateMapper, "stateMapper")
                Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider")
                return AddressFieldItemMapper(designTokens, styleMapper, stateMapper, resourceProvider)
            }
            1 -> {
                val supportedSchemesRepository = (scopeInstance as InstanceFactory).instance as SupportedSchemesRepository
                val displayCvvRepository = (primary as InstanceFactory).instance as CvvDisplayConfigs
                val paymentStatusFlow = (sms as InstanceFactory).instance as ReadOnlyStateFlow<*>
                (wbp as InstanceFactory).instance as PaymentResultRepository
                Intrinsics.checkNotNullParameter(supportedSchemesRepository, "supportedSchemesRepository")
                Intrinsics.checkNotNullParameter(displayCvvRepository, "displayCvvRepository")
                Intrinsics.checkNotNullParameter(paymentStatusFlow, "paymentStatusFlow")
                return `CardFormState`(
                    `CardholderNamePosition`.HIDDEN == null,
                    displayCvvRepository,
                    supportedSchemesRepository,
                    paymentStatusFlow
                )
            }
            2 -> {
                // The fourth input must yield a Boolean; null or any other type makes the cast
                // throw.
                return MessageTimestampFormatter(
                    (primary as ValueProvider).get() as Context,
                    sms.get() as LocaleProvider,
                    (wbp as SearchRes).get() as ConversationFilter,
                    scopeInstance.get() as Boolean
                )
            }
            3 -> {
                primary as ServiceAdapter
                val containerMapper = (sms as Provider2).get() as Mapper<*, *>
                val textLabelStyleMapper = (wbp as Provider2).get() as Mapper<*, *>
                val inputFieldStyleMapper = (scopeInstance as Provider2).get() as Mapper<*, *>
                Intrinsics.checkNotNullParameter(containerMapper, "containerMapper")
                Intrinsics.checkNotNullParameter(textLabelStyleMapper, "textLabelStyleMapper")
                Intrinsics.checkNotNullParameter(inputFieldStyleMapper, "inputFieldStyleMapper")
                return StyleMapper(containerMapper, textLabelStyleMapper, inputFieldStyleMapper)
            }
            4 -> {
                // The repository comes from the ApiFactory in primary and the logger from a set
                // instance in scopeInstance. All four values are checked for null before
                // CardLookupService is built.
                val repository = (primary as ApiFactory).get() as AuthenticationRepository
                val challengeRepository = (sms as Provider2).get() as ChallengeRepository
                val authInfoRepository = (wbp as Provider2).get() as AuthInfoRepository
                val logger = (scopeInstance as InstanceFactory).instance as Logger2
                Intrinsics.checkNotNullParameter(repository, "repository")
                Intrinsics.checkNotNullParameter(challengeRepository, "challengeRepository")
                Intrinsics.checkNotNullParameter(authInfoRepository, "authInfoRepository")
                Intrinsics.checkNotNullParameter(logger, "logger")
                return CardLookupService(repository, challengeRepository, authInfoRepository, logger)
            }
            5 -> {
                // A new decoder is created on every call rather than taken from a provider.
                val jwtDecoder = JwtDecoder(8)
                val consumerRepository = (primary as ApiFactory).get() as ConsumerRepository
                val jwtTokenRepository = (sms as Provider2).get() as PrimitiveStateFlowRepository
                val logDetails = (scopeInstance as InstanceFactory).instance as LogDetails
                val logger = (wbp as InstanceFactory).instance as Logger2
                Intrinsics.checkNotNullParameter(jwtDecoder, "jwtDecoder")
                Intrinsics.checkNotNullParameter(consumerRepository, "consumerRepository")
                Intrinsics.checkNotNullParameter(jwtTokenRepository, "jwtTokenRepository")
                Intrinsics.checkNotNullParameter(logDetails, "logDetails")
                Intrinsics.checkNotNullParameter(logger, "logger")
                // The argument order differs from the read order: logger, read from wbp, is passed
                // before logDetails, read from scopeInstance.
                return JwtTokenService(jwtDecoder, consumerRepository, jwtTokenRepository, logger, logDetails)
            }
            6 -> {
                val context = (primary as ValueProvider).get() as Context
                val string = sms.get() as String
                val messagingSettings = wbp.get() as MessagingSettings
                val coroutineScope = scopeInstance.get() as CoroutineScope
                Intrinsics.checkNotNullParameter(context, "context")
                Intrinsics.checkNotNullParameter(string, "baseUrl")
                Intrinsics.checkNotNullParameter(messagingSettings, "messagingSettings")
                Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope")
                // The settings pair the injected base URL with the messaging settings' identifier.
                // settingsFactory then shares this one object with the network provider and the
                // MessagingGraph.
                val e = MessagingConfig(string, messagingSettings.identifier)
                Intrinsics.checkNotNullParameter(e, "settings")
                Intrinsics.checkNotNullParameter(context, "context")
                Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope")
                context::class.java
                coroutineScope::class.java

                // Builds the messaging object graph by hand
                val serviceAdapter = ServiceAdapter()
                // serviceAdapter is a single instance passed to every factory below that takes
                // one, so within this graph they all see the same adapter.
                val repositoryModule = RepositoryModule()
                val networkModule = NetworkModule()
                val cacheModule = CacheModule(3)
                val settingsFactory = InstanceFactory.of(e)
                // Every ensureScoped wrapper here is created anew on each get(), so whatever it
                // keeps lasts only as long as this one graph.
                val networkProvider = Factory.ensureScoped(SwitchProvider(networkModule, settingsFactory, 1))
                val serviceProvider = Factory.ensureScoped(SwitchingFactory(0, serviceAdapter))
                val contextFactory = InstanceFactory.of(context)
                val contextProvider = ApiFactory(contextFactory, 29)
                val headersProvider = Factory.ensureScoped(HeadersFactory(serviceAdapter, contextProvider, 0))
                val contextDependencyProvider = Factory.ensureScoped(SwitchProvider(serviceAdapter, contextFactory, 2))
                val dependencyProvider = Factory.ensureScoped(
                    DependencyFactory(serviceAdapter, serviceProvider, headersProvider, contextDependencyProvider, 0)
                )
                // SimpleObjectProvider code 1 yields a kotlinx Json converter factory for
                // application/json, which joins the network and dependency providers in
                // combinedProvider.
                val objectProvider = Factory.ensureScoped(SimpleObjectProvider(1, serviceAdapter))
                val combinedProvider = Factory.ensureScoped(
                    DependencyFactory(serviceAdapter, networkProvider, dependencyProvider, objectProvider, 1)
                )
                // The repository and cache providers both draw on the same combinedProvider.
                val repositoryProvider = Factory.ensureScoped(ApiFactory(repositoryModule, combinedProvider, 1))
                val cacheProvider = Factory.ensureScoped(ApiFactory(cacheModule, combinedProvider, 0))
                val scopeFactory = InstanceFactory.of(coroutineScope)
                // The graph joins repository, cache, settings and the coroutine scope, and
                // ConversationCacheFactory then pulls the MessagingClient out of it.
                val messagingGraph = MessagingGraph(repositoryProvider, cacheProvider, settingsFactory, scopeFactory)
                val client = Factory.ensureScoped(ConversationCacheFactory(messagingGraph, 1)).get() as MessagingClient
                Preconditions.checkNonNullReturn(client)
                return client
            }
            // Mirrors code 6 but for analytics. Here the coroutine scope is read through instance,
            // so scopeInstance must be an InstanceFactory, while code 6 accepts any provider.
            7 -> {
                val context = (primary as ValueProvider).get() as Context
                val string = sms.get() as String
                val messagingSettings = wbp.get() as `MessagingSettings`
                val coroutineScope = (scopeInstance as `InstanceFactory`).instance as CoroutineScope
                Intrinsics.checkNotNullParameter(context, "context")
                Intrinsics.checkNotNullParameter(string, "baseUrl")
                Intrinsics.checkNotNullParameter(messagingSettings, "messagingSettings")
                Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope")
                // The analytics settings take the base URL and the integrationId, not the
                // identifier that messaging uses.
                val d = AnalyticsSettings(string, messagingSettings.integrationId)
                Intrinsics.checkNotNullParameter(context, "context")
                Intrinsics.checkNotNullParameter(d, "analyticsSettings")
                Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope")
                context::class.java
                coroutineScope::class.java

                // Builds the analytics object graph by hand
                val objectSerializer = ObjectSerializer(5)
                // objectSerializer and stringSerializer are each passed to several factories
                // below, and settingsFactory and contextFactory are likewise reused by
                // InfoFactory.
                val stringSerializer = StringSerializer(5)
                val configHolder = ConfigHolder(13)
                val settingsFactory = InstanceFactory.of(d)
                val settingsProvider = Factory.ensureScoped(SwitchProvider(objectSerializer, settingsFactory, 15))
                val serviceProvider = Factory.ensureScoped(SwitchingFactory(11, stringSerializer))
                val contextFactory = InstanceFactory.of(context)
                val contextProvider = ApiFactory(contextFactory, 29)
                val headersProvider = Factory.ensureScoped(HeadersFactory(stringSerializer, contextProvider, 2))
                val contextDependencyProvider = Factory.ensureScoped(SwitchProvider(stringSerializer, contextFactory, 16))
                val dependencyProvider = Factory.ensureScoped(
                    DependencyFactory(stringSerializer, serviceProvider, headersProvider, contextDependencyProvider, 7)
                )
                // stateProvider takes the slot that SimpleObjectProvider fills in the combined
                // provider of code 6.
                val stateProvider = Factory.ensureScoped(StateServiceFactory(20, stringSerializer))
                val combinedProvider = Factory.ensureScoped(
                    DependencyFactory(stringSerializer, settingsProvider, dependencyProvider, stateProvider, 8)
                )
                val apiProvider = Factory.ensureScoped(ApiFactory(stringSerializer, combinedProvider, 28))
                val stateServiceFactory = StateServiceFactory(21)
                val switchingProvider = Factory.ensureScoped(SwitchingFactory(objectSerializer, stateServiceFactory, 10))
                val infoProvider = Factory.ensureScoped(
                    InfoFactory(objectSerializer, settingsFactory, switchingProvider, contextFactory, 4)
                )
                // The same configHolder goes to SessionAdapter and to configProvider, so both work
                // on one object.
                val sessionAdapter = SessionAdapter(configHolder, 1)
                val timerService = ServiceFactory(infoProvider, sessionAdapter, 7)
                val scopeFactory = InstanceFactory.of(coroutineScope)
                val configProvider = StateServiceFactory(19, configHolder)
                val analyticsHolder = AnalyticsHolder(settingsFactory, apiProvider, timerService, scopeFactory, configProvider)
                // The client is pulled from a SwitchingFactory wrapped around the AnalyticsHolder.
                val client = Factory.ensureScoped(SwitchingFactory(9, analyticsHolder)).get() as AnalyticsClient
                Preconditions.checkNonNullReturn(client)
                return client
            }
            else -> {
                // In the fallback, primary must be a LongSerializer or this cast throws.
                primary as LongSerializer
                val preferenceStorage = (sms as Provider2).get() as PreferenceStorage
                val client = (wbp as Provider2).get() as HttpClient
                val gson = (scopeInstance as Provider2).get() as Gson
                Intrinsics.checkNotNullParameter(preferenceStorage, "preferenceStorage")
                Intrinsics.checkNotNullParameter(client, "client")
                Intrinsics.checkNotNullParameter(gson, "gson")
                // Fully qualified to keep it apart from the ServiceFactory used in code 7. The
                // storage must be a PersistentPreferenceStorage to supply authToken(), so any
                // other PreferenceStorage makes that cast throw.
                return app.ui.ServiceFactory(
                    client,
                    (preferenceStorage as PersistentPreferenceStorage).authToken()
                ).createService(gson, DescriptorType.ERROR_DESCRIPTOR)
            }
        }
    }
}
