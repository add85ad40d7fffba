package com.zalmeza.android.fpjs_pro_internal

/**
 * Result for a failed signal, keeping its name, value and integer tag.
 */
internal data class SignalFailure(
    override val name: String,
    override val value: Any?,
    override val s: Tag.IntTag,
) : MappedResult(name, value, s)
