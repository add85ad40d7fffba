/*
 * Gives the sealed ResultSentinel a constructible subclass alongside its single EmptySentinel
 * object.
 */
package com.zalmeza.android.fpjs_pro_internal

class DefaultSentinel : ResultSentinel()
