package messaging

/** A chat colour theme: each colour as a hex string ("#RRGGBB"), read by ColorThemeFactory. */
data class ColorTheme(
    val primaryDefault: String,
    val primaryHigh: String,
    val primarySecondaryHigh: String,
    val secondaryDefault: String,
    val secondaryHigh: String,
    val secondaryMedium: String,
    val errorDefault: String,
    val errorHigh: String,
    val warningDefault: String,
    val warningMedium: String,
    val successDefault: String,
    val successHigh: String,
    val infoDefault: String,
    val infoHigh: String,
    val neutralDefault: String,
    val neutralMedium: String,
    val neutralHigh: String,
    val botSituational: String,
    val botNeutral: String,
)
