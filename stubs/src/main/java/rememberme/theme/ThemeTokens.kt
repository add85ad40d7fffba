// Stand-in for the remember-me KMP SDK's design tokens (no registry serves the SDK): the custom
// theme an app hands the SDK, its corner radii and fonts, as RememberMeUtils reads them.
package rememberme.theme

/** The custom theme: its colours, as ARGB values. */
class CustomTheme(val colors: ThemeColors)

/** The theme's colours that RememberMeUtils turns into Compose colours, as ARGB values. */
class ThemeColors(
    val start: Long,
    val horizontal: Long,
    val bottom: Long,
    val top: Long,
    val end: Long,
)

/** Corner radii, in dp. */
data class RadiusTokens(val bottomStart: Int, val bottomEnd: Int, val topStart: Int, val topEnd: Int)

/** A font family: one of the platform's, or a custom one from font resources. */
sealed class FontResource

object DefaultFontFamily : FontResource()

object SansSerifFontFamily : FontResource()

object SerifFontFamily : FontResource()

object MonospaceFontFamily : FontResource()

object CursiveFontFamily : FontResource()

/** A custom family: the regular font's resource id, and the other weights' when given. */
class CustomFontFamily(
    val regular: Int,
    val italic: Int? = null,
    val light: Int? = null,
    val medium: Int? = null,
    val semiBold: Int? = null,
    val bold: Int? = null,
    val extraBold: Int? = null,
) : FontResource()

/** A font weight of the theme's text styles. */
enum class FontWeightSpec {
    EXTRA_LIGHT,
    LIGHT,
    REGULAR,
    MEDIUM,
    BOLD,
    EXTRA_BOLD,
}
