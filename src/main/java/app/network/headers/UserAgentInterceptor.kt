package app.network.headers

import gr.B_2
import gr.C_2
import gr.P_2
import lr.f_2
import useragent.UserAgentDefaults

class UserAgentInterceptor(val kind: Int) : C_2 {
    override fun intercept(chain: B_2): P_2 {
        // Every kind sets the same "User-Agent" header before proceeding.
        when (kind) {
            0 -> {
                // The chain must be an f_2; any other B_2 implementation fails here with
                // ClassCastException.
                val realChain = chain as f_2
                val builder = realChain.e.c()
                builder.G("User-Agent", UserAgentDefaults.userAgent)
                // The request passed on is the rebuilt copy, so later interceptors see the header
                // set here.
                return realChain.proceed(builder.x())
            }
            1 -> {
                val realChain = chain as f_2
                val builder = realChain.e.c()
                builder.G("User-Agent", UserAgentDefaults.userAgent)
                return realChain.proceed(builder.x())
            }
            else -> {
                val realChain = chain as f_2
                val builder = realChain.e.c()
                builder.G("User-Agent", UserAgentDefaults.userAgent)
                return realChain.proceed(builder.x())
            }
        }
    }
}
