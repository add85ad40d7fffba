/*
 * Names six app icon variants, each paired with a suffix string that begins with a dot.
 */
package com.jalronex.domain.enums

enum class AppIconVariant(val aliasSuffix: String) {
    DEFAULT(aliasSuffix = ".Default"),
    MINT(aliasSuffix = ".Mint"),
    LIME(aliasSuffix = ".Lime"),
    YELLOW(aliasSuffix = ".Yellow"),
    BLUE(aliasSuffix = ".Blue"),
    DARK(aliasSuffix = ".Dark")
}
