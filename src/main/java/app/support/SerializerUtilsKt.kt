/*
 * Turns a selection layout into resolved start and end edges, and looks up kotlinx serializers for
 * classes, Java types and Kotlin types. createSelection calls resolveEdge once per edge, and
 * resolveEdge unpacks one half of a Long built by the mapper. resolveOffset chooses between the
 * current offset, the crossing offset and a lazily built fallback. The serializer helpers check
 * generated serializers, the built-in table and the registry. typeArgumentSerializers supplies the
 * ordered list that builtinSerializer reads by index.
 */
package app.support

import app.flow.emit.CrossingState
import app.flow.emit.EdgeOffsetProvider
import app.flow.emit.LineOffsetProvider
import app.flow.emit.OffsetMapper
import app.flow.emit.ResolvedOffset
import app.flow.emit.Selection
import app.flow.emit.SelectionLayout
import builtins.BuiltinSerializers
import builtins.CollectionKindSerializer
import builtins.GeneratedSerializerUtils
import builtins.KeyValueSerializer
import builtins.MapKindSerializer
import builtins.ObjectArraySerializer
import builtins.TripleValueSerializer
import com.google.android.gms.internal.measurement.I1_2
import errors.SerializerLookupException
import java.lang.reflect.Type
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.d_2
import modules.SerializerRegistry

fun createSelection(request: I1_2, mapper: OffsetMapper): Selection {
    val crossingState = request.i()
    val layout = request.d as SelectionLayout
    // The crossed flag is computed once and passed to both edges, so it controls which half of
    // each packed mapping is read.
    val isCrossed = crossingState == CrossingState.CROSSED
    // The first edge is resolved from startOffset and the second from endOffset.
    return Selection(
        resolveEdge(layout, isCrossed, useEnd = true, mapper = mapper),
        resolveEdge(layout, isCrossed, useEnd = false, mapper = mapper),
        isCrossed,
    )
}

fun withLine(current: ResolvedOffset, layout: SelectionLayout, offset: Int): ResolvedOffset =
    ResolvedOffset(layout.state.lineAt(offset), offset, current.flags)

/**
 * Returns the current offset unchanged only when its flags equal 1 and the crossing offset equals
 * the anchor. Every other path returns either the crossing offset as a resolved offset or the
 * fallback value.
 */
fun resolveOffset(
    request: I1_2,
    layout: SelectionLayout,
    current: ResolvedOffset,
): ResolvedOffset {
    val startOffset = layout.startOffset
    val endOffset = layout.endOffset
    val isReversed = request.b
    val state = layout.state
    val anchorOffset = layout.anchor
    // In a reversed request the two edges swap roles, so the crossing offset comes from endOffset
    // and the forced offset from startOffset.
    val crossingOffset = if (isReversed) endOffset else startOffset
    val forcedOffset = if (isReversed) startOffset else endOffset
    // With LazyThreadSafetyMode.NONE each provider runs at most once per call, and only if a
    // branch reads it; the fallback receives edgeLine, so both read the same cached value.
    val edgeLine = lazy(LazyThreadSafetyMode.NONE, LineOffsetProvider(layout, crossingOffset, 0))
    val fallback = lazy(
        LazyThreadSafetyMode.NONE,
        EdgeOffsetProvider(
            layout,
            crossingOffset,
            forcedOffset,
            request,
            edgeLine,
        ),
    )
    if (1L != current.flags) {
        return fallback.value
    }
    if (crossingOffset == anchorOffset) {
        return current
    }
    // The fallback is used whenever the crossing edge sits on a different line from the anchor.
    val anchorLine = state.textLayout.getLineForOffset(anchorOffset)
    if (edgeLine.value != anchorLine) {
        return fallback.value
    }
    val selectionLine = state.getLineRange(current.offset)
    val crossingState = when {
        endOffset < startOffset -> CrossingState.CROSSED
        endOffset > startOffset -> CrossingState.NOT_CROSSED
        else -> CrossingState.COLLAPSED
    }
    // For example, with isReversed false, start 5 and end 2, the state is CROSSED, so forceAhead
    // is true and the branch only continues when crossing offset 5 is below the anchor.
    val forceAhead = isReversed xor (crossingState == CrossingState.CROSSED)
    val shouldHandle = if (forceAhead) {
        crossingOffset < anchorOffset
    } else {
        crossingOffset > anchorOffset
    }
    if (anchorOffset == -1 || crossingOffset != anchorOffset && shouldHandle) {
        val offset = current.offset
        // The line range packs two offsets into the high and low 32 bits of one Long
        val stillVisible = offset == (selectionLine shr 32).toInt() ||
            offset == (selectionLine and 0xffffffffL).toInt()
        return if (stillVisible) fallback.value else layout.toResolved(crossingOffset)
    }
    return layout.toResolved(crossingOffset)
}

fun resolveEdge(
    layout: SelectionLayout,
    crossed: Boolean,
    useEnd: Boolean,
    mapper: OffsetMapper,
): ResolvedOffset {
    // A true useEnd reads startOffset and a false one reads endOffset, matching the calls in
    // createSelection.
    val offset = if (useEnd) layout.startOffset else layout.endOffset
    val packed = mapper.mapOffset(layout, offset)
    // The mapped value packs two offsets into the high and low 32 bits of one Long
    val rawOffset = if (crossed xor useEnd) (packed shr 32).toInt() else (packed and 0xffffffffL).toInt()
    return layout.toResolved(rawOffset)
}

