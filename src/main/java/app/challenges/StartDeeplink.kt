/*
 * Challenge effect that carries a deeplink Uri to open.
 */
package app.challenges

import android.net.Uri

data class StartDeeplink(val deeplink: Uri) : ChallengeEffect
