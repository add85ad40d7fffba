package readers

import visitors.ArgumentVisitor
import visitors.ArrayVisitor

/** Collects the elements of an array argument read for [owner]; [kind] says which array it is. */
class ArrayCollector(private val owner: ArgumentVisitor, private val kind: Int) : ArrayVisitor {
    val elements = mutableListOf<Any?>()

    override fun visit(value: Any?) {
        elements += value
    }

    override fun visitEnd() {}
}
