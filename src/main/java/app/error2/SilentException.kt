package app.error2

/**
 * Throwable tagged with a [kind]; kinds 3 and 4 skip filling in the stack trace.
 */
class SilentException : Throwable {

    @JvmField
    val kind: Int

    constructor(kind: Int) : super() {
        this.kind = kind
    }

    constructor(message: String?, kind: Int) : super(message) {
        this.kind = kind
    }

    constructor(message: String) : super(message) {
        kind = 5
    }

    /**
     * Kinds 3 and 4 return without capturing a stack, so their trace stays empty; every other kind
     * records it.
     */
    override fun fillInStackTrace(): Throwable {
        return when (kind) {
            3, 4 -> synchronized(this) { this }
            else -> super.fillInStackTrace()
        }
    }
}
