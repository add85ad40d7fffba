package app.util3

/**
 * Gives the address a client connects to.
 */
interface UrlProvider {
    val url: String
}
