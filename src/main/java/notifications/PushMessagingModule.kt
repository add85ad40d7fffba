/*
 * Registers the module under the name MessagingPushFCM. On initialize, it asks Firebase Messaging
 * for the current device token and then launches a token sync on the shared scope. The token
 * request is asynchronous and its result goes to an empty callback, so the sync does not wait for
 * it. Errors from the failed task, or thrown while making the request, are passed to the token
 * provider's error handler.
 */
package notifications

import com.google.firebase.messaging.FirebaseMessaging
import io.customer.messagingpush.FcmTokenProvider
import io.customer.messagingpush.MessagingConfig
import io.customer.messagingpush.PushRegistration
import io.customer.sdk.core.ComponentRegistry
import kotlinx.coroutines.launch
import app.module.registry.ModuleConfig
import app.module.registry.ModuleProvider

class PushMessagingModule : ModuleProvider {
    private val config: ModuleConfig = MessagingConfig()

    override fun getModuleName(): String = "MessagingPushFCM"

    override fun getModuleConfig(): ModuleConfig = config

    /**
     * Uses a PushRegistration from the registry overrides if one is there, and otherwise creates a
     * new one.
     */
    private val cache = ComponentRegistry.overrides[PushRegistration::class.java.name] as? PushRegistration
        ?: PushRegistration()
    private val syncScope = ComponentRegistry.scopeProvider

    public override fun initialize() {
        val androidComponent = ComponentRegistry.android
        val tokenProvider = androidComponent.overrides[FcmTokenProvider::class.java.name] as? FcmTokenProvider
            ?: FcmTokenProvider(androidComponent.context, logger = ComponentRegistry.logger)
        val onComplete: (String?) -> Unit = {}

        val errorHandler = tokenProvider.errorHandler
        errorHandler.logger.debug("Getting current device token from Firebase messaging on app launch", "Push")
        try {
            // When the provider reports that it is unavailable, no token request is sent to
            // Firebase.
            if (!tokenProvider.isAvailable()) {
                onComplete(null)
            } else {
                FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        onComplete(task.result)
                    } else {
                        task.exception?.let { tokenProvider.errorHandler.report(it) }
                        onComplete(null)
                    }
                }
            }
        } catch (e: Throwable) {
            errorHandler.report(e)
            onComplete(null)
        }

        syncScope.launch {
            cache.syncToken()
        }
    }
}
