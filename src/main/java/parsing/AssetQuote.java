/*
 * Plain immutable holder for one quote: a creation time, the asset, price details, a minimum and
 * maximum value, and a precision. The constructor stores each argument as given without checking
 * or adjusting it.
 */
package parsing;

import app.avatar.AssetInfo;

import pricing.PriceDetails;

public final class AssetQuote {

    public final long createdAt;
    public final AssetInfo asset;
    public final PriceDetails details;
    public final double minValue;
    public final double maxValue;
    public final int precision;

    public AssetQuote(
            long createdAt,
            AssetInfo asset,
            PriceDetails details,
            double minValue,
            double maxValue,
            int precision
    ) {
        this.createdAt = createdAt;
        this.asset = asset;
        this.details = details;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.precision = precision;
    }
}
