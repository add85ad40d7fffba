/*
 * Holds only a tag, resolved from the registry when the object is first used.
 */
package com.zalmeza.android.fpjs_pro_internal

object ConstantsHolder4 {

    val TAG = ConstantsRegistry.ConstantsHolderTag.resolve()
}
