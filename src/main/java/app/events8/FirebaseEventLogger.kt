package app.events8

import android.content.Context
import android.os.Bundle
import app.config.AnalyticsChannel
import app.support2.BundleUtils
import app.support2.LazyFactory
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Implementation of ResultListener whose backend depends on [mode]:
 * 0 a lazily created [AnalyticsChannel], 2 Firebase Analytics, any other value an [AppEventsLogger].
 */
class FirebaseEventLogger : ResultListener {
    /**
     * onResult casts backend according to the type built here for the mode.
     */
    val mode: Int
    val backend: Any

    constructor() {
        mode = 0
        // Mode 0 is set only by this constructor; the channel is created on first use.
        backend = LazyFactory.lazy { AnalyticsChannel.instance ?: throw IllegalStateException("CustomerIO is not initialized. CustomerIO.initialize() must be called before obtaining SDK instance.") }
    }

    constructor(context: Context, mode: Int) {
        this.mode = mode
        // Any mode other than 2 builds an AppEventsLogger.
        backend = when (mode) {
            2 -> FirebaseAnalytics.getInstance(context)
            else -> AppEventsLogger.newLogger(context)
        }
    }

    override fun onResult(eventName: String, eventValues: Map<String, Any>?) {
        when (backend) {
            // Null eventValues becomes an empty map for this backend.
            is Lazy<*> -> (backend.value as AnalyticsChannel).logEvent(eventName, eventValues.orEmpty())
            is AppEventsLogger -> {
                // Unlike mode 0, null eventValues is passed on as a null bundle.
                val bundle: Bundle? = if (eventValues != null) BundleUtils.toBundle(eventValues) else null
                backend.logEvent(eventName, bundle)
            }
            else -> {
                val firebaseAnalytics = backend as FirebaseAnalytics
                // Null eventValues gives a null bundle here as well.
                val bundle: Bundle? = if (eventValues != null) BundleUtils.toBundle(eventValues) else null
                firebaseAnalytics.logEvent(eventName, bundle)
            }
        }
    }
}
