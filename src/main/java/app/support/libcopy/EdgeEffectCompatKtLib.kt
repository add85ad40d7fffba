package app.support

// Library code that R8 merged into EdgeEffectCompatKt.kt (no project caller): kept verbatim, out of the build.

fun wrapDispatch(dispatch: Function3<Any?, Any?, Any?, Any?>): E1.g_2 {
    return E1.g_2(24, dispatch)
}

