package app.guide.viewmodel

import address.ui.StakingTypeSwitchMap
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.auth.state.ActionDispatcher
import app.core4.ColorPalette
import app.core4.RiskManager
import app.exchange2.MultiBackCallback
import app.expandable.DeviceProbe
import app.support.ActivityClassResolver
import app.support.QueryParser
import viewmodel.RepositoryLoader
import app.support.TextEllipsisHelpers
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.support.ArticleUrlMatcher
import kotlinx.coroutines.launch
import logging.LoggingTags
import messaging.MessagingSettings
import messaging.internal.MessagingInitializer
import viewmodel.Failure
import viewmodel.Success
import zendesk.ui.android.conversation.articleviewer.ArticleViewer

/** BottomSheetDialogFragment that displays the contents of an ArticleViewer using a GuideViewModel */
class GuideArticleViewerBottomSheetFragment :
    BottomSheetDialogFragment(
        2131558743,
    ) {
    /** ViewModel Factory, retrieved from dependencies */
    lateinit var viewModelFactory: ColorPalette

    /** ViewModel storage factory, retrieved from dependencies */
    lateinit var viewModelStoreFactory: ColorPalette

    /** Credentials, retrieved from dependencies */
    var credentialsUrl: String? = null

    /** ViewModel to populate the ArticleViewer contents, retrieved from dependencies */
    lateinit var guideArticleViewerViewModel: GuideViewModel

    /** Messaging settings, retrieved from dependencies */
    lateinit var linkHandler: MessagingSettings

    /** Zendesk SDK ArticleViewer */
    lateinit var articleViewer: ArticleViewer

    /** Back navigation callback, registered on the dialog and removed on destruction */
    val onBackPressedCallback =
        MultiBackCallback(8, this)

    val dismissListener =
        ActionDispatcher(19, this)

    val browserListener =
        ArticleViewerCallback(this, 0)

    val shareListener =
        ArticleViewerCallback(this, 1)

    val retryListener =
        ArticleViewerCallback(this, 2)

    /** Listener passed into the ArticleViewer SDK component */
    val articleClickListener =
        ArticleViewerCallback(this, 3)

    suspend fun collectViewState() {
        // Reads the lateinit view model, so loadViewModel must have assigned it first.
        if (!::guideArticleViewerViewModel.isInitialized) return
        guideArticleViewerViewModel.uiState.flow.collect(
            StakingTypeSwitchMap(19, this)
        )
    }

    /**
     * Attempts to load a GuideViewModel using RepositoryLoader and credentials.
     * If a GuideViewModel could be loaded, `guideArticleViewerViewModel` will hold a reference to it.
     * If a GuideViewModel could not be loaded, results in finishing the activity as an error.
     */
    suspend fun loadViewModel() {
        // Throws if the fragment is not attached, so this must run while the view is alive.
        val context = requireContext()

        val arguments = this.arguments
        // A missing arguments bundle, missing credentials or an unparseable channel key each
        // finish the activity instead of showing the sheet.
        if (arguments == null) {
            finishActivity()
            return
        }

        val credentials = arguments.getString("GuideArticleViewerBottomSheetFragment.ARG_CREDENTIALS")
        if (credentials == null) {
            finishActivity()
            return
        }

        // The channel key comes from the credentials string; a null result means it could not be
        // read.
        val channelKey = QueryParser.parseChannelKey(credentials)
        if (channelKey == null) {
            finishActivity()
            return
        }

        when (val result = RepositoryLoader.initialize(
            context,
            channelKey
        )) {
            is Failure -> finishActivity()
            is Success -> {
                val component = result.value

                // Only a MessagingInitializer exposes the dependencies needed below; any other
                // success value finishes the activity.
                if (component !is MessagingInitializer) {
                    finishActivity()
                    return
                }

                val dependencies = component.component.dependencies
                val extras = this.arguments
                val contentStore = dependencies.guideKitProvider.get() as ArticleUrlMatcher
                // Each get() call on guideKitProvider is separate; only imageStore reaches the
                // factory.
                val imageStore = dependencies.guideKitProvider.get() as ArticleUrlMatcher
                val factory =
                    GuideViewModelFactory(
                        imageStore,
                        this,
                        extras
                    )

                this.viewModelStoreFactory = dependencies.storeFactory
                this.viewModelFactory = dependencies.paletteFactory
                this.credentialsUrl = dependencies.credentials
                this.linkHandler = dependencies.linkHandlerSource

                // Built on this fragment's own viewModelStore, so the view model is scoped to this
                // fragment.
                val viewModel = RiskManager(
                    this.viewModelStore,
                    factory,
                    this.defaultViewModelCreationExtras
                )
                val modelClass = ActivityClassResolver.getKotlinClass(GuideViewModel::class.java)
                // Local and anonymous classes have no qualified name, so they cannot form the key
                // and are rejected here.
                val canonicalName = TextEllipsisHelpers.qualifiedNameOf(modelClass)
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                // Uses ViewModelProvider's default key format, e.g.
                // "androidx.lifecycle.ViewModelProvider.DefaultKey:app.guide.viewmodel.GuideViewModel".
                guideArticleViewerViewModel = viewModel.get(
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName",
                    modelClass
                ) as GuideViewModel
            }
        }
    }

    /** Remove the back navigation callback on destruction */
    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the callback added to the dialog's dispatcher in onViewCreated.
        onBackPressedCallback.remove()
    }

    /** Update the bottom sheet dialog fragment layout on start */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        // With no dialog, none of the sheet layout changes are applied.
        if (dialog != null) {
            if (dialog !is BottomSheetDialog) {
                throw IllegalStateException("Dialog must be a BottomSheetDialog.")
            }
            val bottomSheet = (dialog).findViewById<ViewGroup>(2131362095)
            // The !! throws if the sheet view is not found.
            bottomSheet?.layoutParams = bottomSheet!!.layoutParams.apply {
                height = -1
            }
            bottomSheet?.clipToOutline = true
            // clipToOutline makes the sheet's content clip to the shape this provider supplies.
            bottomSheet?.outlineProvider = DeviceProbe(5)
            dialog.behavior
                .setState(3)
            /** Prevent dismissal by dragging down. */
            dialog.behavior
                .setDraggable(false)
            /** Skip the middle, collapsed, sized state of the bottom sheet dialog fragment. */
            dialog.behavior
                .setSkipCollapsed(true)
        }
    }

    /**
     * Register the back navigation callback and set up the ArticleViewer,
     * then launch a lifecycle coroutine that calls `loadViewModel` and collects the view state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if there is no dialog or it is not a BottomSheetDialog.
        val bottomSheetDialog = requireDialog() as BottomSheetDialog
        /** Attach back navigation callback */
        val callback = onBackPressedCallback
        // Added to the dialog's dispatcher because back presses go to the dialog window while it
        // is shown.
        bottomSheetDialog.onBackPressedDispatcher.addCallback(callback)
        /** Initialize ArticleViewer */
        val articleViewer = view.findViewById<ArticleViewer>(2131363013)
        this.articleViewer = articleViewer
        this.articleViewer.a(articleClickListener)
        /** Bind and watch view model state changes. */
        val viewLifecycleOwner = viewLifecycleOwner
        // Tied to the view lifecycle, so loading and collection are cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            loadViewModel()
            // Starts only after loadViewModel returns.
            collectViewState()
        }
    }

    fun finishActivity() {
        val level = LoggingTags.level
        // Does nothing if the fragment is no longer attached to an activity.
        activity?.finish()
    }


}
