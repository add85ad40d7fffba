/*
 * Static helpers with no shared state: FIPS checks, fixed code-to-name switches, hash combiners,
 * string concatenation, map filling and precondition reporting. createEntry, putTwoEntries,
 * putTwoValues, appendWithInt and appendBoolean change objects passed to them. The rest build new
 * values from their arguments.
 */
package app.support;

import androidx.compose.foundation.layout.HorizontalAlignElement;

import app.metadata.Constants;
import check.Preconditions;
import app.core4.DataHolder;
import data.encoding.FieldDescriptor;
import fips.FipsChecker;
import org.jetbrains.compose.resources.LanguageQualifier;
import org.jetbrains.compose.resources.Qualifier;
import schema.TableInfo;
import shared.ProviderHolder;
import ui.HorizontalAlignment;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import androidx.compose.ui.Modifier;

public abstract class Helpers {

    /**
     * True exactly when FipsChecker reports FIPS mode off.
     */
    public static final boolean isNotFips(int mask) {
        return !FipsChecker.isEnabled();
    }

    /**
     * Returns true unless FIPS mode is on and the runtime cannot confirm a Conscrypt BoringSSL
     * FIPS build. With FIPS mode off it returns true without probing.
     */
    public static final boolean isFipsEnabled(int mask) {
        if (FipsChecker.isEnabled()) {
            Boolean isFips;
            try {
                // Conscrypt is reached by reflection so this code needs no compile-time link to
                // it. Any failure, from a missing class to an invoke error, is logged and counts
                // as not a FIPS build.
                Class<?> conscryptClass = Class.forName("org.conscrypt.Conscrypt");
                Method method = conscryptClass.getMethod("isBoringSslFIPSBuild");
                isFips = (Boolean) method.invoke(null);
            } catch (Exception e) {
                FipsChecker.logger.info("Conscrypt is not available or does not support checking for FIPS build.");
                isFips = Boolean.FALSE;
            }
            if (!isFips) {
                return false;
            }
        }
        return true;
    }

    /**
     * Codes 1 to 3 give false and 4 to 5 give true. Any other value ends in a NullPointerException
     * from throw null.
     */
    public static boolean isUnknownCode(int code) {
        switch (code) {
            case 1:
            case 2:
            case 3:
                return false;
            case 4:
            case 5:
                return true;
            default:
                throw null;
        }
    }

    /**
     * Offsets the value's hash by seed and scales the sum by prime. For example, seed 1 and prime
     * 31 give (Double.hashCode(value) + 1) * 31, and int overflow wraps silently.
     */
    public static int hashDouble(double value, int seed, int prime) {
        return (Double.hashCode(value) + seed) * prime;
    }

    public static int hashList(List list, int seed, int prime) {
        return (list.hashCode() + seed) * prime;
    }

    /**
     * Registers a Provider2 for code under TargetType.class in data.secondary, creating that
     * HashMap on first use. It then returns a descriptor named by data.primary that holds an
     * unmodifiable snapshot of the map, so later puts into data.secondary do not show in it.
     */
    public static FieldDescriptor createEntry(int code, DataHolder data) {
        Provider2 handler = new Provider2(code);
        HashMap components = (HashMap) data.secondary;
        if (components == null) {
            components = new HashMap();
            data.secondary = components;
        }
        components.put(TargetType.class, handler);
        return new FieldDescriptor((String) data.primary, (HashMap) data.secondary == null ? Collections.EMPTY_MAP : Collections.unmodifiableMap(new HashMap((HashMap) data.secondary)));
    }

    /**
     * Appends a HorizontalAlignElement to the chain, after whatever modifier2 already holds.
     */
    public static Modifier alignHorizontal(HorizontalAlignment alignment, Modifier modifier2) {
        return modifier2.then(new HorizontalAlignElement(alignment));
    }

    public static ProviderHolder newProvider(HashMap handlerMap, int kind) {
        HashMap c = handlerMap;
        Collections.unmodifiableMap(new HashMap(c));
        return new ProviderHolder(kind);
    }

