package hashing

/** Builds a new digest holder each call (app.optional.ServiceAdapter: a SHA-256 MessageDigestHolder). */
interface DigestFactory {
    fun create(): Any
}
