/*
 * Exposes the CREDENTIALS extra as a String property on Intent through IntentExtraDelegate.
 */
package messaging.ui

import android.content.Intent
import messaging.internal.IntentExtraDelegate

internal var Intent.credentials: String by IntentExtraDelegate("CREDENTIALS")
