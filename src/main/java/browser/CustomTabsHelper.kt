/*
 * Holds two untyped slots, primary and secondary, whose meaning depends on the role an instance
 * plays: request handler, button state holder, slider offset animator, backend registry supplier,
 * or future callback that releases a surface pair. Each method casts the slots to the types it
 * expects, so callers must build an instance whose slots match the method they call, or the casts
 * throw. The companion object finds a package that offers a Custom Tabs service, trying the
 * default VIEW handler first. It also checks whether a package's service declares the Auth Tab
 * category.
 */
package browser

import android.content.Context
import android.content.Intent
import android.graphics.SurfaceTexture
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Surface
import androidx.camera.core.impl.utils.futures.FutureCallback
import anim.AnimateOffsetAction
import anim.OffsetThresholds
import app.button.ButtonState
import app.cardcvv.DelegatingHandler
import app.cardcvv.TaggedHolder
import app.transport.backend.BackendDependencies
import app.transport.backend.BackendRegistry
import callback.CompletionCallback
import collection.ReferenceArray
import app.events8.ResultListener
import app.coroutine.Cancellable
import app.coroutine.CoroutineBuilders
import coroutines.LaunchScope
import render.ChartRenderer
import app.handlers.ResetHandlerFactory
import slider.SliderDefaults
import slider.SliderPosition
import supplier.ValueSupplier
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import androidx.compose.ui.unit.Density

class CustomTabsHelper : CompletionCallback, ValueSupplier, FutureCallback<Void?> {

    @JvmField
    var secondary: Any? = null

    @JvmField
    var primary: Any? = null

    /**
     * Stores both slots as given, with no check on their types.
     */
    constructor(primary: Any?, secondary: Any?) {
        this.primary = primary
        this.secondary = secondary
    }

    // The kind selects which pair of values this instance holds.
    constructor(kind: Int) {
        when (kind) {
            // Kind 2 pairs a ResetHandlerFactory with an initial ButtonState, which updateState
            // later replaces.
            2 -> {
                primary = ResetHandlerFactory(2)
                secondary = ButtonState("", false, null, null, null, true)
            }
            // Kind 6 pairs a 16-slot reference array with a fresh ReferenceQueue.
            6 -> {
                primary = ReferenceArray(arrayOfNulls<Reference<*>>(16))
                secondary = ReferenceQueue<Any>()
            }
            else -> {
                val converter = SliderDefaults.converter
                val initialValue: Float = 0.0f
                secondary = SliderPosition(
                    converter,
                    initialValue,
                    converter.toVector.invoke(initialValue),
                    Long.MIN_VALUE,
                    Long.MIN_VALUE,
                    false
                )
            }
        }
    }

    /**
     * Expects primary to be a SettingsChangeHandler and secondary a BrowserRequest, and forwards
     * the bundle and listener to processWebEvent unchanged.
     */
    override fun handleRequest(params: Bundle?, callback: ResultListener?) {
        val provider = primary as SettingsChangeHandler
        val request = secondary as BrowserRequest
        provider.processWebEvent(request, params, callback)
    }

    /**
     * Replaces the held ButtonState with whatever the update function returns; secondary must
     * already hold a ButtonState.
     */
    fun updateState(stateUpdate: (ButtonState) -> ButtonState) {
        val currentState = secondary as ButtonState
        secondary = stateUpdate(currentState)
    }

    fun animateOffset(maxY: Float, density: Density, coroutineScope: LaunchScope) {
        // Returns early when maxY is at or below the minimum offset converted to pixels, so small
        // offsets neither cancel the running job nor start a new one.
        if (maxY <= density.toPx(OffsetThresholds.minOffset)) return
        // Run the update without recording snapshot reads.
        val snapshot = ChartRenderer.currentSnapshot()
        // The current read observer is kept so the finally block can hand it back when leaving the
        // non-observable section.
        val readObserver = snapshot?.readObserver()
        val previous = ChartRenderer.enterNonObservable(snapshot)
        try {
            // Read the current value before cancelling the running job.
            val anchor: Float = ((secondary as SliderPosition).valueState.value as Number).toFloat()

            (primary as Cancellable?)?.cancel(null)

            val position = secondary as SliderPosition
            // A slider that is animating is copied with anchor minus maxY, so anchor 50 and maxY
            // 20 give 30; otherwise a fresh position starts at -maxY, so maxY 20 gives -20.
            secondary = when (position.isAnimating) {
                true  -> SliderDefaults.copy(position, anchor - maxY)
                false -> SliderPosition(SliderDefaults.converter, -maxY)
            }

            // The new job is stored in primary, so the next call cancels it before starting
            // another.
            primary = CoroutineBuilders.launch(
                coroutineScope,
                block = AnimateOffsetAction(this, null)
            )
        } finally {
            // Runs even when a cast above throws, so the snapshot always leaves the non-observable
            // state.
            ChartRenderer.exitNonObservable(snapshot, previous, readObserver)
        }
    }

