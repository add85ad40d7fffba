package app.support

// Library code that R8 merged into QueryParser.kt (no project caller): kept verbatim, out of the build.

import app.reflect.PropertyModel

    @JvmStatic
    fun PropertyModel.hasNoGetter(): Boolean {
        return getter == null
    }
