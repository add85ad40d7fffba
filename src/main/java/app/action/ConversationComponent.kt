/*
 * Wires up a conversation session in one of two ways: seven modules are turned into scoped
 * providers, or ready instances are passed in, and both ways fill the same thirteen slots.
 * createSession unregisters the attachment download receiver if it is registered, then builds an
 * ActionProcessor from the config, the settings and the storage instance. connect registers that
 * receiver for download-complete broadcasts. It then builds per-user storage, a Faye client, a
 * REST client that carries headers and a settings API client, and layers them into a
 * UserRepository, a UserEventDispatcher and a UserActionProcessor. The receiver's isRegistered
 * flag is the state the two entry points share: connect sets it, and createSession clears it after
 * a successful unregister.
 */
package app.action

import android.app.DownloadManager
import android.content.Context
import android.content.IntentFilter
import api.AppIdHeader
import api.ClientIdHeader
import api.SettingsApi
import app.attachment.AttachmentDownloader
import attachments.AttachmentsDownloadReceiver
import bindings.ModuleBinding
import com.google.firebase.messaging.t_2
import compat.ReceiverCompat
import app.core.ErrorHolder
import defaults.DefaultBinding
import device.DeviceSecurityChecks
import factories.CompositeBinding
import factories.SingleModuleBinding
import faye.SunCoFayeClientFactory
import app.logging.ConsoleLogger
import httplog.HttpLogInterceptor
import httplog.LogLevel
import inject.InstanceProvider
import app.di6.ScopedProvider
import interceptors.CompositeInterceptor
import app.core.ConversationKitSettings
import linking.SourceBinding
import logging.LogSettings
import loggers.IndexedLogger
import model.Config
import app.conversation.model.User
import persistence.StorageBuilder
import platform.PlatformModule
import app.conversation3.ActionProcessor
import providers.LinkedBinding
import providers.ProviderModule
import repositories.RepositoryBinding
import modules.AppModule
import core.CoreModule
import sdk.DispatcherModule
import sdk.RepositoryModule
import sdk.SettingsModule
import sdk.TaggedHolder
import serialization.Serializer
import payment.session.SessionFactory
import storage.SerializerAdapter
import app.collections.KeyValueStore
import supply.ValueSupplier
import useractions.UserActionProcessor
import useractions.UserEventDispatcher
import userdata.UserData
import userdata.UserHolder
import userdata.UserRepository
import userdata.UserRestClient

/**
 * Holds every dependency as Any so one set of fields serves both constructors: scoped providers
 * from the modules, or ready instances; a session takes each provider's instance and casts it
 * back to its type.
 */
class ConversationComponent : SessionFactory {
    val restClientFactory: Any
    val sunCoFayeClientFactory: Any
    val storageFactory: Any
    val clientDtoProvider: Any
    val restClientFiles: Any
    val connectivityObserver: Any
    val metadataManager: Any
    val attachmentDownloader: Any
    val attachmentsDownloadReceiver: Any
    val context: Any
    val conversationKitSettings: Any
    val config: Any
    val json: Any

