/*
 * Application entry point. onCreate builds and injects the dependency graph, then starts Firebase,
 * AppsFlyer attribution with deep links, Customer.io messaging and WorkManager, and registers a
 * foreground tracker. Injection must come first because the lateinit fields it fills, such as
 * appIconManager, are read right after it. startAsyncTasks launches the session bootstrap on
 * applicationScope only while isStarted is false.
 */
package com.jalronex.application

import app.dispatch.MultiComponentHolder
import app.events2.ScopeErrorHandler
import io.customer.sdk.CustomerIOBuilder
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import app.component.AppComponentHolder
import io.customer.sdk.data.model.Region.US as DefaultRegion
import app.actions.LambdaDispatcher
import app.rates2.CryptoCurrencyRepository as AppSettings
import app.analytics2.ForegroundTracker
import androidx.work.Configuration.Builder as WorkConfigurationBuilder
import app.ui.click.DeferredTaskRunner
import android.app.Application
import android.os.Handler
import android.os.Looper
import com.appsflyer.AppsFlyerLib
import app.analytics2.AppIconManager
import androidx.work.WorkManager
import app.analytics2.ConnectionManager as AppLifecycleHook
import repositories.FeatureToggleRepository as AppStateRepository
import logging.logError
import app.sellbankaccounts.BankAccountsLambda
import io.customer.messaginginapp.MessagingInAppModuleConfig
import io.customer.messaginginapp.ModuleMessagingInApp
import deeplink.DeepLinkHandler
import lu.ActivityStatusFlow
import notifications.PushMessagingModule
import com.google.firebase.FirebaseApp
import app.coroutine2.ScopeHolder as AppCoroutineScope
import java.util.concurrent.Executors
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

open class App : Application() {

    companion object {
        internal const val defaultCode = 0

        /** The running application (set first thing in onCreate). */
        fun requireInstance(): App = AppComponentHolder.application
    }

    /**
     * Filled by appComponent.inject in onCreate; reading any of these lateinit fields before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var applicationScope: AppCoroutineScope
    lateinit var appSettings: AppSettings
    lateinit var appStateHolder: AppStateRepository
    lateinit var appLifecycleHook: AppLifecycleHook
    lateinit var appIconManager: AppIconManager

    /**
     * startAsyncTasks launches only while this is false and does not set it itself, so repeated
     * calls each launch a bootstrap.
     */
    internal var isStarted = false

    /** Restarts the app once the support screen opened the live chat (SupportFragment). */
    val chatLauncher: app.init.ChatLauncher by lazy { app.init.ChatLauncher(this) }

    fun startAsyncTasks() {
        if (!isStarted) {
            val scope = applicationScope
            // The bootstrap runs asynchronously, so startAsyncTasks returns before initSes
            // finishes.
            scope.launch(ScopeErrorHandler(LambdaDispatcher(28, scope))) {
                BootstrapController.get(applicationScope, this@App).initSes()
            }
        }
    }

    final override fun onCreate() {
        super.onCreate()

        // Set before the graph is built, so requireInstance returns this app from here on,
        // including during graph build and injection.
        AppComponentHolder.application = this
        AppComponentHolder.isDebug = false

        // Builds the dependency graph and injects this application's fields
        val componentBuilder = MultiComponentHolder(16, false)
        componentBuilder.value = this
        val appComponent = componentBuilder.build()
        // The holder hands out this graph instead of building a second one.
        AppComponentHolder.instance.context = appComponent
        appComponent.inject(this)
        // The screens that take their view model from Koin (WelcomeScreen) find it registered.
        app.di.startScreenKoin(this)

        // A failure to sync the icon state is logged and startup continues.
        runCatching { appIconManager.syncIconState() }
            .onFailure { logError("Failed to reconcile app icon", it) }

        FirebaseApp.initializeApp(this)

        val appsFlyer = AppsFlyerLib.getInstance()
        appsFlyer.setDebugLog(false)
        // Initializes AppsFlyer with no conversion listener; deep links reach DeepLinkHandler
        // instead, which is subscribed before start.
        appsFlyer.init("YOUR_APPSFLYER_DEV_KEY", null, applicationContext)
        appsFlyer.addPushNotificationDeepLinkPath("af_push_link")
        appsFlyer.subscribeForDeepLink(DeepLinkHandler(this))
        appsFlyer.start(applicationContext)

        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)

        // Posted to the main looper, so DeferredTaskRunner runs after onCreate returns, not
        // inline.
        Handler(Looper.getMainLooper()).post(DeferredTaskRunner(29, this))

        // Builds the Customer.io client for the US region with in-app messaging and push modules.
        CustomerIOBuilder(this)
            .region(DefaultRegion)
            .addCustomerIOModule(
                ModuleMessagingInApp(
                    MessagingInAppModuleConfig.Builder("YOUR_CUSTOMERIO_SITE_ID", DefaultRegion).build()
                )
            )
            .addCustomerIOModule(PushMessagingModule())
            .build()

        // WorkManager jobs run on a fixed pool of 100 threads; initialize applies this
        // configuration for the process.
        val workConfiguration = WorkConfigurationBuilder()
            .setExecutor(Executors.newFixedThreadPool(100))
            .build()
        WorkManager.initialize(this, workConfiguration)

        // Reading the flow makes sure its holder is initialized
        ActivityStatusFlow.state

        // The tracker receives every activity lifecycle callback from here on and wraps a
        // BankAccountsLambda bound to this app.
        registerActivityLifecycleCallbacks(
            ForegroundTracker(BankAccountsLambda(8, this))
        )
    }

    final override fun onLowMemory() {
        super.onLowMemory()

        // Cancels the coroutines running in the scope. The scope stays active, so anything launched
        // in it afterwards, including by startAsyncTasks, still runs.
        applicationScope.coroutineContext.cancelChildren()
    }
}
