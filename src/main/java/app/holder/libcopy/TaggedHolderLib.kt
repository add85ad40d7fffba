package app.holder

// Library code that R8 merged into TaggedHolder.kt (the payment SDK session's error flow; no project caller): kept verbatim, out of the build.

    open fun errorFlow(errorCode: CheckoutErrorCode, request: Function1<*, *>): CombinedRateFlow {
        val execution = RequestExecution(request, this, errorCode, null)
        val flow = EmptyRateFlow(execution)
        val handler = WalletFlowCoroutine(errorCode, null, 18)
        return CombinedRateFlow(flow, handler, 1)
    }
