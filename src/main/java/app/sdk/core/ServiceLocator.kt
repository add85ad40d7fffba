/*
 * Resolves the SDK's context, client metadata and device store. Instances already registered with
 * the SessionState2 base, found through getOrNull, are used first. Otherwise fallbacks are built
 * from the given context and cached in the shared singletons map under a lock. Creating a locator
 * also registers lifecycle callbacks on the Application.
 */
package app.sdk.core

import android.app.Application
import android.content.Context
import app.dispatch.SessionState2
import app.info.ClientInfo
import app.info.DeviceTokenStore
import app.support.ManifestReader
import lifecycle.LifecycleCallbacks

// App-level DI container that resolves shared dependencies for the SDK lifecycle.
internal class ServiceLocator(
    private val context: Context,
) : SessionState2() {

    /**
     * Runs during construction. If no Application is registered and the application context is not
     * an Application, the cast throws and construction fails.
     */
    init {
        val lifecycleCallbacks: LifecycleCallbacks = SdkServices.lifecycleCallbacks()
        // A registered Application takes precedence; otherwise the application context is used.
        val application = getOrNull<Application>() ?: context.applicationContext as Application
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
    }

    fun getAppContext(): Context = getOrNull<Context>() ?: context.applicationContext

    // Created once per class name and cached; a registered instance takes precedence.
    fun getSdkMetadata(): ClientInfo = getOrNull<ClientInfo>() ?: synchronized(singletons) {
        singletons.getOrPut(ClientInfo::class.java.name) {
            val bundle = ManifestReader.applicationMetaData(context)
            val source = bundle?.getString("io.customer.sdk.android.core.SDK_SOURCE")
            val version = bundle?.getString("io.customer.sdk.android.core.SDK_VERSION")
            when {
                // Manifest values are used only when both are non-blank. For example, a source
                // with an empty version falls back to the fixed Android pair.
                source.isNullOrBlank() || version.isNullOrBlank() -> ClientInfo(
                    name = "Android",
                    version = "4.12.0",
                )
                else -> ClientInfo(
                    name = source,
                    version = version,
                )
            }
        } as ClientInfo
    }

    fun getDeviceInfo(): DeviceTokenStore = getOrNull<DeviceTokenStore>() ?: synchronized(singletons) {
        singletons.getOrPut(DeviceTokenStore::class.java.name) {
            // Built through getAppContext(), so a registered Context takes precedence over the
            // application context.
            DeviceTokenStore(context = getAppContext())
        } as DeviceTokenStore
    }
}
