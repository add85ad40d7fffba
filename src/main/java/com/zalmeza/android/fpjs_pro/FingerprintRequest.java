package com.zalmeza.android.fpjs_pro;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class FingerprintRequest {
    public final String apiKey;
    public final String endpoint;
    public final long timeoutMillis;
    public final List excludedSources;
    public final List includedSources;
    public final boolean cacheEnabled;

    /**
     * Only apiKey and the region and endpoint choice come from arguments; timeout is fixed at 5000
     * ms, caching off and both source lists empty.
     */
    public FingerprintRequest(String apiKey, Region region, String endpoint, int defaultsMask) {
        // Bit 2 selects the default region, bit 4 the region's default endpoint
        Region selectedRegion = (defaultsMask & 2) != 0 ? Region.US : region;
        // Mask 6 takes Region.US's endpoint; mask 4 alone takes the given region's endpoint; without bit 4 the
        // endpoint argument is used.
        String selectedEndpoint = (defaultsMask & 4) != 0 ? selectedRegion.endpoint : endpoint;
        List excluded = CollectionsKt.emptyList();
        List included = CollectionsKt.emptyList();
        this.apiKey = apiKey;
        this.endpoint = selectedEndpoint;
        this.cacheEnabled = false;
        this.excludedSources = excluded;
        this.includedSources = included;
        this.timeoutMillis = 5000L;
    }
}
