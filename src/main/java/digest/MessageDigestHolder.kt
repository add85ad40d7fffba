package digest

import java.security.MessageDigest

/** Holds one MessageDigest, so that a pooled holder reuses its digest. */
class MessageDigestHolder(@JvmField val messageDigest: MessageDigest)
