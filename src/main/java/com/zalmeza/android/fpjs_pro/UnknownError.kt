package com.zalmeza.android.fpjs_pro

/**
 * An error of no known kind, raised for a response that carries neither a result nor an error, and
 * for unexpected failures inside the library.
 */
class UnknownError @JvmOverloads constructor(requestId: String = "", description: String? = "Unknown error") : Error(requestId, description)