    // Fills the same slots with scoped providers built from the given modules.
    constructor(
        coreModule: CoreModule,
        repositoryModule: RepositoryModule,
        dispatcherModule: DispatcherModule,
        platformModule: PlatformModule,
        providerModule: ProviderModule,
        appModule: AppModule,
        settingsModule: SettingsModule
    ) {
        // appModule is stored directly, not wrapped, so instance() hands it back as is and
        // createSession and connect cast it to t_2.
        restClientFactory = appModule
        // Assigned first because storageFactory, compositeProvider and json all take it, and
        // Kotlin rejects reading a val before it is assigned.
        sunCoFayeClientFactory = ScopedProvider.of(ModuleBinding(24, coreModule))
        storageFactory = ScopedProvider.of(SourceBinding(repositoryModule, sunCoFayeClientFactory as ValueSupplier, 8))
        val coreProvider = ScopedProvider.of(ModuleBinding(23, coreModule))
        val linkedCoreProvider = ScopedProvider.of(LinkedBinding(coreModule, coreProvider, 1))
        clientDtoProvider = ScopedProvider.of(SingleModuleBinding(12, platformModule))
        val compositeProvider = ScopedProvider.of(
            CompositeBinding(
                coreModule,
                sunCoFayeClientFactory as InstanceProvider,
                linkedCoreProvider,
                clientDtoProvider as InstanceProvider,
                10
            )
        )
        val linkedCompositeProvider = ScopedProvider.of(LinkedBinding(coreModule, compositeProvider, 2))
        // restClientFiles, connectivityObserver and metadataManager share storageFactory and
        // linkedCompositeProvider and differ only in the trailing number passed to
        // RepositoryBinding (12, 10, 11).
        restClientFiles = ScopedProvider.of(
            RepositoryBinding(repositoryModule, storageFactory as InstanceProvider, linkedCompositeProvider, 12)
        )
        connectivityObserver = ScopedProvider.of(
            RepositoryBinding(repositoryModule, storageFactory as InstanceProvider, linkedCompositeProvider, 10)
        )
        metadataManager = ScopedProvider.of(
            RepositoryBinding(repositoryModule, storageFactory as InstanceProvider, linkedCompositeProvider, 11)
        )
        attachmentDownloader = ScopedProvider.of(ModuleBinding(25, settingsModule))
        attachmentsDownloadReceiver = ScopedProvider.of(SingleModuleBinding(13, providerModule))
        context = ScopedProvider.of(SingleModuleBinding(14, dispatcherModule))
        conversationKitSettings = ScopedProvider.of(DefaultBinding.INSTANCE)
        config = ScopedProvider.of(LinkedBinding(appModule, conversationKitSettings as InstanceProvider, 0))
        val extraCoreProvider = ScopedProvider.of(ModuleBinding(22, coreModule))
        // json mirrors compositeProvider's inputs, except that extraCoreProvider replaces
        // linkedCoreProvider and the number is 9; unlike compositeProvider, it is not wrapped in a
        // LinkedBinding.
        json = ScopedProvider.of(
            CompositeBinding(
                coreModule,
                sunCoFayeClientFactory as InstanceProvider,
                extraCoreProvider,
                clientDtoProvider as InstanceProvider,
                9
            )
        )
    }

    /**
     * Stores each ready object unchanged, so instance() returns it without any provider lookup;
     * each argument must already have the type the session methods cast it to.
     */
    constructor(
        restClientFactory: t_2,
        sunCoFayeClientFactory: SunCoFayeClientFactory,
        storageFactory: t_2,
        clientDtoProvider: StakingTypeSwitchMap,
        restClientFiles: DeviceSecurityChecks,
        connectivityObserver: ErrorHolder,
        metadataManager: TaggedHolder,
        attachmentDownloader: AttachmentDownloader,
        attachmentsDownloadReceiver: AttachmentsDownloadReceiver,
        context: Context,
        conversationKitSettings: ConversationKitSettings,
        config: Config,
        json: ConsoleLogger
    ) {
        this.restClientFactory = restClientFactory
        this.sunCoFayeClientFactory = sunCoFayeClientFactory
        this.storageFactory = storageFactory
        this.clientDtoProvider = clientDtoProvider
        this.restClientFiles = restClientFiles
        this.connectivityObserver = connectivityObserver
        this.metadataManager = metadataManager
        this.attachmentDownloader = attachmentDownloader
        this.attachmentsDownloadReceiver = attachmentsDownloadReceiver
        this.context = context
        this.conversationKitSettings = conversationKitSettings
        this.config = config
        this.json = json
    }

    // The module constructor fills the slots with scoped providers, which give their instance
    // here; the other constructor's ready instances are returned as they are.
    private fun instance(slot: Any): Any = if (slot is ScopedProvider) slot.get() else slot

    /**
     * Unregisters the download receiver before building, undoing what connect registered; the x()
     * result is passed into the ActionProcessor and returned beside it in SessionSetup, so both
     * hold the same object.
     */
    override fun createSession(): SessionSetup {
        val kitConfig = instance(config) as Config
        val storage = instance(storageFactory) as t_2
        val receiver = instance(attachmentsDownloadReceiver) as AttachmentsDownloadReceiver
        val appContext = instance(context) as Context
        if (receiver.isRegistered) {
            // Android's unregisterReceiver throws IllegalArgumentException for a receiver it does
            // not hold; the catch lets session creation go on, and in that case the flag stays
            // true because it is cleared only after a successful call.
            try {
                appContext.unregisterReceiver(receiver)
                receiver.isRegistered = false
            } catch (e: IllegalArgumentException) {
                LogSettings.minLevel
            }
        }

        val requestClient = storage.x()
        // ActionProcessor also receives the result of t(appId) and the y() result from the same
        // storage object, plus the result of s(appId, baseUrl) on the restClientFactory instance.
        val conversationActionProcessor =
            ActionProcessor(
                instance(conversationKitSettings) as ConversationKitSettings,
                kitConfig,
                (instance(restClientFactory) as t_2).s(kitConfig.app.id, kitConfig.baseUrl),
                instance(clientDtoProvider) as StakingTypeSwitchMap,
                storage.t(kitConfig.app.id),
                requestClient,
                storage.y(),
                instance(metadataManager) as TaggedHolder
            )
        return SessionSetup(conversationActionProcessor, requestClient)
    }

