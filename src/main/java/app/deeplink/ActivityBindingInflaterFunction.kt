/*
 * Exposes ActivityFragmentBinding's inflate function through a getter-backed top-level property.
 */
package app.deeplink

import com.jalronex.application.databinding.ActivityFragmentBinding

val ActivityBindingInflaterFunction
    get() = ActivityFragmentBinding::inflate
