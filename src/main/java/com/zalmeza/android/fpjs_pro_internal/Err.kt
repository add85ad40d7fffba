/*
 * Failure branch of SafeResult holding an error value; equality and hash code depend only on that
 * value and the exact runtime class.
 */
package com.zalmeza.android.fpjs_pro_internal

class Err<out E>(val error: E) : SafeResult<Nothing, E>() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (this.javaClass != other?.javaClass) return false
        other as Err<*>
        if (error != other.error) return false
        return true
    }

    override fun hashCode(): Int {
        // A null error hashes to 0.
        return error?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "Err($error)"  // Include the error data in the toString result
    }
}
