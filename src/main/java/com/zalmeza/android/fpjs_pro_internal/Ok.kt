/*
 * Success branch of SafeResult holding a value; two Ok instances are equal when their exact
 * classes match and their values are equal.
 */
package com.zalmeza.android.fpjs_pro_internal

class Ok<out V>(val value: V) : SafeResult<V, Nothing>() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (this.javaClass != other?.javaClass) return false
        other as Ok<*>
        if (value != other.value) return false
        return true
    }

    override fun hashCode(): Int {
        // A null value hashes to 0.
        return value?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "Ok($value)"  // Include the data in the toString result
    }
}
