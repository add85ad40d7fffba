/*
 * Builds one UI style object on demand for InputComponentFactory, choosing what to build by the
 * index fixed at construction. invoke reads the owner's design tokens, resource provider, lazy
 * InputField and LayoutSpec values, and mappers, then returns a text LayoutSpec, an IconStyle,
 * another UiStyles result, a pair of mapped state and view style, or a CardDesignState. Nothing is
 * kept between calls: every invoke builds a fresh object. Indices 0 to 28 each have their own
 * case, and any other index falls to the error-style default.
 */
package app.payments.ui;

import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens;
import com.garvatro.components.interfaces.uicustomisation.font.Font;
import com.garvatro.components.ui.utils.extensions.Utils;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import app.mapper.Mapper;

import app.mapping6.AddressMapper;

import component.state.InputComponentState;
import component.state.TextLabelState;

import app.uimodel.CardDesignState;
import app.uimodel.InputComponentPair;
import app.uimodel.Padding;
import app.uimodel.TextAlign;

import app.style.IconStyle;
import app.style.InputField;
import style.LayoutSpec;

import component.ComponentStyle;
import app.viewstyle.ViewStyle;
import component.style.ViewStyleDefaults;

import app.text.KeyboardOptions;

import ui.styles.UiStyles;

public final class ComponentStyleFactory implements Function0 {
    /**
     * Selects the branch in invoke; any value outside 0 to 28, negatives included, reaches the
     * default branch.
     */
    public final int index;
    /**
     * Source of every input; its fields are read afresh on each invoke rather than captured at
     * construction.
     */
    public final InputComponentFactory owner;

        public ComponentStyleFactory(InputComponentFactory inputComponentFactory, int n) {
            this.index = n;
            this.owner = inputComponentFactory;
        }
    
