package names

/** A class by its package and its (possibly nested, dot-separated) name. */
data class ClassId(val packageName: String, val className: String)
