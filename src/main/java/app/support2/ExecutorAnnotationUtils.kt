/*
 * Groups small helpers: a bounded fixed-size thread pool, an inclusive point-in-rectangle test,
 * and lookups that wrap reflected annotations in AnnotationWrapper. The functions share no state
 * and can be called in any order.
 */
package app.support2

import app.concurrent.WorkerThreadFactory
import app.geometry.Bounds
import app.names.ClassNameHolder
import app.reflect.AnnotationWrapper
import app.reflect.ClassIdResolver
import app.support.ActivityClassResolver
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

fun createExecutor(factoryOption: Boolean): ExecutorService {
    val factory = WorkerThreadFactory(factoryOption)
    // Clamps the pool to 2..4 threads. With 8 processors, min(7, 4) gives 4; with 2 processors,
    // min(1, 4) gives 1 and max raises it to 2.
    val poolSize = Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4))
    return Executors.newFixedThreadPool(poolSize, factory)
}

fun containsPoint(bounds: Bounds, x: Float, y: Float): Boolean {
    val left = bounds.left
    // All four edges count as inside, and a NaN coordinate fails every comparison and returns
    // false.
    if (x <= bounds.right && left <= x) {
        val top = bounds.top
        if (y <= bounds.bottom && top <= y) {
            return true
        }
    }
    return false
}

fun Array<Annotation>.findAnnotation(fqName: ClassNameHolder): AnnotationWrapper? {
    var found: Annotation? = null
    for (annotation in this) {
        val annotationClass = ActivityClassResolver.javaClassOf(ActivityClassResolver.annotationClassOf(annotation))
        // The first annotation whose resolved fully qualified name matches wins, and null comes
        // back if none does.
        if (ClassIdResolver.classIdOf(annotationClass).toFqName() == fqName) {
            found = annotation
            break
        }
    }
    return if (found != null) AnnotationWrapper(found) else null
}

fun Array<Annotation>.wrapAnnotations(): ArrayList<AnnotationWrapper> {
    val list = ArrayList<AnnotationWrapper>(size)
    for (annotation in this) {
        list.add(AnnotationWrapper(annotation))
    }
    return list
}
