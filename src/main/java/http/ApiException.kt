package http

import java.io.IOException

/** The chat's server answered statusCode (not 2xx). */
class ApiException(val statusCode: Int, message: String) : IOException(message)
