/*
 * Looks up class descriptors in a module by ClassId, walking nested class names from the package
 * scope inward. A failed lookup can fall back to NotFoundClasses so callers always get a
 * ClassDescriptor.
 */
package app.support

// Library code that R8 merged into ClassifierLookup.kt (no project caller): kept verbatim, out of the build.

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.NotFoundClasses
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.resolve.RESOLUTION_ANCHOR_PROVIDER_CAPABILITY

    fun ModuleDescriptor.findClass(classId: ClassId): ClassDescriptor? {
        return this.findClassifier(classId) as? ClassDescriptor
    }

    fun ModuleDescriptor.findClassifier(classId: ClassId): ClassifierDescriptor? {
        // Modules with a resolution anchor are not supported here.
        if (this.getCapability(RESOLUTION_ANCHOR_PROVIDER_CAPABILITY) != null) {
            // A module exposing a resolution anchor capability makes every lookup throw
            // ClassCastException.
            throw ClassCastException()
        }
        val packageView = this.getPackage(classId.packageFqName)
        val segments = classId.relativeClassName.pathSegments()
        var descriptor = packageView
            .memberScope.getContributedClassifier(segments.first(), NoLookupLocation.FROM_DESERIALIZATION)
            ?: return null
        // For Outer.Inner, Outer is resolved in the package member scope and Inner in Outer's
        // inner classes scope. Any missing step, or a nested result that is not a class, gives
        // null.
        for (name in segments.subList(1, segments.size)) {
            descriptor = (descriptor as? ClassDescriptor)
                ?.unsubstitutedInnerClassesScope?.getContributedClassifier(name, NoLookupLocation.FROM_DESERIALIZATION)
                ?.let { it as? ClassDescriptor }
                ?: return null
        }
        return descriptor
    }

    fun ModuleDescriptor.findClassOrNotFound(classId: ClassId, notFoundClasses: NotFoundClasses): ClassDescriptor {
        // One zero is passed per class in the outer chain, for example [0, 0] for Outer.Inner, so
        // each level is requested with no type parameters.
        return findClass(classId) ?: notFoundClasses.getClass(
            classId,
            generateSequence(classId) { it.outerClassId }.map { 0 }.toList()
        )
    }
