/*
 * Calls onOpen once for any url; the tel: and mailto: prefixes are checked before the fallback
 * branch.
 */
package app.conversation2

import messaging.links.UrlSource

suspend fun openUrlCoroutine(
    url: String,
    onOpen: () -> Unit,
    urlSource: UrlSource,
) {
    when {
        url.startsWith("tel:") -> onOpen()
        url.startsWith("mailto:") -> onOpen()
        else -> onOpen()
    }
}
