/*
 * Holds plugin settings: a duplicate-free plugin set and a value map, both kept in insertion
 * order, plus UTF-8 as the charset.
 */
package app.http.client;

import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import kotlin.text.Charsets;

public final class PluginConfig {

    public final LinkedHashSet plugins = new LinkedHashSet();
    public final LinkedHashMap values = new LinkedHashMap();
    public final Charset charset = Charsets.UTF_8;

}
