/*
 * Carries the public key, environment and optional design tokens given to the SDK.
 */
package app.di7

import com.garvatro.components.interfaces.Environment
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens

class SdkConfig(
    val publicKey: String,
    val environment: Environment,
    val designTokens: DesignTokens?
)
