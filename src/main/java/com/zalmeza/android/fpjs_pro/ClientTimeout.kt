package com.zalmeza.android.fpjs_pro

/**
 * The request ran out of its time budget before a response arrived.
 */
class ClientTimeout : Error("Client timeout")
