package visitors

import constants.ClassLiteral
import names.ClassId
import names.LookupName

/** Visits the arguments of an annotation read from class metadata, one call per argument. */
interface ArgumentVisitor {
    fun visit(name: LookupName, content: Any?)

    fun visitClassLiteral(data: LookupName, list: ClassLiteral)

    fun visitEnum(data: LookupName, classId: ClassId, name2: LookupName)

    /** A nested annotation; null skips it. */
    fun visitAnnotation(classId: ClassId, data: LookupName): ArgumentVisitor?

    /** An array argument; null skips it. */
    fun visitArray(name: LookupName): ArrayVisitor?

    fun visitEnd()
}
