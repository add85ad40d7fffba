/*
 * Builds a messaging client from remote settings and reports the outcome as Success or Failure
 * instead of throwing. initialize fetches settings and rejects them when mobile settings or the
 * app id are missing. It then calls fetchSdkSettings to create a ConversationKit, and
 * createConversationKit to build the MessagingClient; createConversationKit in turn calls
 * loadUserColors for stored palettes. The kit, client, feature flags and derived MessagingSettings
 * feed a MessagingModule and a chain of scoped factories, whose last provider yields the
 * SdkClient. Providers must be built in dependency order, because each factory takes providers
 * that already exist as its arguments.
 */
package messaging.setup

import app.di5.SingleCheckProvider

import A.AnalyticsClient
import A0.ViewCallback
import As.ComponentEventListener
import As.ProcessorFactory
import modules.FeatureModule
import Cs.BindingFactory
import Cs.ModuleFactory
import app.coroutines.IndexedFactory
import Ds.ManagerFactory
import Fs.ClientFactory
import Fs.ScopedFactory
import Gm.CoordinatorFactory
import Ht.UnreadMessageCountService
import It.DefaultMessagingClient
import Ls.UserColors
import Ls.UserColorsStore
import M1.ConversationKitFactory
import Ms.MessagingClient
import Ns.DisabledMessagingClient
import O8.RepositoryFactory
import messaging.MessagingSettings
import app.removecards.CardItem
import Qs.Scenario
import Rs.ConversationKit
import app.core.ConversationKitSettings
import Tg.ConversationFieldRepository
import Uc.UiModule
import Yo.HandlerFactory
import address.ui.MapperFactory
import Ys.FieldRules
import Ys.FieldValidator
import Yt.ScreenFactory
import Yt.StoreFactory
import android.content.Context
import au.ViewComponent
import dc.ChartRenderer
import app.support.I7_2
import app.support.StorageFactory
import app.support2.SourceDecoder
import app.support2.ThemeMapper
import app.conversation.model.App
import app.conversation.model.Config
import app.conversation.model.Integration
import app.conversation.model.RestRetryPolicy
import app.conversation.model.WaitTimeConfig
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.wallet.overview.JsonConfig
import lt.FeatureFlagManager
import app.core4.UiModel
import ou.ComplexStorageType
import app.media.adapter.JsonSerializer
import viewmodel.Failure
import viewmodel.Outcome
import viewmodel.SdkClient
import viewmodel.Success
import app.consent2.ConsentCallbacks
import ys.CoreComponent
import ys.ModuleValueFactory
import messagingdi.MessagingModule
import zendesk.messaging.android.internal.validation.ConversationFieldService

/**
 * Holds no fields, so every call builds its own kit, client and provider graph, and nothing is
 * kept between calls.
 */
