package app.init

/**
 * How the support screen opens, passed by name in its "init_mode" argument: straight in the chat,
 * or with nothing started. InitModeHandler branches on the ordinal.
 */
enum class ChatMode {
    CHAT,
    NONE,
}
