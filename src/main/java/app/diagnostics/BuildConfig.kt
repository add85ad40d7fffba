/*
 * A settings store that answers the legacy build key itself and passes every other key to the
 * parent store.
 */
package app.diagnostics

import Cq.z_2
import app.config.AppInfoKey
import app.storage.PreferenceStorage
import app.coroutines3.FileAppender
import app.coroutines3.SettingsStore
import app.reporting.ErrorCause

class BuildConfig(
	preferences: PreferenceStorage?,
	appender: FileAppender?,
	errorCause: ErrorCause?,
	diagnostics: String?,
	k: String?,
	buildInfo: z_2?
) : SettingsStore(preferences, appender, errorCause, diagnostics, k, buildInfo) {
	override fun lookup(key: AppInfoKey): String? {
		if (key == AppInfoKey.LegacyAppBuild) {
			val build = BuildNumbers.parse(-1, key.code)
			// A parse result of -1 means no build and yields null; any other number is returned as
			// text.
			return if (build == -1) null else build.toString()
		}
		return super.lookup(key)
	}
}
