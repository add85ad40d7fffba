package httputil

import java.util.Locale

/** This string as a format with [args] filled in, in the US locale (header messages are not localised). */
fun String.formatMessage(vararg args: Any?): String = String.format(Locale.US, this, *args)

/** Whether a header carries credentials, so that its value stays out of logs and messages. */
fun isSensitiveHeader(name: String): Boolean =
    name.equals("Authorization", ignoreCase = true) ||
        name.equals("Cookie", ignoreCase = true) ||
        name.equals("Proxy-Authorization", ignoreCase = true) ||
        name.equals("Set-Cookie", ignoreCase = true)
