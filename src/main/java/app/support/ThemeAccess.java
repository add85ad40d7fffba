/*
 * Reads colors and typography from the composition, draws a progress-style icon inside a
 * restartable group, and scans text for the end of labels, destinations or a target character. In
 * all three scanners, a backslash followed by a character that isEscapable accepts skips that
 * character, so it never ends or aborts a scan; each returns an end index, -1 when the text cannot
 * form the construct, or the length when it runs out.
 */
package app.support;

import app.ui.theme.AppColors;
import app.compose.state.MarkdownKt;
import app.draw.FloatLambda;
import app.draw.ProgressBarColors;
import app.draw.ResourceId;
import app.runtime.Composer;
import app.runtime.ComposerImpl;
import app.runtime.CompositionLocal;
import app.runtime.CompositionLocalKey;
import app.runtime.ScopeUpdateScope;
import app.ui.Modifier2;
import app.ui.theme.AppTypography;
import app.ui.theme.ThemeHost;

public abstract class ThemeAccess {
  public static AppColors getTheme(Composer composer) {
    CompositionLocal colorsLocal = ThemeHost.colorsProvider;
    return (AppColors) ((ComposerImpl) composer).consume(colorsLocal);
  }

  public static AppTypography getSpacing(Composer composer) {
    CompositionLocalKey shapesLocal = ThemeHost.typographyProvider;
    return (AppTypography) ((ComposerImpl) composer).consume(shapesLocal);
  }

  public static final void Icon(float f, Modifier2 modifier, Composer composer, int i) {
    ComposerImpl wrap = (ComposerImpl) composer;
    wrap.startRestartGroup(1225686062);
    // change flags for the size and modifier parameters
    int dirty = (wrap.changedFloat(f) ? 4 : 2) | i | (wrap.changedInstance(modifier) ? 32 : 16);
    // f's change state is in bits 2 and 4 and the modifier's in bits 16 and 32; masked with 19,
    // dirty is 18 only when neither changed and bit 1 of i is clear. For example, f and modifier
    // unchanged with i = 0 give 2 | 16 = 18, which passes false as the second argument.
    if (wrap.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
      // (dirty << 6) & 896 moves f's flag bits 2, 4 and 8 up to 128, 256 and 512, so GradientBox
      // gets f's change state in its own slot; tertiary fills both of the last two color slots.
      PaymentComposables3.GradientBox(androidx.compose.foundation.layout.d_2.d(modifier, 4),
          new ProgressBarColors(((AppColors) wrap.consume(ThemeHost.colorsProvider)).tokens.primary(),
              ((AppColors) wrap.consume(ThemeHost.colorsProvider)).tokens.secondary(),
              ((AppColors) wrap.consume(ThemeHost.colorsProvider)).tokens.tertiary(),
              ((AppColors) wrap.consume(ThemeHost.colorsProvider)).tokens.tertiary()),
          f, new ResourceId(nx.sk.tradzquiz.R.drawable.ic_rounded_globe), 0, 0.0f, 2, null, 0.0f, 0.0f,
          -MarkdownKt.dpToPx(100, wrap), wrap, ((dirty << 6) & 896) | 0x30180c00);
    } else {
      wrap.skipToGroupEnd();
    }
    // A non-null scope gets a FloatLambda holding the same f, modifier and i as its block.
    ScopeUpdateScope scope = wrap.endRestartGroup();
    if (scope != null) {
      scope.block = new FloatLambda(f, modifier, i);
    }
  }

  /**
   * Returns the first unescaped c at or after i; when c is ')', an unescaped '(' reached first
   * gives -1.
   */
  public static int indexOfUnescaped(CharSequence charSequence, int i, char c) {
    while (i < charSequence.length()) {
      char charAt = charSequence.charAt(i);
      if (charAt == '\\' && ConversationClickListener.isEscapable(i + 1, charSequence)) {
        // skip the escaped character
        i++;
      } else {
        if (charAt == c) {
          return i;
        }
        if (c == ')' && charAt == '(') {
          return -1;
        }
      }
      i++;
    }
    return charSequence.length();
  }

  /**
   * Same scan for ']', but an unescaped '[' before it gives -1.
   */
  public static int findLabelEnd(int i, CharSequence charSequence) {
    while (i < charSequence.length()) {
      char charAt = charSequence.charAt(i);
      if (charAt == '\\' && ConversationClickListener.isEscapable(i + 1, charSequence)) {
        // skip the escaped character
        i++;
      } else {
        if (charAt == ']') {
          return i;
        }
        if (charAt == '[') {
          return -1;
        }
      }
      i++;
    }
    return charSequence.length();
  }

  public static int findDestinationEnd(int i, CharSequence charSequence) {
    if (i >= charSequence.length()) {
      return -1;
    }
    // Angle form returns the index just past '>'; a '<', a newline or the end of text reached
    // first gives -1.
    if (charSequence.charAt(i) == '<') {
      // bracketed destination ends right after the closing '>'
      int pos = i + 1;
      while (pos < charSequence.length()) {
        char charAt = charSequence.charAt(pos);
        if (charAt == '<' || charAt == '\n') {
          return -1;
        }
        if (charAt == '>') {
          return pos + 1;
        }
        if (charAt == '\\' && ConversationClickListener.isEscapable(pos + 1, charSequence)) {
          pos++;
        }
        pos++;
      }
      return -1;
    } else {
      // Bare form ends at a space, NUL or control character (-1 if that is the first character) or
      // at an unmatched ')', and nesting deeper than 32 gives -1. For example, "a(b)c) x" from 0
      // returns 5.
      int pos = i;
      int depth = 0;
      while (pos < charSequence.length()) {
        char charAt = charSequence.charAt(pos);
        if (charAt == 0 || charAt == ' ') {
          if (pos == i) {
            return -1;
          }
          return pos;
        }
        if (charAt != '\\') {
          if (charAt != '(') {
            if (charAt != ')') {
              if (Character.isISOControl(charAt)) {
                if (pos != i) {
                  return pos;
                }
                return -1;
              }
            } else {
              if (depth == 0) {
                return pos;
              }
              depth--;
            }
          } else {
            depth++;
            if (depth > 32) {
              return -1;
            }
          }
        } else {
          if (ConversationClickListener.isEscapable(pos + 1, charSequence)) {
            pos++;
          }
        }
        pos++;
      }
      return charSequence.length();
    }
  }
}
