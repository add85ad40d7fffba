/*
 * Internal state error whose fixed message reports an already closed instance.
 */
package com.ixrevan.fisherman.exception

internal class FishermanClosedException : IllegalStateException("FishermanSDK instance is already closed")
