package network

import java.io.IOException

/** The chat's server could not be reached. */
class NetworkFailure(cause: IOException) : IOException(cause.message, cause)