/**
 * Collects the elements at the end of a key path. Arrays do not use up a path segment; for
 * example, path a, b on an array of objects each holding a.b returns every such b. A missing key
 * or a scalar met before the path ends adds nothing.
 */
fun findJsonElements(jsonElement: JsonElement, path: List<String>): List<JsonElement> {
    if (path.isEmpty()) {
        // An empty path keeps the element only if it is a d_2, so an object or array at the end of
        // the path is dropped.
        return if (jsonElement is d_2) listOf(jsonElement) else emptyList()
    }
    val key = path.first()
    val subPath = path.drop(1)
    return when(jsonElement) {
        is JsonObject -> {
            jsonElement[key]?.let { findJsonElements(it, subPath) } ?: emptyList()
        }
        is JsonArray -> {
            buildList {
                for (element in jsonElement) {
                    addAll(findJsonElements(element, path))
                }
            }
        }

        else -> emptyList()
    }
}

fun moduleSerializerOrThrow(
    module: SerializerRegistry,
    kClass: KClass<*>,
): KSerializer<*> = SerializerRegistry.contextualSerializer(module, kClass)
    ?: GeneratedSerializerUtils.throwNotRegistered(kClass)

/**
 * Reads serializers by position, so the list must hold at least as many entries as the matched
 * kind needs: one for collections and arrays, two for maps and pairs, three for Triple. The
 * integer passed to each serializer picks its variant.
 */
fun KClass<*>.builtinSerializer(
    serializers: ArrayList<KSerializer<*>>,
    elementClassifierIfArray: () -> KClassifier?,
): KSerializer<*>? {
    val ser: KSerializer<*>? = when {
        this == Collection::class || this == List::class || this == List::class || this == ArrayList::class ->
            CollectionKindSerializer(serializers[0], 0)

        this == HashSet::class -> CollectionKindSerializer(serializers[0], 1)
        this == Set::class || this == Set::class || this == LinkedHashSet::class ->
            CollectionKindSerializer(serializers[0], 2)

        this == HashMap::class -> MapKindSerializer(
            serializers[0],
            serializers[1],
            0,
        )

        this == Map::class || this == Map::class || this == LinkedHashMap::class ->
            MapKindSerializer(
                serializers[0],
                serializers[1],
                1,
            )

        this == Map.Entry::class ->
            KeyValueSerializer(serializers[0], serializers[1], 0)

        this == Pair::class ->
            KeyValueSerializer(serializers[0], serializers[1], 1)

        this == Triple::class ->
            TripleValueSerializer(serializers[0], serializers[1], serializers[2])

        // Array classes are checked after every named type; the element classifier lambda runs
        // only in this branch and is cast to KClass.
        this.java.isArray -> {
            val elementClass = elementClassifierIfArray() as KClass<Any>
            ObjectArraySerializer(elementClass, serializers[0])
        }

        else -> null
    }
    // For unmatched classes, or for an array branch result, the generated serializer is looked up
    // with the type-argument serializers as constructor arguments.
    return ser ?: GeneratedSerializerUtils.constructSerializer(
        this.java,
        *serializers.toTypedArray(),
    )
}

fun KClass<*>.classSerializerOrThrow(): KSerializer<*> {
    return classSerializerOrNull() ?: GeneratedSerializerUtils.throwNotRegistered(this)
}

/**
 * Generated serializers take priority over the built-in table.
 */
fun KClass<*>.classSerializerOrNull(): KSerializer<*>? {
    val ser = GeneratedSerializerUtils.constructSerializer(this.java)
    if (ser != null) return ser
    return BuiltinSerializers.byClass[this]
}

fun SerializerRegistry.typeSerializerOrThrow(
    type: Type,
): KSerializer<*> {
    return JavaTypeSerializers.serializerByJavaType(this, type, true)
        ?: throw SerializerLookupException(
            GeneratedSerializerUtils.notRegisteredMessage(JavaTypeSerializers.rawClass(type).kotlin)
        )
}

fun SerializerRegistry.typeSerializer(
    type: KType
): KSerializer<*>? = KTypeSerializers.serializerByKType(this, type, false)

fun SerializerRegistry.typeArgumentSerializers(
    typeArguments: List<KType>,
    failOnMissing: Boolean,
): ArrayList<KSerializer<*>>? {
    // When failOnMissing is true the first unresolved argument throws; otherwise it makes the
    // whole result null. The list order follows typeArguments, which builtinSerializer relies on.
    if (failOnMissing) {
        val serializers = ArrayList<KSerializer<*>>(typeArguments.size)
        for (type in typeArguments) {
            val serializer = KTypeSerializers.serializerByKType(this, type, true)
                ?: GeneratedSerializerUtils.throwNotRegistered(GeneratedSerializerUtils.kClassOf(type))
            serializers.add(serializer)
        }
        return serializers
    }
    val serializers = ArrayList<KSerializer<*>>(typeArguments.size)
    for (type in typeArguments) {
        val serializer = typeSerializer(type) ?: return null
        serializers.add(serializer)
    }
    return serializers
}
