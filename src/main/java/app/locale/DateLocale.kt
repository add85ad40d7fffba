package app.locale

/** The languages whose date texts the recurring buy's details write their own way, with their tags. */
enum class DateLocale(val languageTag: String) {
    FORMAT_EN_UK("en-GB"),
    FORMAT_ES("es-ES"),
    FORMAT_FR("fr-FR"),
    FORMAT_EU("eu-ES"),
    FORMAT_GL("gl-ES"),
}
