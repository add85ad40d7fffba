package com.garvatro.components.rememberme

import com.garvatro.components.interfaces.Environment
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens

/**
 * Makes the checkout's remember-me component for the merchant's [publicKey] in [environment],
 * styled by [designTokens] (app.di.api.SwitchingFactory id 13 builds it from the SDK's config).
 */
class CheckoutRememberMeFactory(
    @JvmField val publicKey: String,
    @JvmField val environment: Environment,
    @JvmField val designTokens: DesignTokens?,
)
