/*
 * Enumerates two environment values, SANDBOX and PRODUCTION.
 */
package com.garvatro.components.interfaces

import androidx.annotation.Keep

@Keep
enum class Environment {
    SANDBOX,
    PRODUCTION
}
