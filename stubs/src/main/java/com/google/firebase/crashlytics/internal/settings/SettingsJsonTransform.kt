// Stand-in for Firebase Crashlytics' settings JSON transform (com.google.firebase.crashlytics.internal.settings;
// no registry here serves Crashlytics): what turns a settings JSON object into [Settings]. The app's merged
// classes implement it; only the member they call.
package com.google.firebase.crashlytics.internal.settings

import com.google.firebase.crashlytics.internal.common.CurrentTimeProvider
import org.json.JSONObject

interface SettingsJsonTransform {
    fun parse(timeSource: CurrentTimeProvider, json: JSONObject): Settings
}
