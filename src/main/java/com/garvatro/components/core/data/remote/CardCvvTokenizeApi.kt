package com.garvatro.components.core.data.remote

/**
 * The card-security-code tokenisation service of the payments API; DependencyFactory id 9
 * creates it.
 */
interface CardCvvTokenizeApi
