package com.zalmeza.android.fpjs_pro_internal

/**
 * Result for a signal that was read: its value stored under its key, with the success tag.
 */
internal class SuccessResult(value: Any?, tag: String) : MappedResult(tag, value, ErrorCodes.TagZero)
