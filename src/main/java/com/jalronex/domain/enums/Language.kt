/*
 * Lists five languages, each carrying its two-letter language code string.
 */
package com.jalronex.domain.enums

enum class Language(val code: String) {
    CATALAN("ca"),
    ENGLISH("en"),
    SPANISH("es"),
    GALICIAN("gl"),
    BASQUE("eu"),
    ;
}
