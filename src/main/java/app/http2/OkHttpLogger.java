/*
 * Provides two static helpers: logging a warning at level 5 through AccountRepository.INSTANCE,
 * and checking whether a string is blank. logWarning reads the OkHttp version string by reflection
 * on first use and caches it in userAgent. Versions not starting with "4" are logged through
 * println. Otherwise a log(String, int, Throwable) method is looked up by reflection once, cached
 * in logMethod and invoked.
 */
package app.http2;

import app.payment5.AccountRepository;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class OkHttpLogger {
    public static Method logMethod = null;
    public static String userAgent;

    static {
        // The three lookup exceptions are swallowed, so a missing class or field does not break
        // class initialisation.
        try {
            Class<?> versionClass = Class.forName("android.os.Build$VERSION");
            Field field = versionClass.getDeclaredField("SDK_INT");
            field.getInt(field);
        } catch (ClassNotFoundException | NoSuchFieldException | IllegalAccessException e) {
        }
    }

    public static void logWarning(String message) {
        AccountRepository logger = AccountRepository.INSTANCE;
        if (userAgent == null) {
            try {
                String userAgentStr = (String) Class.forName("okhttp3.internal.Version").getDeclaredMethod("userAgent", null).invoke(null, null);
                userAgent = userAgentStr;
            } catch (Exception e) {
                // After any reflection failure the fallback "4.x" is cached, which sends this and
                // later calls down the reflective log path.
                userAgent = "4.x";
            }
        }
        if (!userAgent.startsWith("4")) {
            logger.println(5, message, null);
        } else {
            try {
                // The class lock makes concurrent first calls resolve logMethod once; the invoke
                // itself runs outside the lock.
                synchronized (OkHttpLogger.class) {
                    if (logMethod == null) {
                        Class<?> clazz = logger.getClass();
                        logMethod = clazz.getMethod("log", String.class, Integer.TYPE, Throwable.class);
                    }
                }
                logMethod.invoke(logger, message, 5, null);
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Null, empty, and strings made only of tab, newline, carriage return or space count as blank.
     * Any other character makes the string non-blank: " \t" is blank, while " x" and a form feed
     * are not.
     */
    public static boolean isBlank(String str) {
        if (str == null) {
            return true;
        }
        int length = str.length();
        if (length == 0) {
            return true;
        }
        for (int c = 0; c < length; c++) {
            char charAt = str.charAt(c);
            if (!(charAt == '\t' || charAt == '\n' || charAt == '\r' || charAt == ' ')) {
                return false;
            }
        }
        return true;
    }
}
