package app.metadata

import context.DescriptorContext
import descriptors.SourceElements
import name.ClassId
import proto.ProtoClassData

// Kind 0 counts the items of class data; any other kind maps every class id to no source.
class DispatchMapper : (Any?) -> Any {
    val kind: Int

    constructor() {
        kind = 0
    }

    /**
     * The context is not stored; only the kind changes.
     */
    constructor(context: DescriptorContext) {
        kind = 1
    }

    override fun invoke(value: Any?): Any = when (kind) {
        // Throws ClassCastException if the value is not ProtoClassData.
        0 -> (value as ProtoClassData).items.size
        else -> {
            // Throws ClassCastException if the value is not a ClassId.
            value as ClassId
            SourceElements.NO_SOURCE
        }
    }

    companion object {
        @JvmField
        val INSTANCE: DispatchMapper = DispatchMapper()
    }
}
