/*
 * Holds three separate helpers with no shared state: a recursive search for nested classes that
 * have a given class among their supertypes, a check for link annotations in an AnnotatedString,
 * and a builder for a POST GraphRequest that uploads an image from a file or content Uri.
 */
package app.support

import android.content.ContentResolver
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.intersect
import descriptors.ClassScope
import descriptors.TypeAliasScope
import graph.GraphApi
import graph.GraphRequest
import graph.HttpMethod
import graph.InvalidUriException
import graph.ParcelableFile
import java.io.File
import java.io.FileNotFoundException
import java.util.LinkedHashSet
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import lookup.LookupOrigin
import requests.Session
import resolution.DescriptorChecks

/**
 * Adds each class in scope, and with recurse in every inner class scope below it, whose direct
 * supertypes include classScope's original; the LinkedHashSet keeps discovery order and drops
 * repeats.
 */
fun collectNestedClasses(
    classScope: ClassScope,
    set: LinkedHashSet<ClassScope>,
    scope: MemberScope,
    recurse: Boolean
) {
    for (descriptor in scope.getContributedDescriptors(kindFilter = DescriptorKindFilter.o)) {
        val childClass = when (descriptor) {
            is ClassScope -> if (descriptor.needsLookup()) {
                when (val child = scope.getContributedClassifier(
                    name = descriptor.name,
                    location = LookupOrigin.WHEN_GET_ALL_DESCRIPTORS
                )) {
                    is ClassScope -> child
                    is TypeAliasScope -> child.aliasedClass
                    else -> null
                }
            } else {
                descriptor
            }

            else -> null
        }
        if (childClass == null) {
            continue
        }
        val validTypes = childClass.typeConstructor().supertypes()
        val found = validTypes.any { type ->
            DescriptorChecks.isTypeOf(type, classScope.original())
        }
        if (found) {
            set.add(childClass)
        }
        // Recursion enters every nested class, matched or not, so a match two levels down is still
        // found.
        if (recurse) {
            collectNestedClasses(classScope, set, childClass.unsubstitutedInnerClassesScope, recurse)
        }
    }
}

/**
 * The Suppress lets this call Compose's internal annotations list and intersect. Example: text
 * "hello" with a link on 1 to 3 gives true; no annotations, or only non-link ones, gives false.
 */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
fun AnnotatedString.hasLinkAnnotation(): Boolean {
    val length = text.length
    val ranges = annotations ?: return false
    for (index in ranges.indices) {
        val range = ranges[index]
        if (range.item is LinkAnnotation && intersect(0, length, range.start, range.end)) {
            return true
        }
    }
    return false
}

@Throws(FileNotFoundException::class)
fun createStagingUpload(
    context: GraphApi.Context?,
    imageUri: Uri,
    session: Session?,
) : GraphRequest {
    val imagePath = imageUri.path

    // Schemes are compared ignoring case, and a null scheme matches neither branch. A file Uri
    // opens its path read-only, so a missing file throws FileNotFoundException; a content Uri is
    // passed as is.
    val stagingUploadParameters = if (imageUri.scheme.equals(ContentResolver.SCHEME_FILE, true) && imagePath != null) {
        Bundle(1).apply(block = {
            putParcelable(
                "file",
                ParcelableFile(
                    ParcelFileDescriptor.open(
                        File(imagePath),
                        ParcelFileDescriptor.MODE_READ_ONLY
                    )
                )
            )
        })
    } else if (imageUri.scheme.equals(ContentResolver.SCHEME_CONTENT, true)) {
        Bundle(1).apply(block = {
            putParcelable(
                "file",
                ParcelableFile(imageUri)
            )
        })
    } else {
        throw InvalidUriException("The image Uri must be either a file:// or content:// Uri")
    }
    // The one-entry Bundle under "file" becomes the parameters of a POST to me/staging_resources
    // with the given context and session.
    return GraphRequest(
        context,
        "me/staging_resources",
        stagingUploadParameters,
        HttpMethod.POST,
        session,
    )
}
