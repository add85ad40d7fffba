@file:JvmName("TaskDispatcher")

package com.zalmeza.android.fpjs_pro_internal

fun collectApi(api: ApiProvider?): FingerprintResult<Any?> {
    return compare(
        api,
        ConstantsRegistry.keyApi.entry.key(),
        StringEmptyCheck
    )
}

/**
 * Any number that becomes 0 after conversion to Long is reported as unavailable.
 */
fun collectSignals(signals: SignalsProvider?): FingerprintResult<Any?> {
    return compare(
        signals,
        ConstantsRegistry.keySignals.entry.key(),
        ZeroLongCheck
    )
}

fun collectBatch(batch: BatchProvider?): FingerprintResult<List<Any?>> {
    return compareEach(
        batch,
        ConstantsRegistry.keyBatch.entry.key(),
        ParamMapBuilder
    )
}

fun collectMetrics(metrics: MetricsProvider?): FingerprintResult<Any?> {
    val result = compare(
        metrics,
        ConstantsRegistry.keyMetrics.entry.key(),
        BlankStringCheck
    )
    return result
}

/**
 * Only this signal goes through GroupingMapper, so it stores the grouped map, not the raw signals.
 */
fun collectFingerprint(uuid: FingerprintProvider?): FingerprintResult<Any?> {
    return compareMapped(
        uuid,
        ConstantsRegistry.keyFingerprint.entry.key(),
        DefaultValueMatcher,
        GroupingMapper
    )
}

fun collectCount(count: CountProvider?): FingerprintResult<Any?> {
    return compare(
        count,
        ConstantsRegistry.keyCount.entry.key(),
        EmptyStringCheck
    )
}

fun collectExtras(encryption: ExtrasProvider?): FingerprintResult<Any?> {
    return compare(
        encryption,
        ConstantsRegistry.keyExtras.entry.key(),
        NullableStringCheck
    )
}

fun collectStatus(status: StatusProvider?): FingerprintResult<Any?> {
    return compare(
        status,
        ConstantsRegistry.keyStatus.entry.key(),
        StatusCheck
    )
}

fun collectSettings(settings: SettingsProvider?): FingerprintResult<Any?> {
    return compare(
        settings,
        ConstantsRegistry.keySettings.entry.key(),
        SettingsCheck
    )
}

fun collectEntries(entries: EntriesProvider?): FingerprintResult<List<Any?>> {
    return compareEach(
        entries,
        ConstantsRegistry.keyEntries.entry.key(),
        EntryMapper
    )
}

fun collectItems(items: ItemsProvider?): FingerprintResult<List<Any?>> {
    return compareEach(
        items,
        ConstantsRegistry.keyItems.entry.key(),
        ItemMapper
    )
}

fun collectProperties(properties: PropertiesProvider?): FingerprintResult<Any?> {
    return compare(
        properties,
        ConstantsRegistry.keyProperties.entry.key(),
        PropertiesCheck
    )
}

fun collectFeatures(features: FeaturesProvider?): FingerprintResult<Any?> {
    return compare(
        features,
        ConstantsRegistry.keyFeatures.entry.key(),
        FeaturesCheck
    )
}

/**
 * Stores the provider's value unchanged; the finalizer returns true when the value counts as
 * missing.
 */
fun compare(
    provider: AbstractProvider<*>?,
    storageKey: String,
    finalizer: (Any?) -> Any?,
): FingerprintResult<Any?> {
    return compareMapped(provider, storageKey, finalizer, IdentityMapper)
}

// Fails when the provider is missing or the check rejects its value; otherwise stores the mapped value.
fun compareMapped(
    provider: AbstractProvider<*>?,
    storageKey: String,
    finalizer: (Any?) -> Any?,
    mapper: (Any?) -> Any?,
): FingerprintResult<Any?> {
    if (provider != null) {
        // A true result means missing, so only false leads to success; a finalizer returning a
        // non-Boolean throws here instead of failing.
        if (!(finalizer(provider.compute()) as Boolean)) {
            return FingerprintSuccess(
                mapper(provider.compute()),
                storageKey
            )
        }
    }
    // A null provider and a rejected value both end here with the same NOT_AVAILABLE failure.
    return SignalFailure(storageKey, null, SignalError.Cause.Kind.NOT_AVAILABLE)
}

// Same as compareMapped for list values: every element is mapped separately.
fun compareEach(
    provider: AbstractProvider<*>?,
    storageKey: String,
    mapper: (Any?) -> Any?,
): FingerprintResult<List<Any?>> {
    // A value that is not an Iterable throws at the cast below rather than producing a failure.
    if (provider != null && !(EmptyListCheck(provider.compute()) as Boolean)) {
        // Keeps the source order, one mapped element per input element.
        val mapped = (provider.compute() as Iterable<*>).map { mapper(it) }
        return FingerprintSuccess(mapped, storageKey)
    }
    return SignalFailure(storageKey, null, SignalError.Cause.Kind.NOT_AVAILABLE)
}
