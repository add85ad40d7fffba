package app.errors

import java.io.IOException

/**
 * A failure that the server described; its description is the message a screen shows. An
 * IOException, as OkHttp hands only those from an interceptor back to the call.
 */
open class DescribedResult(description: String?) : IOException(description)
