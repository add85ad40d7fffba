/*
 * Reads a whole file, with its path taken from ConstantsRegistry, as UTF-8 text with surrounding
 * whitespace trimmed.
 */
package com.zalmeza.android.fpjs_pro_internal

import java.io.File
import kotlin.text.Charsets

private object FileContentReader : () -> String {

    fun readFile(): String {
        return File(ConstantsRegistry.FilePathKey.setPivotYN16904())
            .readBytes()
            .toString(Charsets.UTF_8)
            .trim()
    }

    override fun invoke(): String {
        return readFile()
    }
}
