package com.zalmeza.android.fpjs_pro;

/**
 * The service region a request goes to. Its endpoint is not fixed in the code: it is read from the
 * system property "zalmeza.endpoint." plus the lower-case region name, and is empty when unset.
 */
public enum Region {
    US, EU, AP;

    public final String endpoint;

    Region() {
        this.endpoint = System.getProperty("zalmeza.endpoint." + name().toLowerCase(java.util.Locale.ROOT), "");
    }
}
