package app.defaults

import android.net.Uri

/**
 * Holds a set of deeplinks.
 */
internal class DeeplinkHolder(val deeplinks: Set<Uri>)
