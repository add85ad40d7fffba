package com.garvatro.components.interfaces.component

/** The result of tokenising a CVV: a token, or the error that stopped it. */
interface CardCvvTokenizeResult
