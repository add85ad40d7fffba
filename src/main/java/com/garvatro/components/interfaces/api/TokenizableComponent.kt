package com.garvatro.components.interfaces.api

/** A stand-alone component that validates its input and turns it into a token. */
interface TokenizableComponent<TResult> : StandaloneComponent, Validatable, Tokenizable<TResult>
