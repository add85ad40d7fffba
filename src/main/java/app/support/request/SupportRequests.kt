package app.support.request

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent

/** The support service's request form, opened from the sign-in help sheets. */
object SupportRequests {
    private const val REQUEST_FORM_URL = "https://support.app.example/hc/en-us/requests/new"

    /**
     * Opens the new-request form in a custom tab of a browser that supports them (Chrome first);
     * with none, the system picks the browser.
     */
    fun openSupportRequest(context: Context) {
        val tab = CustomTabsIntent.Builder().build()
        tab.intent.setPackage(customTabsPackage(context))
        tab.launchUrl(context, Uri.parse(REQUEST_FORM_URL))
    }

    private fun customTabsPackage(context: Context): String? {
        val packageManager = context.packageManager
        val browsers = packageManager.queryIntentActivities(Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com")), 0)
        val withTabs = browsers.map { it.activityInfo.packageName }.filter { name ->
            val service = Intent("android.support.customtabs.action.CustomTabsService").setPackage(name)
            packageManager.resolveService(service, 0) != null
        }
        return if ("com.android.chrome" in withTabs) "com.android.chrome" else withTabs.firstOrNull()
    }
}