public object SdkInitializer {
    /**
     * Cancellation is the only exception that escapes. Any other thrown exception, including a
     * failed cast anywhere in the graph, comes back as Failure(e). A Failure from fetchSettings is
     * rewrapped with the same error.
     */
    public suspend fun initialize(
        componentProvider: CoreComponent,
        unreadMessageCountService: UnreadMessageCountService?,
        isInternalDebugBuildConditions: Boolean,
    ): Outcome<SdkClient> {
        try {
            // settingsRepository is a provider, and get() is called on it once here. The result of
            // fetchSettings decides which branch of the when runs.
            val themeManager = componentProvider.settingsRepository.get()
            val themeResult = themeManager.fetchSettings()
            return when (themeResult) {
                is Failure -> Failure(themeResult.error)
                is Success -> {
                    val theme = themeResult.value
                    val featureFlagManager = FeatureFlagManager()
                    val mobileSettings = theme.mobileSettings
                    // appInfo stays null when mobileSettings is null, so the single check below
                    // covers both a missing mobileSettings block and a missing appId.
                    val appInfo = if (mobileSettings != null) theme.app.appId else null
                    if (mobileSettings == null || appInfo == null) {
                        // This return exits initialize from inside the when branch, so no kit,
                        // client or graph is built when the settings are incomplete.
                        return Failure(SdkErrors.missingSettings)
                    }
                    // The kit is created first because createConversationKit and MessagingModule
                    // both take it. The non-null appId becomes the kit's sdkId.
                    val conversationKit = fetchSdkSettings(mobileSettings, appInfo, componentProvider)
                    // The light and dark color themes are mapped separately, from colors and
                    // darkColors.
                    val webWidgetSettings = ThemeMapper.toColorTheme(theme.colors)
                    val webWidgetOverrides = ThemeMapper.toColorTheme(theme.darkColors)
                    // Each flag falls back when any link in its chain is null: the typing
                    // indicator and voice recording fall back to false, and web-view rendering
                    // falls back to true.
                    val allowTypingIndicator = theme.mobileSettings?.integration?.typingIndicatorEnabled ?: false
                    val allowVoiceRecording = theme.mobileSettings?.app?.settings?.enabled ?: false
                    val shouldRenderViaWebView = theme.mobileSettings?.integration?.renderViaWebView ?: true
                    val externalHosts = theme.externalHosts
                    val domains = theme.domains
                    // Roughly one start in a thousand is sampled.
                    val hcBlipsDisabled = Random.nextInt(1000) == 463
                    // jwtConfig is false whenever theme.jwt is absent.
                    val jwtConfig = theme.jwt?.enabled ?: false
                    // All derived values are folded into one MessagingSettings. The same instance
                    // goes to createConversationKit, and from there into the view component and
                    // client, and also to MessagingModule.
                    val sourceDecoderConfig =
                        SourceDecoder.toMessagingSettings(
                            theme.app,
                            webWidgetSettings,
                            webWidgetOverrides,
                            allowTypingIndicator,
                            allowVoiceRecording,
                            externalHosts,
                            domains,
                            shouldRenderViaWebView,
                            hcBlipsDisabled,
                            jwtConfig,
                        )
                    // This may return DisabledMessagingClient; the graph below is built with
                    // whichever client comes back.
                    val messagingClient =
                        createConversationKit(
                            theme,
                            unreadMessageCountService,
                            componentProvider,
                            conversationKit,
                            featureFlagManager,
                            sourceDecoderConfig,
                            isInternalDebugBuildConditions,
                        )

                    // Builds the client's dependency graph on top of the core component.
                    val core = componentProvider.core
                    // The same featureFlagManager instance reaches the client and the module, so
                    // both work from one set of flags.
                    val messagingModule = MessagingModule(conversationKit, messagingClient, featureFlagManager, sourceDecoderConfig)
                    val featureModule = FeatureModule()
                    val params = ChartRenderer()
                    // Each ModuleValueFactory wraps messagingModule with a different index. The
                    // scoped results conversationKitValue, settingsValue and flagsValue are reused
                    // by several factories below, so they have to be created before those
                    // factories.
                    val conversationKitValue = SingleCheckProvider.ensureScoped(ModuleValueFactory(messagingModule, 0))
                    val settingsValue = SingleCheckProvider.ensureScoped(ModuleValueFactory(messagingModule, 2))
                    val paramsBinding = SingleCheckProvider.ensureScoped(ModuleFactory(params, core.paramsDependency, 0))
                    val flagsValue = SingleCheckProvider.ensureScoped(ModuleValueFactory(messagingModule, 3))
                    val contextBinding = SingleCheckProvider.ensureScoped(BindingFactory(params, core.context, flagsValue, 0))
                    val sharedBinding = SingleCheckProvider.ensureScoped(BindingFactory(contextBinding, core.bindingDependency, 4))
                    val repository =
                        SingleCheckProvider.ensureScoped(
                            RepositoryFactory(
                                paramsBinding,
                                core.config,
                                sharedBinding,
                                conversationKitValue,
                                core.repositoryDependency,
                                core.sharedDependency,
                            ),
                        )
                    // scopedValue is passed only to CoordinatorFactory.
                    val scopedValue = SingleCheckProvider.ensureScoped(ScopedFactory(conversationKitValue, core.coroutineScope))
                    val featureScoped = SingleCheckProvider.ensureScoped(ScopedFactory(featureModule, core.context, flagsValue))
                    val featureBinding = SingleCheckProvider.ensureScoped(BindingFactory(featureScoped, core.bindingDependency, 2))
                    // moduleFactory is the one factory in this graph that is not passed through
                    // ensureScoped.
                    val moduleFactory = ModuleFactory(core.moduleDependency)
                    val featureParams = SingleCheckProvider.ensureScoped(ModuleFactory(featureModule, core.paramsDependency, 2))
                    // Each cast to Po.a_2<*> throws ClassCastException if the runtime type
                    // differs, and the surrounding catch turns that into Failure.
                    val settingsClient =
                        SingleCheckProvider.ensureScoped(
                            ClientFactory(
                                core.settingsRepository as Po.a_2<*>,
                                featureBinding as Po.a_2<*>,
                                moduleFactory,
                                featureParams,
                                core.coroutineScope as Po.a_2<*>,
                            ),
                        )
                    val indexed = SingleCheckProvider.ensureScoped(IndexedFactory(4, featureModule))
                    val processor = SingleCheckProvider.ensureScoped(ProcessorFactory(repository, core.coroutineScope, conversationKitValue, 0))
                    // The coordinator combines the lifecycle, coroutine scope, kit, settings
                    // client, indexed and processor providers. The manager depends on it, and the
                    // final client provider depends on the manager, so these three steps must stay
                    // in this order.
                    val coordinator =
                        SingleCheckProvider.ensureScoped(
                            CoordinatorFactory(
                                core.lifecycleObserver,
                                core.coroutineScope,
                                core.sharedDependency,
                                scopedValue,
                                conversationKitValue,
                                settingsClient,
                                indexed,
                                processor,
                            ),
                        )
                    val manager = SingleCheckProvider.ensureScoped(ManagerFactory(repository as Po.a_2<*>, core.managerDependency, coordinator))
                    val clientProvider: Po.a_2<*> =
                        SingleCheckProvider.ensureScoped(
                            ClientFactory(
                                settingsValue,
                                core.coroutineScope,
                                core.clientDependency,
                                conversationKitValue,
                                manager,
                            ),
                        )
                    SingleCheckProvider.ensureScoped(ModuleValueFactory(messagingModule, 1))
                    // The value from the last provider in the chain is cast to SdkClient. A
                    // mismatched type throws here and ends up as Failure.
                    val sdkClient = clientProvider.get() as SdkClient
                    Success(sdkClient)
                }
            }
        } catch (e: Exception) {
            // Cancellation must propagate; any other failure is reported as a result.
            if (e is CancellationException) {
                throw e
            }
            return Failure(e)
        }
    }

