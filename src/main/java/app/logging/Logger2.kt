package app.logging

/** The logger that the push module's holder (app.push2.PushLoggerHolder) keeps with its config. */
interface Logger2
