/*
 * Declares an empty interface with no methods of its own.
 */
package com.zalmeza.android.fpjs_pro_internal;

public interface ClaimRewardContinuation {
}
