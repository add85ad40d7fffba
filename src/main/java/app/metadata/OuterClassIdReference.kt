/*
 * A function object mapping a ClassId to its outerClassId, which may be null.
 */
package app.metadata

import name.ClassId

object OuterClassIdReference : (ClassId) -> ClassId? {
    override fun invoke(it: ClassId): ClassId? = it.outerClassId
}
