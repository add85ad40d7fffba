package app.support

import iconrestarts.IconImageRestart
import painting.PainterImage
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.BlendMode

/**
 * kind is always 2, so hashCode and toString depend only on the runtime class. Every instance of
 * one subclass has the same string and hash.
 */
abstract class IconComposables {
    @JvmField
    val kind: Int = 2

    override fun hashCode(): Int {
        return when (kind) {
            2 -> toString().hashCode()
            else -> super.hashCode()
        }
    }

    override fun toString(): String {
        return when (kind) {
            // simpleName is null for anonymous classes, so !! throws for an anonymous subclass.
            2 -> this::class.simpleName!!
            else -> super.toString()
        }
    }

    companion object {
        @JvmStatic
        fun IconImage(iconRes: Int, contentDescription: String?, tintColor: f1.r_2?, composer: Composer?, changed: Int) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-190780255)
            var dirty: Int
            // The caller's flags win: a slot is compared here only when its bits in changed are 0.
            // For example, changed = 0 with a new iconRes gives dirty 4.
            if ((changed and 6) == 0) {
                dirty = (if (composerImpl.changed(iconRes)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(contentDescription)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changed(tintColor)) 256 else 128)
            }
            if (composerImpl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                // dirty and 0xe forwards iconRes's bits, which occupy the first slot in both
                // calls.
                val painter = DisplayProbe.painterResource(iconRes, composerImpl, dirty and 0xe)
                val colorFilter: f1.k_2?
                if (tintColor != null) {
                    val color = tintColor.a
                    colorFilter = ColorFilter.tint(Color((color).toULong()), BlendMode(5))
                } else {
                    colorFilter = null
                }
                // dirty and 0x70 forwards contentDescription's bits, which sit in the second slot
                // of image as well.
                PainterImage.image(painter, contentDescription, null, null, null, 0.0f, colorFilter, composerImpl, dirty and 0x70, 60)
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(IconImageRestart(iconRes, contentDescription, tintColor, changed))
            }
        }

        /**
         * Returns the top-level classifier that contains [declaration], or null when there is none.
         */
        @JvmStatic
        fun getContainingClass(declaration: rp.l): rp.i_2? {
            // Null when declaration has no container or is itself an rp.F_2.
            val container = declaration.f_5()
            if (container != null) {
                if (declaration is rp.F_2) {
                    return null
                }
                // Walks upward until the container's own container is an rp.F_2. Recursion depth
                // equals the nesting depth.
                if (container.f_5() !is rp.F_2) {
                    return getContainingClass(container)
                }
                // A container directly under an rp.F_2 that is not an rp.i_2 yields null.
                if (container is rp.i_2) {
                    return container
                }
            }
            return null
        }

        /**
         * Looks up a class by its fully qualified name, walking through outer classes for nested ones.
         */
        @JvmStatic
        fun findClassByFqName(module: rp.A_2, fqName: Up.c_2): rp.f_2? {
            val lookupLocation = zp.c_2.FROM_BUILTINS
            val unsafeName = fqName.a
            // When c() holds for the name, nothing is looked up and null is returned.
            if (!unsafeName.c()) {
                // First tries a classifier directly under fqName.b(). The cast throws
                // ClassCastException if module.M returns anything else.
                val contributedClassifier = (module.M(fqName.b()) as up.w_2).h.getContributedClassifier(unsafeName.f(), lookupLocation)
                val classDescriptor: rp.f_2? = if (contributedClassifier is rp.f_2) {
                    contributedClassifier
                } else {
                    null
                }
                if (classDescriptor != null) {
                    return classDescriptor
                }
                // Otherwise fqName.b() is itself resolved as a class, recursively, and the name is
                // looked up among its members. The result is null when that outer lookup fails.
                val outerClass = findClassByFqName(module, fqName.b())
                val scope: kotlin.reflect.jvm.internal.impl.resolve.scopes.p_2? = outerClass?.W()
                val nestedClassifier: rp.i_2? = if (outerClass != null && scope != null) {
                    scope.getContributedClassifier(unsafeName.f(), lookupLocation)
                } else {
                    null
                }
                if (nestedClassifier is rp.f_2) {
                    return nestedClassifier
                }
            }
            return null
        }
    }
}
