/*
 * Turns a JSONObject, with a ChartRenderer, into an AssetQuote.
 */
package parsing;

import chart.ChartRenderer;

import org.json.JSONObject;

public interface JsonQuoteParser {
    AssetQuote parse(ChartRenderer chartRenderer, JSONObject primaryBalance);
}
