/*
 * Wraps a bound function reference whose receiver and kind are fixed at construction. invoke
 * switches on kind and calls the matching method on the receiver with the argument.
 */
package app.callbacks

import C0.r_2

import Pp.T_2

import app.support.L5_2

import app.metadata.C_2

class ReceiverFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    @JvmField val kind: Int
) : kotlin.jvm.internal.a_2(arity, flags, owner, receiver, name, signature), Function1<Any?, Any?> {

    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            0 -> { (receiver as O0.e_2).b(p0 as l); Unit }
            1 -> { (receiver as C_2).d(p0 as T_2, true) }
            else -> {
                val res = p0 as G6.d_2
                val dispatcher = receiver as G6.f_2
                // If L5_2.b yields no callback, the result is dropped and dispatcher.b keeps its
                // old value. Otherwise the pair is stored before the callback's d runs.
                val callback = L5_2.b(dispatcher.a as Iterable<*>) as G6.b_2?
                if (callback != null) {
                    dispatcher.b = r_2(res, callback)
                    callback.d?.invoke(res)
                }
                Unit
            }
        }
    }
}
