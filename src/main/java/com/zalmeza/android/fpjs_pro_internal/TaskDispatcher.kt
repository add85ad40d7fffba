/*
 * Each collect function pairs a provider with a storage key from ConstantsRegistry and a check or
 * element mapper, then hands them to compare, compareMapped or compareEach. These return either a
 * SuccessResult holding the stored value under that key, or a SignalFailure with the same key, a
 * null second argument and ErrorCodes.ErrorCode2.TagVariantA. A check returns Boolean true to
 * reject a value, so an empty string or a zero count makes the collect fail.
 */
@file:JvmName("TaskDispatcher")

package com.zalmeza.android.fpjs_pro_internal

fun collectApi(api: AbstractProvider<*>?): MappedResult {
    return compare(
        api,
        ConstantsRegistry.keyApi.entry.key(),
        StringEmptyCheck
    )
}

fun collectSignals(signals: AbstractProvider<*>?): MappedResult {
    return compare(
        signals,
        ConstantsRegistry.keySignals.entry.key(),
        ZeroLongCheck
    )
}

/**
 * Uses compareEach, so the provider must yield an Iterable whose elements ParamMapBuilder can cast
 * to StringPair and turn into parameter maps.
 */
fun collectBatch(batch: AbstractProvider<*>?): MappedResult {
    return compareEach(
        batch,
        ConstantsRegistry.keyBatch.entry.key(),
        ParamMapBuilder
    )
}

fun collectMetrics(metrics: AbstractProvider<*>?): MappedResult {
    val result = compare(
        metrics,
        ConstantsRegistry.keyMetrics.entry.key(),
        BlankStringCheck
    )
    return result
}

/**
 * The only collect function here that passes its own mapper: a value equal to CpuInfo2.create()
 * fails, and any other value is regrouped by GroupingMapper.
 */
fun collectFingerprint(uuid: AbstractProvider<*>?): MappedResult {
    return compareMapped(
        uuid,
        ConstantsRegistry.keyFingerprint.entry.key(),
        DefaultValueMatcher,
        GroupingMapper
    )
}

fun collectCount(count: AbstractProvider<*>?): MappedResult {
    return compare(
        count,
        ConstantsRegistry.keyCount.entry.key(),
        EmptyStringCheck
    )
}

fun collectExtras(encryption: AbstractProvider<*>?): MappedResult {
    return compare(
        encryption,
        ConstantsRegistry.keyExtras.entry.key(),
        NullableStringCheck
    )
}

fun collectStatus(status: AbstractProvider<*>?): MappedResult {
    return compare(
        status,
        ConstantsRegistry.keyStatus.entry.key(),
        StatusCheck
    )
}

fun collectSettings(settings: AbstractProvider<*>?): MappedResult {
    return compare(
        settings,
        ConstantsRegistry.keySettings.entry.key(),
        SettingsCheck
    )
}

fun collectEntries(entries: AbstractProvider<*>?): MappedResult {
    return compareEach(
        entries,
        ConstantsRegistry.keyEntries.entry.key(),
        EntryMapper
    )
}

fun collectItems(items: AbstractProvider<*>?): MappedResult {
    return compareEach(
        items,
        ConstantsRegistry.keyItems.entry.key(),
        ItemMapper
    )
}

fun collectProperties(properties: AbstractProvider<*>?): MappedResult {
    return compare(
        properties,
        ConstantsRegistry.keyProperties.entry.key(),
        PropertiesCheck
    )
}

fun collectFeatures(features: AbstractProvider<*>?): MappedResult {
    return compare(
        features,
        ConstantsRegistry.keyFeatures.entry.key(),
        FeaturesCheck
    )
}

/**
 * Delegates to compareMapped, with IdentityMapper as the mapper.
 */
fun compare(
    provider: AbstractProvider<*>?,
    storageKey: String,
    finalizer: (Any?) -> Any?,
): MappedResult {
    return compareMapped(provider, storageKey, finalizer, IdentityMapper)
}

// Fails when the provider is missing or the check rejects its value; otherwise stores the mapped value.
fun compareMapped(
    provider: AbstractProvider<*>?,
    storageKey: String,
    finalizer: (Any?) -> Any?,
    mapper: (Any?) -> Any?,
): MappedResult {
    if (provider != null) {
        // compute() runs once for the check and again below for the stored value, so the two come
        // from separate calls. The check's result is cast to Boolean, and any other type throws.
        if (!(finalizer(provider.compute()) as Boolean)) {
            return SuccessResult(
                mapper(provider.compute()),
                storageKey
            )
        }
    }
    // A missing provider and a rejected value both end here with the same error code.
    return SignalFailure(storageKey, null, ErrorCodes.ErrorCode2.TagVariantA)
}

// Same as compareMapped for list values: every element is mapped separately.
fun compareEach(
    provider: AbstractProvider<*>?,
    storageKey: String,
    mapper: (Any?) -> Any?,
): MappedResult {
    // A null provider, or a true result from EmptyListCheck, leads to the failure below.
    if (provider != null && !(EmptyListCheck(provider.compute()) as Boolean)) {
        val mapped = (provider.compute() as Iterable<*>).map { mapper(it) }
        return SuccessResult(mapped, storageKey)
    }
    return SignalFailure(storageKey, null, ErrorCodes.ErrorCode2.TagVariantA)
}
