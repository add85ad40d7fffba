package headers

import android.os.Build

/**
 * The User-Agent header's value: the SDK version, the device's Android version and the variant,
 * in the form UserAgentProvider gives.
 */
class UserAgentHeaderValue : suspend () -> String {
    override suspend fun invoke(): String =
        "Zendesk-SDK/${ZendeskClientVersionHeaderValue.VERSION} Android/${Build.VERSION.RELEASE} Variant/Zendesk"
}
