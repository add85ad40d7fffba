/*
 * Builds the header style for a screen from optional design tokens.
 */
package app.theme

import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import com.garvatro.components.interfaces.uicustomisation.font.FontName
import com.garvatro.components.interfaces.uicustomisation.font.FontWeight
import com.garvatro.components.ui.utils.extensions.Utils
import model.ErrorCause
import ui.styles.UiStyles

class TitleStyleFactory constructor(private val designTokens: DesignTokens?) {

    /**
     * The title gets the Heading font, line height 28 and semibold weight in the primary colour;
     * the container and border use the background colour, while the content and shape use the
     * primary colour.
     */
    fun buildHeader(title: String): ErrorCause {
        return ErrorCause(
            text = UiStyles.createTextStyle(
                text = title,
                font = designTokens?.fonts?.get(FontName.Heading),
                primaryColor = Utils.primaryColor(designTokens),
                lineHeight = 28,
                weight = FontWeight.SemiBold,
            ),
            containerColor = Utils.backgroundColor(designTokens = designTokens),
            borderColor = Utils.backgroundColor(designTokens = designTokens),
            contentColor = Utils.primaryColor(designTokens),
            shapeColor = Utils.primaryColor(designTokens)
        )
    }
}
