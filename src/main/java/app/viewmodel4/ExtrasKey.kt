package app.viewmodel4

/**
 * A key of [CreationExtras]: the extras map compares keys by identity, so each key is one
 * object that the code setting an extra and the code reading it share.
 */
public interface ExtrasKey
