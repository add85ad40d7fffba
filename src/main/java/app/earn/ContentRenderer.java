/*
 * Captures the arguments of one composable call so it can be replayed later as a Function2 that
 * takes a Composer and an Integer. Each of the three constructors fixes kind and spreads its
 * arguments over the shared Object fields. invoke switches on kind, casts the fields back and
 * calls EarnListItem, TextContent or AnnotatedTextContent with the same values, the stored changed
 * mask with its low bit set, and the stored defaults. Which field holds which value depends on
 * kind, so a constructor and its invoke branch must be changed together.
 */
package app.earn;

import I1.AnnotatedString;
import I1.TextStyle;

import M0.ComposerUtils;


import app.support.StateScreenKt;

import f1.ContentExtra;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import t0.ContentState;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

public final class ContentRenderer implements Function2 {
    /**
     * Picks the invoke branch: 0 is the list item, 1 is plain text, and any other value is
     * annotated text; the constructors only ever set 0, 1 or 2.
     */
    public final int kind;
    /**
     * Holds a StateScreenKt for kind 0, a Modifier for kind 1 and an AnnotatedString for kind 2.
     */
    public final Object target;
    /**
     * Holds a String for kinds 0 and 1 and a Modifier for kind 2.
     */
    public final Object text;
    /**
     * Holds a TextStyle for kinds 1 and 2, but a String for kind 0.
     */
    public final Object style;
    /**
     * Holds a Function1 for kinds 1 and 2, but a String for kind 0.
     */
    public final Object action;
    public final int count;
    public final boolean enabled;
    public final int lines;
    public final int minLines;
    /**
     * Holds a Function0 for kind 0, an InLeading for kind 1 and a Map for kind 2; invoke casts it
     * back by kind.
     */
    public final Object extra;
    /**
     * Changed mask from the original call; invoke ORs in 1 before passing it through
     * updateChangedFlags, so a stored 6 is sent as 7 and a stored 7 stays 7.
     */
    public final int changed;
    /**
     * Passed on to the target unchanged.
     */
    public final int defaults;

    /**
     * Kind 2: target is the AnnotatedString, text is the Modifier and extra is the Map. Note that
     * target and text swap roles against kind 1.
     */
    public ContentRenderer(AnnotatedString annotatedString, Modifier modifier2, TextStyle textStyle, Function1 function1, int i, boolean z, int i2, int i3, Map map, int i4, int i5) {
        this.kind = 2;
        this.target = annotatedString;
        this.text = modifier2;
        this.style = textStyle;
        this.action = function1;
        this.count = i;
        this.enabled = z;
        this.lines = i2;
        this.minLines = i3;
        this.extra = map;
        this.changed = i4;
        this.defaults = i5;
    }

    /**
     * Kind 0: target is the StateScreenKt, text, style and action hold Strings, and extra is the
     * Function0.
     */
    public ContentRenderer(StateScreenKt stateScreenKt, String str, int i, int i2, String str3, String str4, boolean z, int i3, Function0 function0, int i4, int i5) {
        this.kind = 0;
        this.target = stateScreenKt;
        this.text = str;
        this.count = i;
        this.lines = i2;
        this.style = str3;
        this.action = str4;
        this.enabled = z;
        this.minLines = i3;
        this.extra = function0;
        this.changed = i4;
        this.defaults = i5;
    }

    /**
     * Kind 1: text is the String, target is the Modifier and extra is the InLeading.
     */
    public ContentRenderer(String str, Modifier modifier2, TextStyle textStyle, Function1 function1, int i, boolean z, int i2, int i3, ContentExtra.InLeading leading, int i4, int i5) {
        this.kind = 1;
        this.text = str;
        this.target = modifier2;
        this.style = textStyle;
        this.action = function1;
        this.count = i;
        this.enabled = z;
        this.lines = i2;
        this.minLines = i3;
        this.extra = leading;
        this.changed = i4;
        this.defaults = i5;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is used as the Composer; the second is only cast to Integer, which
        // throws on null or any other type, and its value is never read.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Arguments follow the kind 0 constructor's field mapping, so a field of the wrong
                // type surfaces here as a ClassCastException.
                EarnComponents.EarnListItem((StateScreenKt) this.target, (String) this.text, this.count, this.lines, (String) this.style, (String) this.action, this.enabled, this.minLines, (Function0) this.extra, composer, ComposerUtils.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                ContentState.TextContent((String) this.text, (Modifier) this.target, (TextStyle) this.style, (Function1) this.action, this.count, this.enabled, this.lines, this.minLines, (ContentExtra.InLeading) this.extra, composer2, ComposerUtils.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            // Reached for kind 2, and also for any other value that is not 0 or 1.
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                ContentState.AnnotatedTextContent((AnnotatedString) this.target, (Modifier) this.text, (TextStyle) this.style, (Function1) this.action, this.count, this.enabled, this.lines, this.minLines, (Map) this.extra, composer3, ComposerUtils.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }
}