    /**
     * Copies Scenario fields into the App, Integration, WaitTimeConfig and RestRetryPolicy models,
     * then creates the kit with the context and coroutine scope taken from componentProvider.
     */
    public suspend fun fetchSdkSettings(
        mobileSettings: Scenario,
        sdkId: String,
        componentProvider: CoreComponent,
    ): ConversationKit {
        val endpointFactory = componentProvider.config.get().baseUrl
        val mobileSettingsEndpointDto =
            App(
                mobileSettings.app.id,
                mobileSettings.app.status,
                mobileSettings.app.name,
                mobileSettings.app.settings.enabled,
            )
        val deviceId = mobileSettings.baseUrl.url
        val restRetryPolicyDto = mobileSettings.integration
        val waitTime = restRetryPolicyDto.waitTime
        // A missing waitTime gives WaitTimeConfig(false, false, false, null, 60). A waitTime block
        // that is present but has no refreshIntervalSeconds still gets 60, while minutes stays
        // null when absent.
        val waitTimeConfig =
            WaitTimeConfig(
                waitTime?.enabled ?: false,
                waitTime?.showInList ?: false,
                waitTime?.showInHeader ?: false,
                waitTime?.minutes,
                waitTime?.refreshIntervalSeconds ?: 60,
            )
        val integration =
            Integration(
                restRetryPolicyDto.id,
                restRetryPolicyDto.typingIndicatorEnabled,
                restRetryPolicyDto.renderViaWebView,
                waitTimeConfig,
            )
        // The retry values are copied as they stand, with no checks: the regular and aggressive
        // intervals, the backoff multiplier and maxRetries.
        val settingsEndpointConfig =
            RestRetryPolicy(
                mobileSettings.retryPolicy.intervals.regular,
                mobileSettings.retryPolicy.intervals.aggressive,
                mobileSettings.retryPolicy.backoffMultiplier,
                mobileSettings.retryPolicy.maxRetries,
            )
        // The second argument to Config is the scenario's baseUrl.url, and the third is the core
        // config's baseUrl.
        val messagingConfig =
            Config(
                mobileSettingsEndpointDto,
                deviceId,
                endpointFactory,
                integration,
                settingsEndpointConfig,
            )
        val context = componentProvider.context.get()
        val userFactory = componentProvider.coroutineScope.get()
        // sdkId comes from the caller; in initialize it is the theme's appId.
        val conversationKitSettings = ConversationKitSettings(sdkId)
        val conversationKit =
            ConversationKitFactory(
                context,
                2,
                false,
            )
                .create(conversationKitSettings, messagingConfig, userFactory)
        // The listener is attached before the kit is returned, so it is in place before
        // createConversationKit or MessagingModule receives the kit.
        conversationKit.addEventListener(ComponentEventListener(6, componentProvider))
        return conversationKit
    }

