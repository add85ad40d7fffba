package app.support2

// Library code that R8 merged into SupportScreen.kt (no project caller): kept verbatim, out of the build.


    fun wrapCall(originCall: Rn.f_2, content: (Any?) -> Any?): Rn.a_2 {
        // d() is called here and again for c_2, so the headers and the value handed to c_2 come
        // from separate calls.
        val originResponse = originCall.d()
        val headers = originResponse.a()
        // responseCall is created first because both b_2 and c_2 take it as an argument; its b and
        // c are assigned afterwards.
        val responseCall = Rn.a_2(originCall.a)

        responseCall.b = Rn.b_2(responseCall, originCall.c())
        responseCall.c = Rn.c_2(responseCall, originCall.d(), content, headers)

        return responseCall

    }
