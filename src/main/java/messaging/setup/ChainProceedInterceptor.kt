package messaging.setup

import okhttp3.Interceptor
import okhttp3.Interceptor.Chain
import okhttp3.Response

public class ChainProceedInterceptor : Interceptor {
    // Passes the chain's current request on unchanged.
    public override fun intercept(chain: Chain): Response {
        return chain.proceed(chain.request())
    }
}
