/*
 * Builds a Gson instance with default settings on each call.
 */
package app.logging

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object GsonProvider : () -> Gson {
    override fun invoke() = GsonBuilder().create()
}
