/*
 * A person's name, split into first and last; either may be absent.
 */
package com.garvatro.components.interfaces.model.contact

data class Name(
    val firstName: String?,
    val lastName: String?,
)
