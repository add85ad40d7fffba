package app.settings

import app.analytics.AnalyticsTracker
import com.jalronex.domain.mediators.ProfileMediator

/**
 * The settings the invite screen's interactor also gives: the user's profile preferences, among
 * them the app's language (the locale the referral terms' sheet is shown in).
 */
interface AppSettingsInteractorImpl : AnalyticsTracker {
    val preferences: ProfileMediator
}
