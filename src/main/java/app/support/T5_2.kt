package app.support

import com.google.common.base.Strings

/** The checks' outlined message builder: [template] with each "%s" filled from [args] in turn. */
object T5_2 {
    @JvmStatic
    fun c(template: String, vararg args: Any?): String = Strings.lenientFormat(template, *args)
}
