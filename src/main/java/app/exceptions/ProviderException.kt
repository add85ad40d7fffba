package app.exceptions

/** An exchange provider refused or failed the swap; the provider screen answers it itself. */
open class ProviderException(message: String? = null) : Exception(message)
