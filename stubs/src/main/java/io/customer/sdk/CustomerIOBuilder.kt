// Stand-in for the customer-messaging SDK's builder (io.customer.sdk.CustomerIOBuilder), which no
// registry here serves: only the members App.onCreate calls. The modules are the app's own
// module type (app.module.registry.ModuleProvider).
package io.customer.sdk

import android.app.Application
import app.config.AnalyticsChannel
import app.module.registry.ModuleProvider
import com.segment.analytics.kotlin.core.Analytics
import com.segment.analytics.kotlin.core.Configuration
import com.segment.analytics.kotlin.core.RequestFactory
import com.segment.analytics.kotlin.core.utilities.InMemoryStorageProvider
import io.customer.messaginginapp.MessagingInAppModuleConfig
import io.customer.sdk.core.ComponentRegistry
import io.customer.sdk.data.model.Region

class CustomerIOBuilder(private val application: Application) {

    private var region: Region = Region.US

    // Keyed by module name, so a module added twice is kept once, the later one winning.
    private val modules = LinkedHashMap<String, ModuleProvider>()

    fun region(region: Region): CustomerIOBuilder {
        this.region = region
        return this
    }

    fun addCustomerIOModule(module: ModuleProvider): CustomerIOBuilder {
        modules[module.moduleName] = module
        return this
    }

    /**
     * Initializes the added modules in the order they were added and returns their names. The SDK's
     * instance (the identity, events and push token channel the app reads as [AnalyticsChannel.instance])
     * keys its pipeline by the in-app module's site id, keeps its queue in memory, asks the backend.url
     * setting's host for its settings (the backend stand-in has none, so it keeps its defaults) and
     * uploads nowhere.
     */
    fun build(): List<String> {
        ComponentRegistry.register(application)
        val siteId = modules.values.firstNotNullOfOrNull { (it.moduleConfig as? MessagingInAppModuleConfig)?.siteId }
        built?.shutdown()
        built = Analytics(Configuration(writeKey = siteId ?: application.packageName, application = application,
            storageProvider = InMemoryStorageProvider(), autoAddSegmentDestination = false, requestFactory = BackendSettings))
        AnalyticsChannel.instance = AnalyticsChannel(built!!)
        modules.values.forEach { it.initialize() }
        return modules.keys.toList()
    }

    private object BackendSettings : RequestFactory() {
        override fun settings(cdnHost: String, writeKey: String) =
            openConnection(System.getProperty("backend.url", "").ifEmpty { throw java.io.IOException("No backend.url") }.trimEnd('/') + "/cdp/projects/$writeKey/settings")
    }

    private companion object {
        /** The pipeline of the last build, ended when the app builds the SDK again (a new process start under the tests). */
        var built: Analytics? = null
    }
}
