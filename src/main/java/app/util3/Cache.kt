package app.util3

/**
 * Holds the captcha token: the login screen stores it once the captcha is passed, and the header
 * interceptor sends it with the next request marked for it, then clears it.
 */
class Cache {
    var token: String = ""
}