    /**
     * Builds a new BackendRegistry on each call from the Context held as the target of primary's
     * DelegatingHandler and the dependencies in secondary's TaggedHolder.
     */
    override fun get(): Any? {
        val context = (primary as DelegatingHandler).target as Context
        val dependencies = (secondary as TaggedHolder).get()
        return BackendRegistry(context, dependencies as BackendDependencies)
    }

    /**
     * Any failure is rethrown as an IllegalStateException that carries the original cause.
     */
    override fun onFailure(t: Throwable) {
        throw IllegalStateException("Future should never fail. Did it get completed by GC?", t)
    }

    /**
     * On success, releases the Surface in primary, then the SurfaceTexture in secondary.
     */
    override fun onSuccess(result: Void?) {
        (primary as Surface).release()
        (secondary as SurfaceTexture).release()
    }

    companion object {
        @JvmStatic
        fun findCustomTabsPackage(context: Context, preferredPackages: List<String>?): String? {
            val pm = context.packageManager
            // Get default VIEW intent handler.
            var packages: MutableList<String> = preferredPackages?.toMutableList() ?: ArrayList()

            // Resolves which activity handles a plain http VIEW intent; when there is none, only
            // the preferred packages are tried.
            val defaultViewHandlerInfo = pm.resolveActivity(Intent("android.intent.action.VIEW", Uri.parse("http://")), 0)
            if (defaultViewHandlerInfo != null) {
                val defaultViewHandlerPackageName = defaultViewHandlerInfo.activityInfo.packageName
                // The default handler goes first and the preferred packages follow, so default X
                // with preferred A, B gives X, A, B; if X is also preferred, it is tried twice.
                val combined: MutableList<String> = ArrayList(packages.size + 1)
                combined.add(defaultViewHandlerPackageName)
                if (preferredPackages != null) {
                    combined.addAll(preferredPackages)
                }
                packages = combined
            }

            // One intent is reused for every candidate; only its target package changes on each
            // pass.
            val serviceIntent = Intent("android.support.customtabs.action.CustomTabsService")
            // Iterate through the list of packages and see if there's any that support CustomTabs.
            for (packageName in packages) {
                // Check if it responds to the service intent.
                serviceIntent.setPackage(packageName)
                val resolveInfo = pm.resolveService(serviceIntent, 0)
                if (resolveInfo != null) {
                    // The first package in order that resolves the service wins.
                    return packageName
                }
            }

            // From API 30, package visibility rules can hide other apps unless the manifest
            // declares queries, so only there is the hint logged.
            if (Build.VERSION.SDK_INT >= 30) {
                Log.w(
                    "CustomTabsClient",
                    "Unable to find any Custom Tabs packages, you may need to add a " +
                            "<queries> element to your manifest. See the docs for " +
                            "CustomTabsClient#getPackageName."
                )
            }

            // Null when no candidate resolves, which includes an empty list with no default
            // handler.
            return null
        }

        @JvmStatic
        fun hasAuthTabSupport(context: Context, packageName: String): Boolean {
            val pm = context.packageManager
            val queryIntent = Intent("android.support.customtabs.action.CustomTabsService")
            // Lists every service that answers the Custom Tabs action, with flags that the later
            // filter check depends on.
            val intentServices = pm.queryIntentServices(queryIntent, 64)

            for (resolveInfo in intentServices) {
                val serviceInfo = resolveInfo.serviceInfo

                // A match needs the same package and a non-null intent filter that carries the
                // Auth Tab category; services without a filter are skipped.
                if (serviceInfo != null &&
                    packageName == serviceInfo.packageName &&
                    resolveInfo.filter != null &&
                    resolveInfo.filter!!.hasCategory("androidx.browser.auth.category.AuthTab")) {
                    return true
                }
            }
            // False when no service of the named package lists the category, including when the
            // package offers no Custom Tabs service at all.
            return false
        }
    }
}
