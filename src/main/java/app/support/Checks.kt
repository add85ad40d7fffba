package app.support

import app.support.T5_2

/**
 * The index is tested first, so a negative index gets its message even when size is also negative.
 * A negative size throws instead of returning a message. The last branch assumes index > size and
 * is worded for position indices, where index == size is allowed.
 */
fun boundsMessage(index: Int, size: Int, desc: String): String {
    return when {
        index < 0 -> T5_2.c("%s (%s) must not be negative", desc, index)
        size < 0 -> throw IllegalArgumentException(org.bouncycastle.jcajce.provider.digest.a_2.e(size, "negative size: "))
        else -> {
            T5_2.c("%s (%s) must not be greater than size (%s)", desc, index, size)
        }
    }
}

/**
 * The template is formatted only on failure, so a passing check does no string work.
 */
fun checkArgumentFormatted(template: String, arg: Long, condition: Boolean) {
    if (!condition) {
        throw IllegalArgumentException(T5_2.c(template, arg))
    }
}

fun checkArgument(errorMessage: String, condition: Boolean) {
    if (!condition) {
        throw IllegalArgumentException(errorMessage)
    }
}

fun checkArgumentSimple(condition: Boolean) {
    if (!condition) {
        throw IllegalArgumentException()
    }
}

/**
 * Valid element indices are 0 until size. With size 3, index 3 throws here but passes
 * checkPositionIndex.
 */
fun checkElementIndex(index: Int, size: Int) {
    // Check if the index is within bounds
    if (index >= 0 && index < size) {
        return
    }

    val bounds = if (index < 0) T5_2.c("%s (%s) must not be negative", "index", index) else
        (if (size < 0) throw IllegalArgumentException(org.bouncycastle.jcajce.provider.digest.a_2.e(size, "negative size: ")) else
            T5_2.c("%s (%s) must be less than size (%s)", "index", index, size))

    // A negative size throws IllegalArgumentException from the expression above, so this
    // IndexOutOfBoundsException is never reached in that case.
    throw IndexOutOfBoundsException(bounds)
}

fun checkNotNull(value: Any?, message: String) {
    if (value == null) {
        throw NullPointerException(message)
    }
}

fun checkPositionIndex(index: Int, size: Int) {
    if (index < 0 || index > size) {
        throw IndexOutOfBoundsException(boundsMessage(index, size, "index"))
    }
}

/**
 * Start is reported before end. With start 4, end 2 and size 3 the message names the start index.
 * With start 2, end 1 and size 5 it names the ordering.
 */
fun checkPositionIndexes(start: Int, end: Int, size: Int) {
    // Check if start and end are within bounds and ordered correctly
    if (start < 0 || end < start || end > size) {
        val message = if (start < 0 || start > size) {
            boundsMessage(start, size, "start index")
        } else if (end < 0 || end > size) {
            boundsMessage(end, size, "end index")
        } else {
            // End index must not be less than start index
            T5_2.c("end index (%s) must not be less than start index (%s)", end, start)
        }
        throw IndexOutOfBoundsException(message)
    }
}

fun checkState(errorMessage: String, condition: Boolean) {
    if (!condition) {
        throw IllegalStateException(errorMessage)
    }
}

/**
 * zip stops at the shorter list, so extra entries in either list are dropped. Each new parameter
 * keeps the old one's index, annotations, name and flags but takes its type from the new list.
 */
fun copyValueParameters(newValueParameterTypes: ArrayList<*>, oldValueParameters: List<*>, newOwner: rp.v): ArrayList<*> {
    newValueParameterTypes.size
    oldValueParameters.size
    val list = newValueParameterTypes.zip(oldValueParameters)
    val capacity = list.size
    val list2 = ArrayList<up.Q_2>(capacity)
    for (pair in list) {
        val newType = pair.first as kq.y_2
        val oldParameter = pair.second as rp.a0_2
        val oldImpl = oldParameter as up.Q_2
        val index = oldImpl.g
        val annotations = (oldParameter as Ae.e_2).getAnnotations()
        val name = (oldParameter as up.l).getName()
        val declaresDefault = oldImpl.w1()
        val crossinline = oldImpl.i
        val noinline = oldImpl.j
        // A vararg element type is derived from newType only when the old parameter had one.
        // Otherwise it stays null.
        val varargElementType = if (oldImpl.k != null) bq.e_2.j(newOwner).e().f(newType) else null
        val source = (oldParameter as up.m).c()
        list2.add(up.Q_2(newOwner, null, index, annotations, name, newType, declaresDefault, crossinline, noinline, varargElementType, source))
    }
    return list2
}

fun findAnnotation(annotations: sp.h_2, fqName: Up.c_2): sp.b_2? {
    // Returns the first annotation whose b() equals fqName. Later duplicates are ignored, and the
    // result is null when nothing matches.
    for (annotation in annotations) {
        if ((annotation as sp.b_2).b() == fqName) {
            return annotation
        }
    }
    return null
}

/**
 * Recurses up the superclass chain until a class's q0() is an Ip.D_2. Returns null once a class
 * has no class or enum-class supertype left.
 */
fun findEnclosingClassScope(classDescriptor: rp.f_2): Ip.D_2? {
    val supertypes = classDescriptor.i().t().g().iterator()
    var superclass: rp.f_2? = null
    // Finds the first supertype that is a class or an enum class.
    while (supertypes.hasNext()) {
        val supertype = supertypes.next() as kq.y_2
        if (op.i_2.x(supertype)) {
            continue
        }
        val declaration = supertype.t().f()
        if (Xp.e_2.m(declaration, rp.g_2.CLASS) || Xp.e_2.m(declaration, rp.g_2.ENUM_CLASS)) {
            superclass = declaration as rp.f_2
            break
        }
    }
    if (superclass == null) {
        return null
    }
    val staticScope = superclass.q0()
    return if (staticScope is Ip.D_2) {
        staticScope
    } else findEnclosingClassScope(
      superclass
    )
}

fun hasAnnotation(receiver: sp.h_2, fqName: Up.c_2): Boolean {
    return receiver.o(fqName) != null
}
