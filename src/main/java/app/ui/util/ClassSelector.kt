/*
 * An iterator whose behaviour and field types are fixed by whichever constructor ran. In mode 0,
 * tag is the iterator being read, styleAttrs is a stack of suspended parent iterators, and
 * attrData maps each returned element to an iterator over its children, which gives a pre-order
 * walk. In mode 1, tag is a serializer, attrData is the ConsoleLogger passed as json, and
 * styleAttrs is a lexer shared by all calls. Neither mode supports remove.
 */
package app.ui.util

import app.logging.ConsoleLogger
import jsonreader.DecodeMode
import jsonreader.JsonStreamDecoder
import jsonreader.JsonTokenReader
import kotlinx.serialization.KSerializer
import markers.Keyed

// Mode 0 walks nested iterators depth-first; mode 1 decodes one value after another from the lexer.
class ClassSelector : MutableIterator<Any?>, Keyed {
    val mode: Int
    var tag: Any? = null
    val attrData: Any?
    val styleAttrs: Any?

    override fun hasNext(): Boolean = when (this.mode) {
        0 -> (this.tag as Iterator<*>).hasNext()
        else -> (this.styleAttrs as JsonTokenReader).peekNextToken() != '\n'.code
    }

    override fun next(): Any? {
        if (this.mode != 0) {
            val kSerializer = this.tag as KSerializer<*>
            // A new decoder is built for each element over the same lexer, so consecutive calls
            // read successive values from one stream.
            return JsonStreamDecoder(
                this.attrData as ConsoleLogger,
                DecodeMode.OBJ,
                this.styleAttrs as JsonTokenReader,
                kSerializer.descriptor,
                null
            ).decodeSerializableValue(kSerializer)
        }
        // Example: the root yields A then B, A maps to [a1], and a1 maps to null. The first next
        // returns A, pushes the root and switches to A's children. The second returns a1, finds
        // A's children exhausted and pops the root. The third returns B.
        val value = (this.tag as Iterator<Any?>).next()
        val arrayList = this.styleAttrs as ArrayList<Iterator<Any?>>
        val obj = (this.attrData as Function1<Any?, Any?>).invoke(value) as Iterator<Any?>?
        if (obj == null || !obj.hasNext()) {
            // climb back up until an iterator with remaining elements is found
            while (!(this.tag as Iterator<*>).hasNext() && arrayList.isNotEmpty()) {
                // Pops the most recent parent. The loop stops at the first iterator with elements
                // left; if the stack empties first, tag stays exhausted and hasNext becomes false.
                this.tag = arrayList.last()
                arrayList.removeLast()
            }
        } else {
            arrayList.add(this.tag as Iterator<Any?>)
            this.tag = obj
        }
        return value
    }

    override fun remove() {
        if (this.mode != 0) {
            throw UnsupportedOperationException("Operation is not supported for read-only collection")
        }
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }

    constructor(json: ConsoleLogger, lexer: JsonTokenReader, deserializer: KSerializer<*>) {
        this.mode = 1
        this.styleAttrs = lexer
        this.attrData = json
        this.tag = deserializer
    }

    constructor(current: ViewGroupIterator, source: Function1<Any?, Any?>) {
        this.mode = 0
        this.attrData = source
        this.styleAttrs = ArrayList<Any?>()
        this.tag = current
    }
}
