package app.viewmodel

/**
 * Something a screen holds for as long as it lives, released with [dispose] when it goes.
 */
interface Component {
    fun dispose()
}
