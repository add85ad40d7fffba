/*
 * Builds objects by reflection and component lookup: an annotation instance backed by a dynamic
 * proxy, and a barcode scanner assembled from options, a detector, an executor and a logger.
 */
package app.support

import android.widget.EditText
import java.lang.reflect.Proxy
import java.util.concurrent.Executor

@Suppress("UNCHECKED_CAST")
fun <T : Any> createAnnotationInstance(annotationClass: Class<T>, values: Map<*, *>, methods: List<*>): T {
    // Both lazy values are computed only when the proxy's handler first reads them.
    val valuesBased = lazy(kotlin.reflect.jvm.internal.impl.resolve.scopes.s_2(6, values))
    val classBased = lazy(C7.p_2(15, annotationClass, values))
    val instance = Proxy.newProxyInstance(
        annotationClass.classLoader,
        arrayOf<Class<*>>(annotationClass),
        mp.d_2(annotationClass, values, classBased, valuesBased, methods)
    )
    return instance as T
}

fun createBarcodeScanner(options: Ce.b_2): Ge.d_2 {
    val factory = Ae.g_2.c().a(Ge.c_2::class.java) as Ge.c_2
    val detector = factory.a.c1(options) as Ge.g_2
    val executor = factory.b.a.get() as Executor
    val logger = getInstanceFor(
        if (true != Ge.b_2.c()) "play-services-mlkit-barcode-scanning" else "barcode-scanning"
    )
    return Ge.d_2(options, detector, executor, logger)
}

fun EditText.hasInputType(): Boolean {
    return inputType != 0
}
