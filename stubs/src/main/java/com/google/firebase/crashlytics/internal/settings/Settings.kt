// Stand-in for Firebase Crashlytics' settings (com.google.firebase.crashlytics.internal.settings.Settings;
// no registry here serves Crashlytics): the values that the app's settings parsers build and that its
// settings cache reads. Only the members the app uses, under the names it uses.
package com.google.firebase.crashlytics.internal.settings

class Settings(
    /** When these settings stop being current, in epoch milliseconds. */
    val expiresAt: Long,
    val sessionData: SessionData,
    val featureFlagData: FeatureFlagData,
    val uploadRatePerMinute: Double,
    val backoffBase: Double,
    val backoffStepSeconds: Int,
) {
    /** How many custom exception events and complete sessions are kept. */
    class SessionData(val maxCustomExceptionEvents: Int, val maxCompleteSessions: Int)

    /** Which kinds of crash data are collected. */
    class FeatureFlagData(val collectReports: Boolean, val collectAnrs: Boolean, val collectBuildIds: Boolean)
}