    /**
     * Returns the DisabledMessagingClient object when the app has messaging turned off or no
     * unread-count service was given. Otherwise it builds a DefaultMessagingClient.
     */
    public suspend fun createConversationKit(
        theme: CardItem,
        unreadMessageCountService: UnreadMessageCountService?,
        componentProvider: CoreComponent,
        conversationKit: ConversationKit,
        featureFlagManager: FeatureFlagManager,
        sourceDecoderConfig: MessagingSettings,
        isInternalDebugBuildConditions: Boolean,
    ): MessagingClient {
        if (!theme.app.messagingEnabled || unreadMessageCountService == null) {
            return DisabledMessagingClient
        }
        val storageContext = componentProvider.context.get()
        // Colors are read before the view component is built, because the palettes go into it. The
        // storage for them is keyed by sourceDecoderConfig.appId.
        val userColorsConfig =
            loadUserColors(
                storageContext,
                sourceDecoderConfig.appId,
                isInternalDebugBuildConditions,
            )
        // credentials goes to the client and baseUrl goes to the view component; config.get() is
        // called once for each.
        val endpointFactory = componentProvider.config.get().credentials
        val fileProviderAuthority = componentProvider.config.get().baseUrl
        val context = componentProvider.context.get()
        val userFactory = componentProvider.coroutineScope.get()
        val lightColors = userColorsConfig?.light
        // A missing light or dark color set is later replaced by UiModel(null, null, null, 9), so
        // ViewComponent always receives a non-null palette for each.
        val lightPalette =
            if (lightColors != null) {
                UiModel(lightColors.primary, lightColors.message, lightColors.action, 9)
            } else {
                null
            }
        val darkColors = userColorsConfig?.dark
        val darkPalette =
            if (darkColors != null) {
                UiModel(darkColors.primary, darkColors.message, darkColors.action, 9)
            } else {
                null
            }
        val lifecycleObserver = componentProvider.lifecycleObserver.get()
        val dispatchEvent = ConsentCallbacks(3, componentProvider)
        val applicationContext = context.applicationContext
        val viewComponent =
            ViewComponent(
                MapperFactory(4),
                MapperFactory(11),
                FieldRules(12),
                FieldValidator(13),
                UiModule(),
                StoreFactory(3),
                FeatureModule(),
                ScreenFactory(3),
                applicationContext,
                fileProviderAuthority,
                sourceDecoderConfig,
                conversationKit,
                dispatchEvent,
                userFactory,
                lightPalette ?: UiModel(null, null, null, 9),
                darkPalette ?: UiModel(null, null, null, 9),
                featureFlagManager,
                ViewCallback(27),
                ViewCallback(28),
                lifecycleObserver,
            )
        I7_2.a(JsonConfig(21))
        val counterFactory = StoreFactory(13)
        LinkedHashMap<Any, Any>()
        val unreadCounterStore = UiModel(counterFactory, context)
        val pushContext = context.applicationContext
        // The push token store is keyed by the kit's integration id, which is read from the Config
        // built in fetchSdkSettings.
        val integrationId = conversationKit.config.integration.id
        val pushJson = I7_2.a(JsonConfig(21))
        val pushTokenStore = com.google.firebase.messaging.t_2(pushContext, integrationId, pushJson)
        val rules = FieldRules(11)
        // ConversationFieldService is created through the view component's Retrofit instance, so
        // it shares that instance's configuration.
        val service = viewComponent.retrofit.get().create(ConversationFieldService::class.java)
        s5.e_2.c(service)
        val conversationFieldRepository = ConversationFieldRepository(service)
        val conversationFieldValidator = FieldValidator(11)
        val eventDispatcherProvider = viewComponent.eventDispatcher
        eventDispatcherProvider.get()
        val handlerFactory = HandlerFactory(11)
        val mainDispatcher = Dispatchers.Main
        s5.e_2.c(mainDispatcher)
        val eventDispatcher = eventDispatcherProvider.get()
        // Dispatchers.Main is passed in for work on the Android main thread. The event dispatcher
        // is taken from the view component's provider.
        return DefaultMessagingClient(
            endpointFactory,
            sourceDecoderConfig,
            conversationKit,
            lifecycleObserver,
            userFactory,
            unreadCounterStore,
            viewComponent,
            pushTokenStore,
            handlerFactory,
            featureFlagManager,
            mainDispatcher,
            eventDispatcher,
        )
    }

