/*
 * The five categories a plugin can report through getType.
 */
package app.analytics.plugin;

public enum PluginType {
    Before,
    Enrichment,
    Destination,
    After,
    Utility;
}
