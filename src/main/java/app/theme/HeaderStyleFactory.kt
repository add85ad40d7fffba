/*
 * Assembles the AddressStyle for a search-and-select screen from optional design tokens, strings
 * from the resource provider and a header from TitleStyleFactory. Every token read is null-safe:
 * when designTokens is null, fonts and colour tokens are passed as null, the form radius falls
 * back to BorderRadius(30), and colours come from the Utils helpers called with null.
 * buildTitleStyle gives three of the text styles the Label font, and they differ only in line
 * height, colour and weight.
 */
package app.theme

import com.garvatro.components.interfaces.uicustomisation.BorderRadius
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import com.garvatro.components.interfaces.uicustomisation.font.FontName
import com.garvatro.components.interfaces.uicustomisation.font.FontStyle
import com.garvatro.components.interfaces.uicustomisation.font.FontWeight
import com.garvatro.components.ui.utils.extensions.Utils
import model.AddressStyle
import model.Padding
import props.IconStyle
import props.TextStyle
import ui.styles.UiStyles

class HeaderStyleFactory constructor(
    private val resourceProvider: SearchResourceProvider,
    private val designTokens: DesignTokens?,
    private val headerStyleUtils: TitleStyleFactory,
) {

    fun buildHeaderStyles() : AddressStyle {
        // The search field's label comes from the search string; label and input text use the
        // Label and Input fonts.
        val searchFieldProps = UiStyles.createInputFieldProps(
            label = resourceProvider.getString(R.string.cko_f2_mobile_search),
            borderRadius = designTokens?.borderFormRadius ?: BorderRadius(30),
            colorTokens = designTokens?.colorTokens,
            labelFont = designTokens?.fonts?.get(FontName.Label),
            inputFont = designTokens?.fonts?.get(FontName.Input),
        )

        // Starts from the default icon style from createIconStyle(null, null) and replaces only
        // the drawable and tint, so the tint is null when there are no tokens.
        val startIcon = UiStyles.createIconStyle(null, null).copy(
            drawableResId = R.drawable.ic_arrow_left,
            tintColor = designTokens?.colorTokens?.colorPrimary,
        )

        // The end icon gets explicit padding, an end margin of 16 and a size of 30, then the
        // drop-down drawable with the same primary tint as the start icon.
        val endIcon = IconStyle(
            padding = Padding(0, 10, 10, 3, 0),
            endMargin = 16,
            size = 30,
        ).copy(
            drawableResId = R.drawable.ic_secondary_arrow_down,
            tintColor = designTokens?.colorTokens?.colorPrimary,
        )

        // Keeps the label, radius, colours and fonts of the search field and adds both icons.
        val inputFieldProps = searchFieldProps.copy(
            endIcon = endIcon,
            startIcon = startIcon,
        )

        // The header's title is the select-country-or-region string.
        val headerStyles = headerStyleUtils.buildHeader(
            title = resourceProvider.getString(R.string.cko_f2_mobile_select_country_or_region)
        )

        // Heading and subheading are identical (line height 16, normal weight and style) except
        // for colour: primary here, secondary below.
        val headingStyle = buildTitleStyle(
            lineHeight = 16,
            primaryColor = Utils.primaryColor(designTokens = designTokens),
            weight = FontWeight.Normal,
            style = FontStyle.Normal,
        )

        val subHeadingStyle = buildTitleStyle(
            lineHeight = 16,
            primaryColor = Utils.secondaryColor(designTokens = designTokens),
            weight = FontWeight.Normal,
            style = FontStyle.Normal,
        )

        // Weight and style stay null here, so only the line height (24) and primary colour are
        // set.
        val bodyStyle = buildTitleStyle(
            lineHeight = 24,
            primaryColor = Utils.primaryColor(designTokens = designTokens)
        )

        // The no-matches text uses the Subheading font at line height 24 in the primary colour.
        val subHeadingTextStyle =  UiStyles.createTextStyle(
            text =  resourceProvider.getString(R.string.cko_f2_mobile_no_matches_found),
            primaryColor = Utils.primaryColor(designTokens = designTokens),
            font = designTokens?.fonts?.get(FontName.Subheading),
            lineHeight = 24,
            weight = FontWeight.Normal,
        )

        // The hint below it uses the Input font at line height 16 in the secondary colour.
        val bodyTextStyle =  UiStyles.createTextStyle(
            text =  resourceProvider.getString(R.string.cko_f2_mobile_try_search_with_another_term),
            primaryColor = Utils.secondaryColor(designTokens = designTokens),
            font = designTokens?.fonts?.get(FontName.Input),
            lineHeight = 16,
            weight = FontWeight.Normal,
        )

        // Links take the action colour, and the proceed button takes the same primary colour as
        // the heading.
        return AddressStyle(
            headingStyle = headingStyle,
            subHeadingStyle = subHeadingStyle,
            bodyStyle = bodyStyle,
            inputFieldProps = inputFieldProps,
            subHeadingTextStyle = subHeadingTextStyle,
            bodyTextStyle = bodyTextStyle,
            headerStyles = headerStyles,
            backgroundColor =  Utils.backgroundColor(designTokens),
            linkColor = Utils.actionColor(designTokens = designTokens),
            proceedButtonColor = Utils.primaryColor(designTokens = designTokens)
        )

    }

    /**
     * No text is set, and weight and style default to null when the caller leaves them out.
     */
    private fun buildTitleStyle(
        lineHeight: Int,
        primaryColor: Long,
        weight: FontWeight? = null,
        style: FontStyle? = null,
    ) : TextStyle {
        return UiStyles.createTextStyle(
            primaryColor = primaryColor,
            font =  designTokens?.fonts?.get(FontName.Label),
            lineHeight = lineHeight,
            weight = weight,
            style = style,
        )
    }
}
