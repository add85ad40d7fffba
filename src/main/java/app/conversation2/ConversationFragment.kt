/*
 * Hosts a conversation screen whose dependencies are built only after the messaging library
 * initializes. onCreate reads the credentials argument and registers an attachment picker observer
 * under an identifier that survives recreation through saved state. onViewCreated ties the
 * back-press callback to the view lifecycle and starts ConversationViewCollector in the view's
 * coroutine scope. initScreen parses the credentials, initializes Messaging, builds the view model
 * factory and helper fields, then obtains ConversationViewModel; each failure path finishes the
 * hosting activity instead. onStop and onDestroy undo per-screen state: the conversation's
 * visible-screen entry and, outside configuration changes, the conversation itself.
 */
package app.conversation2

import com.jalronex.application.R

import android.content.Context
import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.guide.viewmodel.GuideArticleViewerBottomSheetFragment
import app.exchange2.MultiBackCallback
import app.listeners.ListenerRegistry
import conversation.AttachmentPickerContract
import messaging.internal.AttachmentPickerObserver
import app.conversation2.ConversationSignal
import conversation.ConversationUriHandler
import conversation.DefaultMessaging
import conversation.MessageLogState
import conversation.TimestampLabelFormatter
import conversation.VisibleScreenTracker
import core.CredentialsParser
import dateformat.MessageDateFormatter
import dispatch.DispatcherFactory
import app.velvelor.VelveLorBottomSheetFragment
import factory.ScreenComponentProviders
import app.support.ArticleUrlMatcher
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.locale.LocaleProvider
import logging.LoggingTags
import mapper.MessageLogEntryMapper
import messagelog.MessageLogLabelProvider
import app.core4.ColorPalette
import app.core4.EncryptedPrefsStore
import messaging.MessageLogEntryFactory
import modules.ActivityModule
import navigation.TaggedHolder
import permissions.PermissionRequester
import screen.ScreenModule
import sdk.InitFailure
import sdk.InitSuccess
import sdk.Messaging
import messaging.MessagingSettings
import sizing.ConversationExtensionSize
import app.usercolors.StorageAccessor
import timestamp.MessageLogTimestampFormatter

