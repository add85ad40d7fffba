package app.support

// Library code that R8 merged into DialogComponents.kt (no project caller): kept verbatim, out of the build.

abstract class DialogComponents {
    abstract fun bind(source: zo.l, target: Do.i_2)

    abstract fun resolve(key: String): Do.m
}