    override suspend fun connect(user: User): ConversationContainer {
        val receiver = instance(attachmentsDownloadReceiver) as AttachmentsDownloadReceiver
        val appContext = instance(context) as Context
        // Register the attachment download receiver once
        if (!receiver.isRegistered) {
            ReceiverCompat.registerReceiver(
                appContext,
                receiver,
                IntentFilter(
                    DownloadManager.ACTION_DOWNLOAD_COMPLETE
                ),
                2
            )
            // The flag is set only after registerReceiver returns, and createSession reads it to
            // decide whether to unregister.
            receiver.isRegistered = true
        }

        val storage = instance(storageFactory) as t_2
        val requestClient = storage.x()
        // One UserHolder is shared by the Faye client and the UserRepository below, so both work
        // from the same holder object.
        val userHolder = UserHolder(user)
        val faye = (instance(sunCoFayeClientFactory) as SunCoFayeClientFactory).createClient(instance(json) as ConsoleLogger, userHolder)

        val sharedStore = storage.y()
        // Each user gets a separate store, because the name is the fixed prefix plus user.id: user
        // id "42" gives a name ending in ".user.42". The context, serializer and string the store
        // needs are read from the storage instance's c, d and b and cast.
        val userStorage =
            StorageBuilder.create(
                "zendesk.conversationkit.user." + user.id,
                storage.c as Context,
                SerializerAdapter(storage.d as Serializer),
                storage.b as String
            )
        val userStore = KeyValueStore(userStorage, 2)
        val kitConfig = instance(config) as Config
        val appStorage = storage.t(kitConfig.app.id)
        // UserData combines the per-user store with the store from t(appId), the x() result, the
        // y() store and the restClientFiles instance.
        val userData = UserData(userStore, appStorage, requestClient, sharedStore, instance(restClientFiles) as DeviceSecurityChecks)

        val restFactory = instance(restClientFactory) as t_2
        val appId = kitConfig.app.id
        val appUserId = user.id
        val baseUrl = kitConfig.baseUrl
        val settingsBaseUrl = kitConfig.settingsBaseUrl
        val clientId = requestClient.clientId()

        // Only this client, for baseUrl, carries the app id and client id headers; the settings
        // client below is built separately for settingsBaseUrl and does not get them.
        val headerClient =
            restFactory.z(
                baseUrl,
                setOf(
                    Pair("x-smooch-appid", AppIdHeader(appId)),
                    Pair("x-smooch-clientid", ClientIdHeader(clientId))
                )
            )
        val loggingInterceptor = HttpLogInterceptor(IndexedLogger(16))
        // The logging interceptor is set to level NONE and has the Authorization header marked for
        // redaction before it joins the settings client's interceptors.
        loggingInterceptor.level = LogLevel.NONE
        loggingInterceptor.redactHeader("Authorization")
        val sharedInterceptors = restFactory.b as Set<*>
        // The factory's b set is wrapped as one CompositeInterceptor and, together with the
        // logging interceptor, passed to p; that result goes with settingsBaseUrl to r, and
        // create(SettingsApi) is called on what r returns.
        val settingsApi =
            restFactory.r(
                restFactory.p(setOf(CompositeInterceptor(sharedInterceptors), loggingInterceptor)),
                settingsBaseUrl
            ).create(SettingsApi::class.java)
        // userApiClient joins the app and user ids, the header client and the settings API, plus
        // the factory's c cast to DeviceSecurityChecks.
        val userApiClient = ErrorHolder(appId, appUserId, headerClient, settingsApi, restFactory.c as DeviceSecurityChecks)

        val userRestClient =
            UserRestClient(
                instance(conversationKitSettings) as ConversationKitSettings,
                kitConfig,
                faye,
                userApiClient,
                instance(clientDtoProvider) as StakingTypeSwitchMap
            )
        // The dispatcher and the action processor below both take this one repository and the same
        // Faye client.
        val userRepository =
            UserRepository(userHolder, userData, userRestClient, kitConfig, instance(connectivityObserver) as ErrorHolder)
        val eventDispatcher = UserEventDispatcher(userRepository, faye, kitConfig.retryPolicy)
        val actionProcessor =
            UserActionProcessor(
                userRepository,
                faye,
                instance(metadataManager) as TaggedHolder,
                instance(attachmentDownloader) as AttachmentDownloader,
                eventDispatcher,
                instance(connectivityObserver) as ErrorHolder
            )
        // The container pairs the processor with the x() result that also fed UserData and the
        // client id header.
        return ConversationContainer(actionProcessor, requestClient)
    }
}
