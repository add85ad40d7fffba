/*
 * Builds one of three form styles for InputComponentFactory, picked by the index fixed at
 * construction: index 0 gives a labelled text spec, 1 a ButtonStyle, and every other index an
 * InputField. Each invoke reads the owner's design tokens and resource provider and returns a
 * newly built object, so the result follows any change in those sources.
 */
package app.payments.ui;

import com.garvatro.components.interfaces.uicustomisation.BorderRadius;
import com.garvatro.components.interfaces.uicustomisation.designtoken.ColorTokens;
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens;
import com.garvatro.components.interfaces.uicustomisation.font.Font;
import com.garvatro.components.interfaces.uicustomisation.font.FontFamily;
import com.garvatro.components.ui.model.CardScheme;
import com.garvatro.components.ui.utils.extensions.Utils;

import java.util.Collection;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import app.ui.theme2.DefaultFonts2;

import app.uimodel.ButtonShape;
import app.uimodel.Padding;
import app.uimodel.TextAlign;

import app.style.ButtonStyle;
import app.style.ContainerStyle;
import app.style.InputField;
import model.InputFieldProps;
import style.LayoutSpec;
import app.style.TextStyle;

import app.text.KeyboardOptions;

import ui.styles.UiStyles;

public final class FormStyleFactory implements Function0 {
    /**
     * 0 and 1 have their own cases; every other value, negatives included, builds the InputField.
     */
    public final int index;
    public final InputComponentFactory owner;
    
    public FormStyleFactory(InputComponentFactory inputComponentFactory, int n) {
        this.index = n;
        this.owner = inputComponentFactory;
    }
    
    @Override
    public final Object invoke() {
        int n = this.index;
        InputComponentFactory factory = this.owner;
        switch (n) {
            case 0: {
                // Resource text in primary colour with label font, passed with 114.
                String text = factory.resourceProvider.getString(2131886708);
                Utils utils = Utils.INSTANCE;
                DesignTokens designTokens = factory.designTokens;
                long primaryColor = utils.primaryColor(designTokens);
                Font font = utils.labelFont(designTokens);
                TextAlign textAlign = TextAlign.Start;
                return UiStyles.createTextStyle(text, primaryColor, font, null, null, null, 114);
            }
            case 1: {
                Utils utils = Utils.INSTANCE;
                DesignTokens designTokens = factory.designTokens;
                // Passed to ButtonStyle in this order: action, disabled, success, then inverse
                // twice.
                long actionColor = utils.actionColor(designTokens);
                long disabledColor = utils.disabledColor(designTokens);
                long successColor = utils.successColor(designTokens);
                long inverseColor = utils.inverseColor(designTokens);
                long inverseColor1 = utils.inverseColor(designTokens);
                ButtonShape buttonShape = ButtonShape.Rectangle;
                BorderRadius borderRadius = utils.borderButtonRadius(designTokens);
                String text = factory.resourceProvider.getString(2131886692);
                Font font = utils.buttonFont(designTokens);
                // The button's label is resource text in inverse colour with button font, built
                // here and handed to ButtonStyle.
                LayoutSpec labelSpec = UiStyles.createTextStyle(text, utils.inverseColor(designTokens), font, null, null, null, 242);
                return new ButtonStyle(actionColor, disabledColor, successColor, inverseColor, inverseColor1, borderRadius, labelSpec, 256);
            }
            default: {
                UiStyles uiStyles = UiStyles.INSTANCE;
                String text = factory.resourceProvider.getString(2131886639);
                DesignTokens designTokens = factory.designTokens;
                // Without design tokens, the border radius and colour tokens pass through as null;
                // the Utils colour and font lookups still receive the null tokens.
                BorderRadius borderRadius = designTokens != null ? designTokens.getBorderFormRadius() : null;
                ColorTokens colorTokens = designTokens != null ? designTokens.getColorTokens() : null;
                Utils utils = Utils.INSTANCE;
                Font font = utils.labelFont(designTokens);
                Font font1 = utils.labelFont(designTokens);
                // Both font slots come from labelFont, and the label style pairs the primary
                // colour with a drawable id.
                InputFieldProps inputFieldProps = UiStyles.createInputFieldProps$default(uiStyles, null, text, UiStyles.createLabelStyle(utils.primaryColor(designTokens), 2131230935), borderRadius, colorTokens, font1, font, 315);
                long errorColor = utils.errorColor(designTokens);
                FontFamily.Custom fontFamily = DefaultFonts2.customFontFamily;
                // Error text in error colour using the shared custom family from DefaultFonts2,
                // then wrapped in the LayoutSpec that becomes the field's second argument.
                TextStyle textStyle = new TextStyle(12, fontFamily, null, null, errorColor, null, null, null, 1004);
                LayoutSpec layoutSpec = new LayoutSpec(null, null, textStyle, 11);
                // Taken from the CVV length collection of CardScheme.UNKNOWN, so no concrete
                // scheme's length is used.
                Integer cvvLength = (Integer) CollectionsKt.X((Collection) CardScheme.UNKNOWN.getCvvLength());
                KeyboardOptions keyboardOptions = new KeyboardOptions(3, 7, 115);
                Padding padding = new Padding(0, 16, 16, 3, 0);
                ContainerStyle containerStyle = ContainerStyle.copyWithPadding(new ContainerStyle(padding, 7), new Padding(10, 0, 16, 6, 0));
                return new InputField(inputFieldProps, layoutSpec, cvvLength, keyboardOptions, containerStyle, 16);
            }
        }
    }
}