    /**
     * The fixed storage name together with sdkId selects the store, and values pass through the
     * JSON serializer. Both reading and clearing run on the store's own dispatcher via
     * withContext.
     */
    public suspend fun loadUserColors(
        context: Context,
        sdkId: String,
        isInternalDebugBuildConditions: Boolean,
    ): UserColors? {
        val json = I7_2.a(JsonConfig(21))
        val serializer = JsonSerializer(json)
        val storage =
            StorageFactory.create(
                "zendesk.android.internal.usercolors",
                context,
                ComplexStorageType(serializer),
                sdkId,
            )
        val userColorsStore = UserColorsStore(storage, 0)
        val analyticsClient = AnalyticsClient(userColorsStore)
        val dispatcher = userColorsStore.dispatcher
        if (!isInternalDebugBuildConditions) {
            // Outside debug conditions the stored colors are returned as they are, without clearing.
            return withContext(dispatcher) { userColorsStore.read() }
        }
        // Under debug conditions the stored colors are cleared before they are read back.
        withContext(dispatcher) { userColorsStore.clear() }
        // The debug read goes through analyticsClient.delegate cast back to UserColorsStore. A
        // delegate of another type throws ClassCastException, which becomes Failure when this is
        // reached from initialize.
        val store = analyticsClient.delegate as UserColorsStore
        return withContext(store.dispatcher) { store.read() }
    }
}
