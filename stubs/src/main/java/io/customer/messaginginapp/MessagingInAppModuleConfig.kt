// Stand-in for the customer-messaging SDK's in-app module config
// (io.customer.messaginginapp.MessagingInAppModuleConfig), which no registry here serves: only the
// members the app calls.
package io.customer.messaginginapp

import app.module.registry.ModuleConfig
import io.customer.sdk.data.model.Region

class MessagingInAppModuleConfig private constructor(
    val siteId: String,
    val region: Region,
) : ModuleConfig {

    class Builder(private val siteId: String, private val region: Region) {
        fun build(): MessagingInAppModuleConfig {
            require(siteId.isNotBlank()) { "siteId must not be blank" }
            return MessagingInAppModuleConfig(siteId, region)
        }
    }
}
