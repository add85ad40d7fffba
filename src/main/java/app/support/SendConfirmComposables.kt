/*
 * Two unrelated groups of functions share this file. The first finds a special descriptor for a
 * callable by checking its name against fixed name sets. It maps that descriptor to a signature
 * string through lookup tables. It also decides whether a class inherits a special callable by
 * walking its superclass chain with a breadth-first supertype search. The second group keeps one
 * observer per activity hash code in the shared map `ab.e_2.d`: start registers the observer as a
 * global layout listener and stop unregisters it, with the flag `c` keeping those two steps
 * paired.
 */
package app.support

import android.app.Activity
import java.util.ArrayDeque

/**
 * The input must pass `op.i_2.z` and yield a special descriptor, and that result is passed through
 * `bq.e_2.k` before the kind checks. The branches therefore test the result of `bq.e_2.k`, not the
 * input. An `rp.M_2` is keyed into `Ep.f_2.a` and an `up.K_2` into `Ep.G_2.i`; any other kind or a
 * missing table entry returns null.
 */
fun getBuiltinSignature(callableMemberDescriptor: rp.d_2): String? {
    val original =
        (if (op.i_2.z(callableMemberDescriptor)) callableMemberDescriptor.getSpecialDescriptor() else null)
            ?.let { bq.e_2.k(it) } ?: return null

    if (original is rp.M_2) {
        op.i_2.z(original)
        val specialType = bq.e_2.b(bq.e_2.k(original), Ep.d_2.d)
        return specialType?.let { Ep.f_2.a[bq.e_2.g(it)] }?.b()
    } else if (original is up.K_2) {
        return app.support2.G2_2.d(original)?.let { Ep.G_2.i[it] }?.b()
    }

    return null
}

fun rp.d_2.getSpecialDescriptor(): rp.d_2? {
    // The name filter runs first, so callables whose names are in neither set return null without
    // any call to `bq.e_2.b`.
    if (!Ep.G_2.j.contains(name) && !Ep.f_2.d.contains(bq.e_2.k(this).name)) return null

    return when (this) {
        is rp.M_2, is rp.L_2 -> bq.e_2.b(this, Ep.d_2.f)
        is up.K_2 -> bq.e_2.b(this, Ep.d_2.g)
        else -> null
    }
}

/**
 * The `Ep.e_2.b` name check with predicate `Ep.d_2.h` is only tried when `getSpecialDescriptor`
 * returns null.
 */
fun rp.d_2.findSpecialDescriptor(): rp.d_2? {
    this.getSpecialDescriptor()?.let {
        return it
    }
    if (!Ep.e_2.b(name)) return null
    return bq.e_2.b(this, Ep.d_2.h)
}

fun rp.f_2.isSpecialCallableInherited(specialCallableDescriptor: rp.d_2): Boolean {
    // The cast throws `ClassCastException` if the callable's container is not an `rp.f_2`.
    val specialDeclaredInClass = specialCallableDescriptor.f_5() as rp.f_2
    val specialInType = specialDeclaredInClass.i()

    var superClass = Xp.e_2.j(this)
    while (superClass != null) {
        // `Gp.c_2` classes are stepped over without testing their types.
        if (superClass !is Gp.c_2) {
            if (substitutedSupertype(superClass.i(), specialInType) != null) {
                // The first matching superclass decides the answer, so classes further up the
                // chain are never examined.
                return !op.i_2.z(superClass)
            }
        }
        superClass = Xp.e_2.j(superClass)
    }
    return false
}

