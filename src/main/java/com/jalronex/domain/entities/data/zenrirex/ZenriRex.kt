/*
 * Wraps a single uuid string as its own typed value.
 */
package com.jalronex.domain.entities.data.zenrirex

data class ZenriRex(
    val uuid: String
)
