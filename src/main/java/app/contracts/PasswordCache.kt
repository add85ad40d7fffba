package app.contracts

/**
 * The password flows' cache that the graph hands on; app.state4.AuthFormState implements it and
 * holds its values.
 */
interface PasswordCache
