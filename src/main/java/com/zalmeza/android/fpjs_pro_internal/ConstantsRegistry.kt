package com.zalmeza.android.fpjs_pro_internal

/**
 * The library's hidden strings: keys, tags, labels and names that the code reads from here. Their
 * encoded contents are not part of this tree, so none of them is decoded or restored: every entry
 * answers with an opaque id of its own ("h" and its position, in base 36), distinct from every other
 * entry's, which serves wherever the code needs that key or tag. A lookup that needs the hidden text
 * itself (a setting's name, a file path, a command) therefore finds nothing and reports the signal
 * as unavailable.
 */
enum class ConstantsRegistry {
    AppInfoTag, AvailableMemoryKey, BufferSizeKey, CacheDurationKey, CameraNameKey,
    CameraOrientationKey, CameraTypeKey, CertificatesTag, CommandKey, Config, ConfigHolderKey,
    ConfigHolderV3Key, ConfigHolderW3Key, ConfigPivot, ConstantsHolderTag, DefaultKey,
    DefaultValue, DeviceNameKey, DeviceVendorKey, DigestAlgorithm, ElapsedHolderLabel,
    EmptyPresenceValue, EnabledKey, EntriesIntKey, EntriesLongKey, EntryFifthMeasureKey,
    EntryFirstMeasureKey, EntryFourthMeasureKey, EntryPrimaryNumberKey, EntryPrimaryTextKey,
    EntrySecondMeasureKey, EntrySecondaryNumberKey, EntrySecondaryTextKey, EntrySixthMeasureKey,
    EntryThirdMeasureKey, ExpiryKey, ExternalAvailableBytesKey, FactoryTag, FilePathKey,
    FixedValue, GlobalSettingName, Holder3Label, HolderPValue, HolderQ4Value, HolderQValue,
    HolderRValue, IntMapperLabel, IntSignalName, LabelKey, Labels, LowMemoryKey, Mapper3Label,
    MapperTag, MaxRetriesKey, MemoryThresholdKey, NameKey, PairParam, PayloadA, PayloadB,
    PayloadC, PayloadD, PayloadE, PayloadF, PayloadG, PayloadH, PayloadI, PayloadJ, PayloadK,
    PayloadL, PayloadM, PayloadN, PayloadO, PivotHolderA, PivotHolderB, PivotHolderC,
    PivotHolderD, PivotHolderE, PivotHolderF, PivotHolderG, PollIntervalKey, PresenceKey,
    Profile, ResponseConfidenceKey, ResponseErrorCodeKey, ResponseErrorKey,
    ResponseErrorMessageKey, ResponseRequestIdKey, ResponseVisitorIdKey, ResultMapperKey,
    ResultMapperTag, RetryCountKey, RootAvailableBytesKey, SampleCountKey, SdkVersion,
    SdkVersionKey, SeedKey, SessionBlockKey, SessionIdKey, Settings, SettingsKey, StatusKey,
    StringSignalName, TimeoutKey, TimestampKey, TokenParam, UseAudioKey, UseFontsKey,
    UseLocalStorageKey, UseScreenKey, UseTouchKey, UseWebGlKey, ValueKey, VersionParam, keyApi,
    keyAttributes, keyBatch, keyCommonAttributes, keyCount, keyEntries, keyExtras, keyFeatures,
    keyFingerprint, keyFirst, keyHeaders, keyItems, keyMetrics, keyProperties, keySecond,
    keySettings, keySignals, keyStatus, tagC, tagG, tagQ;

    /** The same entry, under the names the callers reach it by. */
    @JvmField
    val entry: ConstantsRegistry = this

    @JvmField
    val instance: ConstantsRegistry = this

    @JvmField
    val e: ConstantsRegistry = this

    private val id: String = "h" + ordinal.toString(36)

    fun text(): String = id
    fun key(): String = id
    fun resolve(): String = id
    fun value(): String = id
    fun asString(): String = id
    fun stringValue(): String = id
    fun pivotValue(): String = id
    fun createPivotKey(): String = id
    fun setPivotYN16904(): String = id
}
