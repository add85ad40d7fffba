/*
 * Internal state error whose fixed message reports an empty received configuration.
 */
package com.ixrevan.fisherman.exception

internal class FishermanDisabledException :
    IllegalStateException("FishermanSDK disabled due to empty configuration was received")
