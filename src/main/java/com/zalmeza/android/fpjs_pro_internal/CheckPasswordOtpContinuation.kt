/*
 * A closed set of two singleton outcomes, failure and success, so a when can match them
 * exhaustively.
 */
package com.zalmeza.android.fpjs_pro_internal

internal sealed class CheckPasswordOtpContinuation {
    object FailureKind : CheckPasswordOtpContinuation()

    object SuccessKind : CheckPasswordOtpContinuation()
}
