package conversion

/**
 * Thrown when a JSON element cannot be turned into a plain value (a string, number, boolean, list
 * or map).
 */
class JsonConversionException(message: String) : IllegalArgumentException(message)
