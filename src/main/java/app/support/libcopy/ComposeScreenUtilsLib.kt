package app.support

// Library code that R8 merged into ComposeScreenUtils.kt (no project caller): kept verbatim, out of the build.


    abstract fun isEqualByKey(owner: a2.g_2, expected: a2.c_2, update: a2.c_2): Boolean
    abstract fun isEqualByValue(owner: a2.g_2, expected: Any, update: Any): Boolean
    abstract fun isEqualByRange(owner: a2.g_2, expected: a2.f_2, update: a2.f_2): Boolean
    abstract fun onPrepare(waiter: a2.f_2, next: a2.f_2)
    abstract fun onThreadBound(waiter: a2.f_2, thread: Thread)

import app.collections.KeyValueWriter

        fun KeyValueWriter.addAllParams(builder: KeyValueWriter) {
            // Every entry of builder is copied into the receiver. Keys are cast to String?, so a
            // non-string key throws ClassCastException.
            for (entry in builder.keys()) {
                putList(entry.key as String?, entry.value)
            }
        }
