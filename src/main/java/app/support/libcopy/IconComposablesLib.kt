package app.support

// Library code that R8 merged into IconComposables.kt (no project caller): kept verbatim, out of the build.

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
