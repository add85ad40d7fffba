package com.garvatro.components.interfaces.component

/** The options given when a stand-alone component is created. */
interface StandaloneComponentOption
