// Stand-in for Firebase Crashlytics' version-3 settings JSON transform (no registry here serves
// Crashlytics): the parser the app's merged settings case (app.dispatch.MultiComponentHolder
// parseSettings) picks for "settings_version": 3. The kind is the merged class's case number.
package quotes

import com.google.firebase.crashlytics.internal.common.CurrentTimeProvider
import com.google.firebase.crashlytics.internal.settings.Settings
import com.google.firebase.crashlytics.internal.settings.SettingsJsonTransform
import org.json.JSONObject

class CurrentQuoteParser(@JvmField val kind: Int) : SettingsJsonTransform {

    /** Reads the settings; a key that is missing keeps the default of the settings format. */
    override fun parse(timeSource: CurrentTimeProvider, json: JSONObject): Settings {
        val session = json.optJSONObject("session") ?: JSONObject()
        val features = json.optJSONObject("features") ?: JSONObject()
        val cacheSeconds = json.optInt("cache_duration", 3600)
        return Settings(
            System.currentTimeMillis() + cacheSeconds * 1000L,
            Settings.SessionData(
                session.optInt("max_custom_exception_events", 8),
                session.optInt("max_complete_sessions", 4),
            ),
            Settings.FeatureFlagData(
                features.optBoolean("collect_reports", true),
                features.optBoolean("collect_anrs", false),
                features.optBoolean("collect_build_ids", false),
            ),
            json.optDouble("on_demand_upload_rate_per_minute", 10.0),
            json.optDouble("on_demand_backoff_base", 1.2),
            json.optInt("on_demand_backoff_step_duration_seconds", 60),
        )
    }
}