// Walks the supertypes of the subtype breadth-first until the supertype's constructor is found,
// then substitutes the found type back along the recorded path.
private fun substitutedSupertype(subtype: kq.y_2, supertype: kq.y_2): kq.d0_2? {
    // Each node holds a type in `a` and its parent node in `b`, and the root's parent is null.
    // Without a visited set, a constructor reachable along several paths is queued once per path.
    val queue = ArrayDeque<lq.n_2>()
    queue.add(lq.n_2(subtype, null))
    val supertypeConstructor = supertype.t()
    while (!queue.isEmpty()) {
        val node = queue.poll()
        var type = node.a
        val constructor = type.t()
        if (!constructor.equals(supertypeConstructor)) {
            for (immediateSupertype in constructor.g()) {
                queue.add(lq.n_2(immediateSupertype, node))
            }
            continue
        }

        // This replays the path back toward the subtype, substituting each step's type arguments
        // into `type`. Nullability is ORed, so in a path of three types where only the middle one
        // is nullable, the result is nullable.
        var isNullable = type.v()
        var current = node.b
        while (current != null) {
            val currentType = current.a
            val arguments = currentType.o()
            val substitution = kq.Q_2.b
            type =
                if (arguments.any { it.a() != kq.e0_2.INVARIANT }) {
                    // Non-invariant arguments are captured first and the result approximated afterwards
                    val substituted =
                        app.support.A0_2.g(substitution.f(currentType.t(), currentType.o())).c().h(type, kq.e0_2.INVARIANT)
                    ec.f5_2.b(substituted).b
                } else {
                    substitution.f(currentType.t(), currentType.o()).c().h(type, kq.e0_2.INVARIANT)
                }
            isNullable = isNullable || currentType.v()
            current = current.b
        }

        val substitutedConstructor = type.t()
        // A constructor changed by substitution raises `AssertionError` with both constructors
        // rendered into the message.
        if (!substitutedConstructor.equals(supertypeConstructor)) {
            throw AssertionError(
                "Type constructors should be equals!\nsubstitutedSuperType: " +
                    com.google.android.gms.internal.measurement.A1_2.d(substitutedConstructor) +
                    ", \n\nsupertype: " +
                    com.google.android.gms.internal.measurement.A1_2.d(supertypeConstructor) +
                    " \n" + substitutedConstructor.equals(supertypeConstructor),
            )
        }
        return kq.b0_2.h(type, isNullable)
    }
    // Null here means no path reached the supertype, and the caller then moves on to the next
    // superclass.
    return null
}

// Attaches one global layout observer per activity to its root view.
fun startObservingActivity(activity: Activity) {
    // The key is the hash code, so activities with equal hash codes share one entry.
    val hashCode = activity.hashCode()
    var observers: HashMap<Int, ab.e_2>? = null
    if (!ib.a_2.b(ab.e_2::class.java)) {
        try {
            observers = ab.e_2.d
        } catch (e: Throwable) {
            ib.a_2.a(ab.e_2::class.java, e)
        }
    }
    // An observer is created only on the first start for a key, and later starts reuse it.
    val observer = observers!!.getOrPut(hashCode) { ab.e_2(activity) }
    if (!ib.a_2.b(ab.e_2::class.java)) {
        try {
            if (!ib.a_2.b(observer)) {
                try {
                    // `getAndSet(true)` lets registration happen once until a stop clears the
                    // flag. The listener is added only when a view exists and its tree observer is
                    // alive, and `observer.a()` runs right after adding it.
                    if (!observer.c.getAndSet(true)) {
                        val view = Wa.d_2.d(observer.a.get())
                        if (view != null) {
                            val viewTreeObserver = view.viewTreeObserver
                            if (viewTreeObserver.isAlive) {
                                viewTreeObserver.addOnGlobalLayoutListener(observer)
                                observer.a()
                            }
                        }
                    }
                } catch (e: Throwable) {
                    ib.a_2.a(observer, e)
                }
            }
        } catch (e: Throwable) {
            ib.a_2.a(ab.e_2::class.java, e)
        }
    }
}

fun stopObservingActivity(activity: Activity) {
    val hashCode = activity.hashCode()
    var observers: HashMap<Int, ab.e_2>? = null
    if (!ib.a_2.b(ab.e_2::class.java)) {
        try {
            observers = ab.e_2.d
        } catch (e: Throwable) {
            ib.a_2.a(ab.e_2::class.java, e)
        }
    }
    // The entry is removed first, so a later start builds a fresh observer.
    val observer = observers!!.remove(hashCode)
    if (observer != null && !ib.a_2.b(ab.e_2::class.java)) {
        try {
            if (!ib.a_2.b(observer)) {
                try {
                    // The listener is removed only if the flag was set, which pairs each removal
                    // with an earlier registration.
                    if (observer.c.getAndSet(false)) {
                        val view = Wa.d_2.d(observer.a.get())
                        if (view != null) {
                            val viewTreeObserver = view.viewTreeObserver
                            if (viewTreeObserver.isAlive) {
                                viewTreeObserver.removeOnGlobalLayoutListener(observer)
                            }
                        }
                    }
                } catch (e: Throwable) {
                    ib.a_2.a(observer, e)
                }
            }
        } catch (e: Throwable) {
            ib.a_2.a(ab.e_2::class.java, e)
        }
    }
}
