package app.support

// Library code that R8 merged into UiHelpers2.kt (no project caller): kept verbatim, out of the build.

fun rp.I_2.addPackageFragmentsTo(
    fqName: Up.c_2,
    packageFragments: ArrayList<Any?>
) {
    if (this != null) {
        b(fqName, packageFragments)
        return
    }
    packageFragments.addAll(c(fqName))
}

fun rp.I_2.hasPackageFragments(fqName: Up.c_2): Boolean {
    if (this != null) {
        return a(fqName)
    }
    return getPackageFragments(fqName).isEmpty()
}

fun rp.I_2.getPackageFragments(fqName: Up.c_2): ArrayList<Any?> =
    ArrayList<Any?>().apply { this@getPackageFragments.addPackageFragmentsTo(fqName, this) }

