package syrebex

import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.net.toUri
import androidx.fragment.app.Fragment

/** Opens [link] from the sheet in a custom tab of the user's browser. */
internal fun Fragment.openLink(link: String) {
    CustomTabsIntent.Builder().build().launchUrl(requireContext(), link.toUri())
}