class ConversationFragment :
    Fragment(R.layout.conversation_screen_fragment) {

    /**
     * This field and the other nullable dependency fields below stay null until initScreen reaches
     * its success branch.
     */
    var messageSender: ColorPalette? = null
    var conversationRepository: ColorPalette? = null
    var attachmentStore: ArticleUrlMatcher? = null

    var navigationHelper: TaggedHolder? = null
    var conversationTimeline: EncryptedPrefsStore? = null

    var viewModel: ConversationViewModel? = null

    var conversationFragment: GuideArticleViewerBottomSheetFragment? = null
    var velveLorFragment: VelveLorBottomSheetFragment? = null

    /**
     * Assigned in onCreate only when arguments exist; reading it before then, as
     * showExtensionSheet does, throws UninitializedPropertyAccessException.
     */
    lateinit var credentials: String

    /**
     * The ScreenFactoryAction instance acts as the initializer, so it runs once, on the first read
     * of lazyInit.value.
     */
    val lazyInit = lazy(ScreenFactoryAction(this, 0))

    val onDeviceBackCallbackA =
        WebViewUriListener(this)

    val onDeviceBackCallbackB =
        WebViewUriListener(this)

    /**
     * BackEvent3 is reused for several callbacks, told apart only by the index passed with the
     * fragment: 0, 1 and 2 here and 3 in onCreate.
     */
    val attachmentCallback =
        BackEvent3(this, 0)

    val permissionCallback =
        BackEvent3(this, 1)

    /**
     * Registered against the view lifecycle in onViewCreated and removed again explicitly in
     * onDestroy.
     */
    val backPressCallback = MultiBackCallback(5, this)

    val extensionCallback =
        BackEvent3(this, 2)

    val stopCallback =
        ScreenFactoryAction(this, 1)

    var screenHost: ConversationScreenCoordinator? = null

    var composerView: ListenerRegistry? = null
    var contextListener: PermissionRequester? = null
    var attachmentLauncher: AttachmentPickerObserver? =
        null
    /**
     * Written to the saved-state bundle and read back in onCreate, so a recreated fragment hands
     * the same identifier to its AttachmentPickerObserver.
     */
    lateinit var attachmentLauncherUuid: String

    var coroutineScope: Job? = null
    lateinit var conversationScreenViewModelFactory: ConversationViewModelFactory
    var analyticsTracker: MessagingSettings? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // When the host does not implement PermissionRequester, contextListener stays null and
        // callers must tolerate that.
        if (context is PermissionRequester) {
            contextListener = context
        } else {
            context.toString()
            LoggingTags.level
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no arguments bundle, credentials is left uninitialized.
        getArguments()?.let { args ->
            credentials = args.getString("ConversationFragment.ARG_CREDENTIALS").toString()
            args.getString("ConversationFragment.ARG_CONVERSATION_ID")
        }

        // A restored fragment reuses its saved identifier, while a first creation or a bundle
        // without the key gets a fresh random UUID.
        val uuid = if (savedInstanceState != null) {
            savedInstanceState.getString("ConversationFragment.ATTACHMENT_LAUNCHER_UUID_KEY")
        } else {
            null
        } ?: UUID.randomUUID().toString()

        attachmentLauncherUuid = uuid

        val ctx = requireContext()
        val activityRegistry = requireActivity().activityResultRegistry

        val observer = AttachmentPickerObserver(
            activityRegistry,
            AttachmentPickerContract(),
            BackEvent3(this, 3),
            ScreenFactoryAction(this, 2),
            ctx,
            attachmentLauncherUuid,
        )
        attachmentLauncher = observer
        // Adding the observer during onCreate means it receives lifecycle callbacks from this
        // point on and stays attached until the fragment is destroyed.
        getLifecycle().addObserver(observer)
    }

    override fun onDestroy()  {
        val activity = getActivity()

        // The clear is skipped on configuration changes so a rotation keeps the conversation, and
        // it runs in the view model's scope so it is not cancelled along with the fragment.
        if (activity != null && !activity.isChangingConfigurations) {
            screenHost?.let { host ->
                val hostViewModel = host.conversationViewModel
                hostViewModel.viewModelScope.launch {
                    ConversationClearTask(hostViewModel).run(this)
                }
            }
        }

        // Detaches the callback from the activity's dispatcher as the fragment goes away.
        backPressCallback.remove()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Guards against UninitializedPropertyAccessException when the state is saved before
        // onCreate has assigned the identifier.
        if (::attachmentLauncherUuid.isInitialized) {
            outState.putString(
                "ConversationFragment.ATTACHMENT_LAUNCHER_UUID_KEY",
                attachmentLauncherUuid,
            )
        }
    }

    override fun onStop()  {
        // Nothing is removed if initScreen never created the view model or no conversation is
        // loaded yet.
        val s = viewModel?.screenStateReadOnly?.value

        s?.conversation?.id?.let {
            // Removal matches the tracked entry by equality with a newly built ConversationSignal
            // for the same id.
            VisibleScreenTracker.visibleScreens.remove(ConversationSignal(it))
        }
        super.onStop()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Using the view lifecycle owner enables the callback only while the view is started and
        // drops it when the view is destroyed.
        requireActivity().onBackPressedDispatcher
            .addCallback(getViewLifecycleOwner(), backPressCallback)

        composerView = view.findViewById(R.id.screen_conversation_composer)

        val viewLifecycleOwner = getViewLifecycleOwner()
        // The collector runs until the view lifecycle is destroyed, which cancels this coroutine.
        viewLifecycleOwner.lifecycleScope.launch {
            ConversationViewCollector(this@ConversationFragment).run(this)
        }
    }

    fun showExtensionSheet(
        url: String,
        size: ConversationExtensionSize,
    ) {
        // If either bottom sheet is already showing under its tag, the call does nothing, so
        // repeated calls never stack sheets.
        if (childFragmentManager.findFragmentByTag("VelveLorBottomSheetFragment") != null
            || childFragmentManager.findFragmentByTag("GuideArticleViewerBottomSheetFragment") != null
        ) {
            return
        }

        val creds = credentials

        VelveLorBottomSheetFragment().apply {
            arguments = Bundle().apply {
                putString("VelveLorBottomSheetFragment.ARG_CONVERSATION_EXTENSION_URL", url)
                // The size travels as its toString form, so the sheet has to parse that same text.
                putString("VelveLorBottomSheetFragment.ARG_CONVERSATION_EXTENSION_SIZE", size.toString())
                putString("VelveLorBottomSheetFragment.ARG_CREDENTIALS", creds)
            }
        }.also { sheet ->
            velveLorFragment = sheet
            // A non-cancelable sheet ignores back presses and outside taps and must be dismissed
            // from code.
            sheet.isCancelable = false
        }

        // The tag must match the one checked at the top of this method or the duplicate guard
        // stops working.
        velveLorFragment?.show(
            childFragmentManager,
            "VelveLorBottomSheetFragment",
        )
    }

    /**
     * Must run after onCreate and while attached, because requireContext and requireActivity throw
     * otherwise.
     */
    suspend fun initScreen() {
        val ctx = requireContext()

        val bundle = getArguments()
        // The credential string is read from the arguments again instead of the credentials field,
        // so this method does not depend on onCreate having assigned that field.
        val credentialURI = bundle?.getString("ConversationFragment.ARG_CREDENTIALS")
        if (credentialURI == null) {
            LoggingTags.level
            getActivity()?.finish()
            return
        }

        // Each early return below finishes the hosting activity, so the screen never appears half
        // initialized.
        val parsed = CredentialsParser.parse(credentialURI)
        if (parsed == null) {
            LoggingTags.level
            getActivity()?.finish()
            return
        }

        when (val result = Messaging.initialize(ctx, parsed)) {
            is InitFailure -> {
                LoggingTags.level
                getActivity()?.finish()
            }

            is InitSuccess -> {
                val c = result.value
                // The dependency graph below is reached through sdkComponent, so a successful
                // result of any other type is treated as a failure.
                if (c !is DefaultMessaging) {
                    LoggingTags.level
                    getActivity()?.finish()
                    return
                }

                val ac = c.sdkComponent
                val appComponent = ac.messagingComponent

                val ctxApp = appComponent.context
                val activity = requireActivity() as AppCompatActivity
                val args = getArguments()
                val elementSize = ScreenModule()
                val activityModule = ActivityModule(7)
                val base = appComponent.messagingSettings

                // Entry labels come from the activity, while timestamps follow the application
                // locale and the system 12/24-hour setting read at this moment.
                val screenComponentMessagesRepo =
                    MessageLogEntryFactory(
                        MessageLogLabelProvider(activity),
                        MessageLogTimestampFormatter(LocaleProvider(ctxApp), DateFormat.is24HourFormat(ctxApp)),
                    )

                val labelProvider = MessageLogLabelProvider(activity)
                val timestampFormatter =
                    MessageLogTimestampFormatter(LocaleProvider(ctxApp), DateFormat.is24HourFormat(ctxApp))
                val primaryDisplayConfig = appComponent.primaryDisplayConfig
                val secondaryDisplayConfig = appComponent.secondaryDisplayConfig
                val coroutineConfig = appComponent.coroutineConfig
                // The mapper below is given this dispatcher, which keeps its mapping work off the
                // main thread.
                val dispatcher = Dispatchers.IO
                s5.e_2.c(dispatcher)

                val screenComponentMessagesInteractor =
                    MessageLogEntryMapper(
                        screenComponentMessagesRepo,
                        labelProvider,
                        timestampFormatter,
                        primaryDisplayConfig,
                        secondaryDisplayConfig,
                        dispatcher,
                    )

                val messageLogState = MessageLogState(0)

                val customUrlHandler = appComponent.sdkScope

                val inAppBrowserNavigationHelper =
                    ConversationUriHandler(ctxApp, 0)

                val uploadDebugManager = appComponent.conversationKit

                // Storage access uses its own dispatcher derived from coroutineConfig rather than
                // the IO dispatcher above.
                val storageDispatcher = DispatcherFactory.create(coroutineConfig)

                val storageAccessor = StorageAccessor(
                    storageDispatcher,
                    appComponent.storageProvider.get(),
                )

                s5.e_2.c(dispatcher)

                // This is the same FlowOwner type whose eventChannel ChannelSender sends
                // RefreshSignal into.
                val util =
                    FlowOwner(uploadDebugManager, storageAccessor, dispatcher, appComponent.eventDispatcherProvider.get())

                val screenComponentMessagesRepo4 = LocaleProvider(ctxApp)

                val notificationsRepo3 = LocaleProvider(ctxApp)

                val appConfig = MessageDateFormatter(ctxApp, notificationsRepo3, DateFormat.is24HourFormat(ctxApp))

                val is24HourFormat = DateFormat.is24HourFormat(ctxApp)

                // The factory is stored in a lateinit field before ViewModelProvider reads it a
                // few lines below, and it receives this fragment and its arguments.
                this.conversationScreenViewModelFactory = ScreenComponentProviders.viewModelFactory(
                    elementSize,
                    base,
                    screenComponentMessagesInteractor,
                    messageLogState,
                    activity,
                    this,
                    args,
                    customUrlHandler,
                    inAppBrowserNavigationHelper,
                    util,
                    TimestampLabelFormatter(
                        ctxApp,
                        screenComponentMessagesRepo4,
                        appConfig,
                        is24HourFormat,
                    ),
                    appComponent.conversationKit,
                    appComponent.eventDispatcherProvider.get(),
                    appComponent.messagingConfig,
                    appComponent.conversationFieldProvider.get(),
                )

                // These assignments happen only on the success path, so on any failure the fields
                // keep their null defaults.
                analyticsTracker = base
                messageSender = appComponent.primaryColors
                conversationRepository = appComponent.secondaryColors
                attachmentStore = appComponent.articleUrlMatcherProvider.get()

                navigationHelper = TaggedHolder(
                    ScreenComponentProviders.fragmentManager(activityModule, activity),
                )

                conversationTimeline = EncryptedPrefsStore(uploadDebugManager, base)

                // Scoped to this fragment, the provider returns the existing ConversationViewModel
                // if one survived in the fragment's store and otherwise creates one through the
                // factory.
                viewModel = ViewModelProvider(this, conversationScreenViewModelFactory)
                    .get(ConversationViewModel::class.java)
            }
        }
    }
}
