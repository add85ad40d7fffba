/*
 * Wraps the NativeProbe that IntValueSupplier reads through its source property.
 */
package com.zalmeza.android.fpjs_pro_internal

class StatusHolder (val source: NativeProbe) {

    private companion object StatusHolderCompanion
}
