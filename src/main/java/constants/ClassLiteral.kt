package constants

import names.ClassId

/** A class named as an annotation argument (`Foo::class`, or an array of it [arrayDimensions] deep). */
data class ClassLiteral(val classId: ClassId, val arrayDimensions: Int)
