/*
 * Answers AppStore queries from an Android Context: the version name from the package manager, the
 * package name, and whether notifications are enabled.
 */
package app.info

import android.content.Context
import androidx.core.app.NotificationManagerCompat

class AndroidAppStore(private val context: Context) : AppStore {
    override fun getVersionName(): String? = try {
        @Suppress("DEPRECATION")
        context.packageManager.getPackageInfo(context.packageName, 0).versionName
    } catch (e: Exception) {
        // Any failure of the package lookup yields null instead of propagating.
        null
    }

    override fun getPackageName(): String = context.packageName

    override fun isNotificationsEnabled(): Boolean {
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }
}
