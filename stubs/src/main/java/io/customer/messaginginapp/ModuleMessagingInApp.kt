// Stand-in for the customer-messaging SDK's in-app messaging module
// (io.customer.messaginginapp.ModuleMessagingInApp), which no registry here serves: only the
// members the app calls. It shows no messages; initialize() makes it the active module.
package io.customer.messaginginapp

import app.module.registry.ModuleConfig
import app.module.registry.ModuleProvider

class ModuleMessagingInApp(private val config: MessagingInAppModuleConfig) : ModuleProvider {

    override fun getModuleName(): String = "MessagingInApp"

    override fun getModuleConfig(): ModuleConfig = config

    override fun initialize() {
        active = this
    }

    companion object {
        /** The module initialized last, or null before any was. */
        @Volatile
        @JvmStatic
        var active: ModuleMessagingInApp? = null
            private set
    }
}
