/*
 * Static sample UI values created at class load: one input field labelled "Test input field" and
 * one style mapper.
 */
package app.ui.theme2;

import app.mapping.ModelMapper;

import app.mapping6.StyleMapper;
import app.mapping6.TextStyleMapper;

import app.ui.input.InputField;

import ui.styles.UiStyles;

public abstract class SampleFields {
    public static final InputField sampleInputField;
    public static final StyleMapper sampleInputState;

    static {
        sampleInputField = UiStyles.createInputField(
                UiStyles.INSTANCE, "Test input field", null, null, null, null, 30);
        // The second mapper and the text style mapper are both built with ModelMapper(5), as
        // separate instances.
        sampleInputState =
                new StyleMapper(
                        new ModelMapper(4), new ModelMapper(5), new TextStyleMapper(new ModelMapper(5)));
    }
}
