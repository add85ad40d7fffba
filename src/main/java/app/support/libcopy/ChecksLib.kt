/*
 * Provides helpers that rebuild value parameters for a new owner, find annotations by qualified
 * name, and climb supertypes to reach a static scope. Results are either newly built objects or
 * references taken from the inputs.
 */
package app.support

// Library code that R8 merged into Checks.kt (no project caller): kept verbatim, out of the build.


fun copyValueParameters(newValueParameterTypes: ArrayList<*>, oldValueParameters: List<*>, newOwner: rp.v): ArrayList<*> {
    newValueParameterTypes.size
    oldValueParameters.size
    // zip stops at the shorter list, so extra types or parameters are dropped without error.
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
        // A vararg element type is produced only when the old parameter had one, and it is derived
        // from the new type rather than copied.
        val varargElementType = if (oldImpl.k != null) bq.e_2.j(newOwner).e().f(newType) else null
        val source = (oldParameter as up.m).c()
        list2.add(up.Q_2(newOwner, null, index, annotations, name, newType, declaresDefault, crossinline, noinline, varargElementType, source))
    }
    return list2
}

fun findAnnotation(annotations: sp.h_2, fqName: Up.c_2): sp.b_2? {
    for (annotation in annotations) {
        // Returns the first annotation whose b() equals fqName, or null for an empty or unmatched
        // collection.
        if ((annotation as sp.b_2).b() == fqName) {
            return annotation
        }
    }
    return null
}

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
    // If the superclass's q0() is not an Ip.D_2, the search repeats from that superclass. It ends
    // with null once a class has no qualifying supertype.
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