    /**
     * Appends prefix and then value to sb, and returns the whole buffer's text, including anything
     * sb held before. For example, sb "a", prefix "id=" and 7 give "aid=7".
     */
    public static String appendWithInt(int value, String prefix, StringBuilder sb) {
        sb.append(prefix);
        sb.append(value);
        return sb.toString();
    }

    /**
     * The TableInfo arguments are appended through StringBuilder.append(Object), so null becomes
     * "null".
     */
    public static String concatPair(String first, TableInfo second, String third, TableInfo fourth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).toString();
    }

    public static String appendException(String prefix, IOException e) {
        return new StringBuilder(prefix).append(e).toString();
    }

    /**
     * flag is appended before suffix: true and "!" on an empty sb give "true!".
     */
    public static String appendBoolean(StringBuilder sb, boolean flag, String suffix) {
        sb.append(flag);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * Returns the builder rather than a String, so callers can keep appending.
     */
    public static StringBuilder concatThree(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    /**
     * Builds a new mutable HashMap holding one type-to-holder entry.
     */
    public static HashMap singletonMap(Class type, ProviderHolder holder) {
        HashMap m = new HashMap();
        m.put(type, holder);
        return m;
    }

    /**
     * Wraps str in a LanguageQualifier and returns a one-element Kotlin set.
     */
    public static Set<Qualifier> setOf(String str) {
        return kotlin.collections.SetsKt.<Qualifier>setOf(new LanguageQualifier(str));
    }

    /**
     * Checks the arguments in order from p0 to p4. If requirePositive throws, the later arguments
     * go unchecked.
     */
    public static void requireAllPositive(int p0, int p1, int p2, int p3, int p4) {
        Constants.requirePositive(p0);
        Constants.requirePositive(p1);
        Constants.requirePositive(p2);
        Constants.requirePositive(p3);
        Constants.requirePositive(p4);
    }

    /**
     * The message passed with value is prefix followed by code. For example, "bad id " and 3 give
     * "bad id 3".
     */
    public static void reportError(int code, String prefix, String value) {
        Preconditions.checkValue(value, new StringBuilder(prefix).append(code).toString());
    }

    /**
     * Both ints are autoboxed. If key1 equals key2, second overwrites first.
     */
    public static void putTwoEntries(int first, HashMap map, String key1, int second, String key2) {
        map.put(key1, first);
        map.put(key2, second);
    }

    public static void reportErrorPair(String prefix, String name, String value) {
        Preconditions.checkValue(value, new StringBuilder(prefix).append(name).toString());
    }

    // The frozen copy is discarded; only the copying itself runs
    public static void freezeCopy(HashMap map) {
        Collections.unmodifiableMap(new HashMap(map));
    }

    /**
     * value1 is stored as given, possibly null, and value2 is boxed. If the keys are equal, value2
     * wins.
     */
    public static void putTwoValues(HashMap map, String key1, Integer value1, int value2, String key2) {
        map.put(key1, value1);
        map.put(key2, value2);
    }

    /**
     * Maps 1 to 9 to fixed names, for example 4 gives "RIGHT". Any other value throws
     * NullPointerException.
     */
    public static String toAlignmentName(int alignment) {
        switch (alignment) {
            case 1:
                return "NONE";
            case 2:
                return "LEFT";
            case 3:
                return "TOP";
            case 4:
                return "RIGHT";
            case 5:
                return "BOTTOM";
            case 6:
                return "BASELINE";
            case 7:
                return "CENTER";
            case 8:
                return "CENTER_X";
            case 9:
                return "CENTER_Y";
            default:
                throw null;
        }
    }

    /**
     * Only 1 ("S256") and 2 ("PLAIN") are accepted; any other value throws NullPointerException.
     */
    public static String toAlgorithmName(int algorithm) {
        switch (algorithm) {
            case 1:
                return "S256";
            case 2:
                return "PLAIN";
            default:
                throw null;
        }
    }
}
