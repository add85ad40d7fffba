// Stand-in for the customer-messaging SDK's builder (io.customer.sdk.CustomerIOBuilder), which no
// registry here serves: only the members App.onCreate calls. The modules are the app's own
// module type (app.module.registry.ModuleProvider).
package io.customer.sdk

import android.app.Application
import app.module.registry.ModuleProvider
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

    /** Initializes the added modules in the order they were added and returns their names. */
    fun build(): List<String> {
        ComponentRegistry.register(application)
        modules.values.forEach { it.initialize() }
        return modules.keys.toList()
    }
}