    @Override
    public final Object invoke() {        int n          = this.index;
        InputComponentFactory factory      = this.owner;
        switch (n) {
            // Text-style cases with no text pass null and 243, while cases 3, 4, 10 and 17, which
            // set text from a resource string, pass 242.
            case 0: {
                Utils utils = Utils.INSTANCE;
                DesignTokens designTokens = factory.designTokens;
                return UiStyles.createTextStyle(null, utils.primaryColor(designTokens), utils.inputFont(designTokens), null, null, null, 243);
            }
            // Icon tinted with the secondary colour; case 9 builds the same kind of icon with a
            // different drawable id.
            case 1:                        return new IconStyle(Integer.valueOf(2131230941), Long.valueOf(Utils.INSTANCE.secondaryColor(factory.designTokens)), null, null, null, 252);
            case 2: {
                Utils utils = Utils.INSTANCE;
                DesignTokens designTokens = factory.designTokens;
                return UiStyles.createTextStyle(null, utils.secondaryColor(designTokens), utils.labelFont(designTokens), null, null, null, 243);
            }
            case 3: {
                // Resource text in inverse colour with subheading font; case 4 uses the same font
                // in primary colour with another string.
                String text = factory.resourceProvider.getString(2131886730);
                Utils utils = Utils.INSTANCE;
                DesignTokens designTokens = factory.designTokens;
                return UiStyles.createTextStyle(text, utils.inverseColor(designTokens), utils.subheadingFont(designTokens), null, null, null, 242);
            }
            case 4: {
                String text = factory.resourceProvider.getString(2131886729);
                Utils utils = Utils.INSTANCE;
                DesignTokens designTokens = factory.designTokens;
                return UiStyles.createTextStyle(text, utils.primaryColor(designTokens), utils.subheadingFont(designTokens), null, null, null, 242);
            }
            case 5: {
                Utils utils = Utils.INSTANCE;
                DesignTokens designTokens = factory.designTokens;
                // Cases 5, 6 and 12 share the subheading font and differ only in colour: primary,
                // action and secondary.
                return UiStyles.createTextStyle(null, utils.primaryColor(designTokens), utils.subheadingFont(designTokens), null, null, null, 243);
            }
            case 6: {
                Utils utils = Utils.INSTANCE;
                DesignTokens designTokens = factory.designTokens;
                return UiStyles.createTextStyle(null, utils.actionColor(designTokens), utils.subheadingFont(designTokens), null, null, null, 243);
            }
            case 7: {
                Utils utils = Utils.INSTANCE;
                DesignTokens designTokens = factory.designTokens;
                // Cases 7 and 8 share the footnote font; case 8 switches to the error colour.
                return UiStyles.createTextStyle(null, utils.secondaryColor(designTokens), utils.footnoteFont(designTokens), null, null, null, 243);
            }
            case 8: {
                Utils utils = Utils.INSTANCE;
                DesignTokens designTokens = factory.designTokens;
                return UiStyles.createTextStyle(null, utils.errorColor(designTokens), utils.footnoteFont(designTokens), null, null, null, 243);
            }
            case 9:                        return new IconStyle(Integer.valueOf(2131230939), Long.valueOf(Utils.INSTANCE.secondaryColor(factory.designTokens)), null, null, null, 252);
            case 10: {
                String text = factory.resourceProvider.getString(2131886718);
                Utils utils = Utils.INSTANCE;
                DesignTokens designTokens = factory.designTokens;
                // Resource text in primary colour with heading font; case 16 gives the same colour
                // and font with no text.
                return UiStyles.createTextStyle(text, utils.primaryColor(designTokens), utils.headingFont(designTokens), null, null, null, 242);
            }
            case 11: {
                // Maps the InputField from hintStyleLazy through both mappers; a kotlin.Lazy
                // returns the same instance on later getValue calls, so state and view style
                // describe one field.
                Mapper mapper = factory.inputComponentViewStyleMapper;
                Lazy hintStyleLazy = factory.hintStyleLazy;
                ViewStyle viewStyle = (ViewStyle) mapper.map((InputField) hintStyleLazy.getValue());
                InputComponentState state = (InputComponentState) factory.inputComponentStateMapper.map((InputField) hintStyleLazy.getValue());
                return new InputComponentPair(state, viewStyle);
            }
            case 12: {
                Utils utils = Utils.INSTANCE;
                DesignTokens designTokens = factory.designTokens;
                return UiStyles.createTextStyle(null, utils.secondaryColor(designTokens), utils.subheadingFont(designTokens), null, null, null, 243);
            }
            case 13: {
                Utils utils = Utils.INSTANCE;
                DesignTokens designTokens = factory.designTokens;
                // Inverse colour with button font and no text.
                return UiStyles.createTextStyle(null, utils.inverseColor(designTokens), utils.buttonFont(designTokens), null, null, null, 243);
            }
            case 14: {
                Utils utils = Utils.INSTANCE;
                DesignTokens designTokens = factory.designTokens;
                // Cases 14 and 15 share the label font, in error and action colour respectively.
                return UiStyles.createTextStyle(null, utils.errorColor(designTokens), utils.labelFont(designTokens), null, null, null, 243);
            }
            case 15: {
                Utils utils = Utils.INSTANCE;
                DesignTokens designTokens = factory.designTokens;
                return UiStyles.createTextStyle(null, utils.actionColor(designTokens), utils.labelFont(designTokens), null, null, null, 243);
            }
            case 16: {
                Utils utils = Utils.INSTANCE;
                DesignTokens designTokens = factory.designTokens;
                return UiStyles.createTextStyle(null, utils.primaryColor(designTokens), utils.headingFont(designTokens), null, null, null, 243);
            }
            case 17: {
                String text = factory.resourceProvider.getString(2131886709);
                Utils utils = Utils.INSTANCE;
                DesignTokens designTokens = factory.designTokens;
                // Resource text in inverse colour with label font.
                return UiStyles.createTextStyle(text, utils.inverseColor(designTokens), utils.labelFont(designTokens), null, null, null, 242);
            }
            case 18: {
                Utils utils = Utils.INSTANCE;
                DesignTokens designTokens = factory.designTokens;
                // Secondary colour with label font, passed with 115 rather than the 243 used by
                // the other text cases without text.
                long secondaryColor = utils.secondaryColor(designTokens);
                Font font = utils.labelFont(designTokens);
                TextAlign textAlign = TextAlign.Start;
                return UiStyles.createTextStyle(null, secondaryColor, font, null, null, null, 115);
            }
            // The string depends on factory.enabled at call time, so repeated invokes can differ
            // if that flag changes.
            case 19:                return UiStyles.createSubheading(factory.resourceProvider.getString(factory.enabled ? 2131886642 : 2131886641), factory.designTokens);
            case 20:                return UiStyles.createSubheading(factory.resourceProvider.getString(2131886717), factory.designTokens);
            case 21: {
                UiStyles uiStyles = UiStyles.INSTANCE;
                String text = factory.resourceProvider.getString(2131886669);
                // DEFAULT keyboard options copied with 4 and 7; case 23 uses 6 and 7 with the same
                // trailing 115.
                KeyboardOptions keyboardOptions = KeyboardOptions.copy(KeyboardOptions.DEFAULT, 4, 7, 115);
                // Unlike case 23, this passes an explicit Padding to createInputField.
                return uiStyles.createInputField(text, factory.designTokens, new Padding(0, 4, 0, 11, 0), keyboardOptions, UiStyles.createDefaultContainer());
            }
            case 22: {
                Mapper mapper = factory.inputComponentViewStyleMapper;
                Lazy hintStateLazy = factory.hintStateLazy;
                ViewStyle viewStyle = (ViewStyle) mapper.map((InputField) hintStateLazy.getValue());
                InputComponentState state = (InputComponentState) factory.inputComponentStateMapper.map((InputField) hintStateLazy.getValue());
                return new InputComponentPair(state, viewStyle);
            }
            case 23: {
                UiStyles uiStyles = UiStyles.INSTANCE;
                String text = factory.resourceProvider.getString(2131886657);
                KeyboardOptions keyboardOptions = KeyboardOptions.copy(KeyboardOptions.DEFAULT, 6, 7, 115);
                // Passes null where case 21 passes a Padding.
                return UiStyles.createInputField$default(uiStyles, text, factory.designTokens, null, keyboardOptions, UiStyles.createDefaultContainer(), 4);
            }
            case 24: {
                UiStyles uiStyles = UiStyles.INSTANCE;
                String text = factory.resourceProvider.getString(2131886622);
                DesignTokens designTokens = factory.designTokens;
                // Labeled input with a resource label and its own Padding.
                return uiStyles.createLabeledInput(new Padding(0, 0, 0, 15, 0), text, designTokens);
            }
            case 25: {
                // Maps the label LayoutSpec to a ComponentStyle and a TextLabelState and bundles
                // both in a CardDesignState.
                Mapper mapper = factory.textLabelStyleToViewStyleMapper;
                Lazy labelStyleLazy = factory.labelStyleLazy;
                ComponentStyle componentStyle = (ComponentStyle) mapper.map((LayoutSpec) labelStyleLazy.getValue());
                AddressMapper stateMapper = factory.textLabelStyleToStateMapper;
                LayoutSpec layoutSpec = (LayoutSpec) labelStyleLazy.getValue();
                // getClass throws NullPointerException if the mapper field is null, even though
                // toTextLabelState is static and needs no instance.
                stateMapper.getClass();
                TextLabelState state = AddressMapper.toTextLabelState(layoutSpec);
                return new CardDesignState(componentStyle, state);
            }
            case 26: {
                // Copies the shared container spec with a new resource text before mapping; case
                // 27 does the same with another string, so both derive from one base spec.
                LayoutSpec layoutSpec = LayoutSpec.copy(
                        (LayoutSpec) factory.containerStateLazy.getValue(),
                        factory.resourceProvider.getString(2131886657), null, 14);
                ComponentStyle componentStyle = (ComponentStyle) factory.textLabelStyleToViewStyleMapper.map(layoutSpec);
                factory.textLabelStyleToStateMapper.getClass();
                TextLabelState state = AddressMapper.toTextLabelState(layoutSpec);
                return new CardDesignState(componentStyle, state);
            }
            case 27: {
                LayoutSpec layoutSpec = LayoutSpec.copy(
                        (LayoutSpec) factory.containerStateLazy.getValue(),
                        factory.resourceProvider.getString(2131886669), null, 14);
                ComponentStyle componentStyle = (ComponentStyle) factory.textLabelStyleToViewStyleMapper.map(layoutSpec);
                factory.textLabelStyleToStateMapper.getClass();
                TextLabelState state = AddressMapper.toTextLabelState(layoutSpec);
                return new CardDesignState(componentStyle, state);
            }
            case 28: {
                // Same mapping as case 25, fed from inputStateLazy instead of labelStyleLazy.
                Mapper mapper = factory.textLabelStyleToViewStyleMapper;
                Lazy inputStateLazy = factory.inputStateLazy;
                ComponentStyle componentStyle = (ComponentStyle) mapper.map((LayoutSpec) inputStateLazy.getValue());
                AddressMapper stateMapper = factory.textLabelStyleToStateMapper;
                LayoutSpec layoutSpec = (LayoutSpec) inputStateLazy.getValue();
                stateMapper.getClass();
                TextLabelState state = AddressMapper.toTextLabelState(layoutSpec);
                return new CardDesignState(componentStyle, state);
            }
        default: {
                // Maps the error-style InputField as case 11 does, then replaces the view style's
                // defaults with a copy made by ViewStyleDefaults.copy before pairing it with the
                // mapped state.
                Mapper mapper = factory.inputComponentViewStyleMapper;
                Lazy errorStyleLazy = factory.errorStyleLazy;
                ViewStyle viewStyle = (ViewStyle) mapper.map((InputField) errorStyleLazy.getValue());
                ViewStyle adjustedStyle = ViewStyle.withDefaults(viewStyle, ViewStyleDefaults.copy(viewStyle.defaults, null, null, null, null, 29183));
                InputComponentState state = (InputComponentState) factory.inputComponentStateMapper.map((InputField) errorStyleLazy.getValue());
                return new InputComponentPair(state, adjustedStyle);
            }
        }
    }
}
