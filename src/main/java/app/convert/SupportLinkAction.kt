/*
 * Opens a help-centre page in a Custom Tab from the given activity, with the page language taken
 * from the error cause. KIND_NEW_REQUEST opens the new-request form, and any other kind opens one
 * fixed article. Both branches pin the tab to the package that findCustomTabsPackage picks for the
 * activity.
 */
package app.convert

import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import app.support2.RewardScreens.findCustomTabsPackage
import app.support2.languageCode
import com.jalronex.application.ui.main.MainActivity

class SupportLinkAction(
    val activity: MainActivity,
    val state: ErrorCause,
    val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            KIND_NEW_REQUEST -> {
                val language = state.language
                val url = "https://support.example/hc/" +
                        languageCode(language) + "/requests/new"
                val customTabsIntent = CustomTabsIntent.Builder().build()
                // The package is set on the intent before launchUrl, so the URL opens in that
                // chosen browser package.
                customTabsIntent.intent.setPackage(
                    findCustomTabsPackage(activity)
                )
                customTabsIntent.launchUrl(
                    activity,
                    Uri.parse(url)
                )
            }
            else -> {
                val language = state.language
                // The language segment of the path comes from languageCode, so the article follows
                // the same language as the request page.
                val url = "https://support.example/hc/" +
                        languageCode(language) + "/articles/37782079368605"

                val customTabsIntent = CustomTabsIntent.Builder().build()
                customTabsIntent.intent.setPackage(
                    findCustomTabsPackage(activity)
                )
                customTabsIntent.launchUrl(
                    activity,
                    Uri.parse(url)
                )
            }
        }
    }

    /**
     * Only kind 0 has a name here; ScreenWrapper passes 1 to get the article branch.
     */
    companion object {
        const val KIND_NEW_REQUEST = 0
    }
}
