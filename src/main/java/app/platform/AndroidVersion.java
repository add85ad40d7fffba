package app.platform;

import org.jetbrains.annotations.NotNull;

/**
 * Best-effort reader for the Android SDK version via reflection on
 * android.os.Build$VERSION; null when unavailable or not positive.
 */
public final class AndroidVersion {
   @NotNull
   public static final AndroidVersion INSTANCE = new AndroidVersion();
   /**
    * Read once during class initialisation; later calls never re-query the platform.
    */
   public static final Integer sdkInt = sdkInt_delegate();

   private static Integer sdkInt_delegate() {
      Integer sdkVersion;
      try {
         Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get((Object)null);
         sdkVersion = value instanceof Integer?(Integer)value:null;
      } catch (Throwable e) {
         sdkVersion = null;
      }

      // Zero or a negative value is reported as null.
      sdkVersion = sdkVersion != null && sdkVersion.intValue() > 0?sdkVersion:null;
      return sdkVersion;
   }
}
