package app.defaults

import android.net.Uri

/**
 * Holds a set of deeplinks.
 */
class DeeplinkHolder(val deeplinks: Set<AppDeeplink>)
