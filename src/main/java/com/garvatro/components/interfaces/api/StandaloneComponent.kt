package com.garvatro.components.interfaces.api

/** A component created on its own, outside the flow. */
interface StandaloneComponent : BaseComponent
