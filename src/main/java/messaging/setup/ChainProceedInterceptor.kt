package messaging.setup

import gr.Chain
import gr.Interceptor
import gr.Response
import lr.RealInterceptorChain

public class ChainProceedInterceptor : Interceptor {
    // Passes the chain's current request on unchanged.
    public override fun intercept(chain: Chain): Response {
        // Any other Chain implementation makes this cast throw ClassCastException.
        chain as RealInterceptorChain
        return chain.proceed(chain.request)
    }
}
