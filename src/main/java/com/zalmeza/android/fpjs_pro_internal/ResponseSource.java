package com.zalmeza.android.fpjs_pro_internal;

import kotlin.jvm.functions.Function0;

/**
 * Sends a request and answers with Ok holding the parsed response or Err holding the error.
 */
public interface ResponseSource {
    SafeResult fetchResponse(ApiRequest apiRequest, Integer timeout, Function0 firstCallback, Function0 secondCallback);
}
