package app.support

// Library code that R8 merged into EventScreen.kt (no project caller): kept verbatim, out of the build.


// A type parameter is checked through its upper bound.
fun kq.y_2.isMediaItem(): Boolean {
    val classifier: rp.i_2? = t().f()
    if (classifier != null) {
        if (Xp.g_2.b(classifier) &&
            Xp.g_2.f(classifier) &&
            bq.e_2.g(classifier as rp.f_2) != op.p_2.h
        ) {
            return true
        }
        if (Xp.g_2.h(this)) {
            return true
        }
    }
    // Reached when neither check above holds; the recursion continues until the classifier is not
    // a type parameter.
    val typeParameter = t().f() as? rp.X_2
    return typeParameter != null && upperBoundOf(typeParameter).isMediaItem()
}
