/*
 * Builds values on demand for many unrelated callers, picking the work by an integer selector and
 * a single payload whose type depends on that selector. Most selectors only wrap the payload in a
 * ViewModelFactory with a fixed kind number. The rest do real work: turning report settings into
 * description strings, reading Retention and Target annotation arguments into argument maps,
 * collecting package part scopes, grouping keyed records, copying and locking printer options, and
 * listing class, member and classifier names from deserialized data. Every call recomputes its
 * result, and a payload of the wrong type for its selector fails at the cast.
 */
package app.buy

import metadata.BinaryClass
import builtins.BuiltinNames
import buyflow.BuyEvent
import com.jalronex.application.ui.main.payment.PaymentActivity
import constants.EnumConstant
import decoding.ClassDecoder
import decoding.DecoderComponents
import declarations.Declaration
import declarations.NamedDeclaration
import declarations.PropertyDeclaration
import delegates.OptionProperty
import depositdialog.DepositDialog
import deserialization.DeserializedClass
import deserialization.DeserializedScope
import deserialization.ProtoAnnotations
import enhancement.ReportSettings
import exchangesheet.ExchangeSheet
import helpers.LazyValues
import helpers.NameLookup
import implementations.FunctionDeclaration
import java.util.Objects
import javaannotations.AnnotationNames
import javaannotations.RetentionDescriptor
import javaannotations.TargetDescriptor
import javaannotations.TargetMapper
import javapackages.PackageFragment
import javapackages.PackageScope
import javaresolve.JavaComponents
import multimap.MultiValueMap
import naming.ClassIdentifier
import naming.SimpleName
import protodata.PackageProtos
import protos.FunctionMessage
import protos.PropertyMessage
import reflectargs.ArrayArgument
import reflectargs.EnumArgument
import rendering.DescriptorPrinter
import rendering.OptionTweak
import rendering.PrinterOptions
import resolving.NameTable
import retention.RetentionKind
import runtime.CombinedKey
import runtime.KeyRecord
import runtime.PendingGroup
import scatter.GrowableList
import scatter.KeyedMap
import scopeutils.ScopeDescriptors
import screeneighteen.ScreenEighteen
import screeneleven.ScreenEleven
import screenfifteen.ScreenFifteen
import screenfive.ScreenFive
import screenfour.ScreenFour
import screenfourteen.ScreenFourteen
import screennine.ScreenNine
import screenseventeen.ScreenSeventeen
import screensixteen.ScreenSixteen
import screenten.ScreenTen
import screentwelve.ScreenTwelve
import screentwo.ScreenTwo
import com.jalronex.application.ui.main.elbetra.ElbeTraScreen
import types.ResolvedType
import types.TypeProjectionNode
import util.ListTrimmer

// Deferred producer; [selector] picks what is built from [payload].
class DispatchFunction(val selector: Int, val payload: Any?) : Function0<Any?> {
    /**
     * A selector below 0 or above 28 reaches the final branch, which casts the payload to that
     * scope type and calls its accessor.
     */
    override fun invoke(): Any? {
        return when (selector) {
            // The kind numbers passed to ViewModelFactory do not equal the selectors: selector 2
            // gives kind 1, and selector 19 gives kind 13.
            0 -> ViewModelFactory(0, payload as DepositFragment)
            1 -> {
                // The global level's description always comes first, and the migration level is
                // added with the under-migration: prefix only when it is present. Example: a
                // global level described as strict with a migration level warn gives [strict,
                // under-migration:warn].
                val settings = payload as ReportSettings
                val descriptions = kotlin.collections.x_2.b()
                descriptions.add(settings.globalLevel.description)
                val migrationLevel = settings.migrationLevel
                if (migrationLevel != null) {
                    descriptions.add("under-migration:" + migrationLevel.description)
                }
                kotlin.collections.x_2.a(descriptions).toTypedArray<String>()
            }
            2 -> ViewModelFactory(1, payload as BuyEvent)
            3 -> {
                val annotation = payload as RetentionDescriptor
                val argument = annotation.firstArgument
                val enumArgument = argument as? EnumArgument
                // Only an enum argument whose name is a key of retentionByName yields a kind; any
                // other argument, or an unknown name, ends in the empty map.
                val retention = if (enumArgument != null) {
                    (TargetMapper.retentionByName as Map<*, *>)[SimpleName.identifier(enumArgument.value.name).asString()] as RetentionKind?
                } else {
                    null
                }
                val enumValue = if (retention != null) {
                    val retentionName = BuiltinNames.retentionAnnotation
                    // The enum class id is split into the parent and the short name of the
                    // Retention annotation's name, and the entry is named after the matched kind.
                    val classId = ClassIdentifier(retentionName.parent(), retentionName.unsafe.shortName())
                    EnumConstant(classId, SimpleName.identifier(retention.name))
                } else {
                    null
                }
                val map = if (enumValue != null) {
                    kotlin.collections.L_2.b(Pair(AnnotationNames.retentionValueName, enumValue))
                } else {
                    null
                }
                // When no kind was found, map is null and the branch returns an empty map instead.
                map ?: kotlin.collections.M_2.d()
            }
            4 -> {
                val argument = (payload as TargetDescriptor).firstArgument
                // An array argument maps all of its elements, a single enum argument is first
                // wrapped as one element, and any other argument produces no map.
                val targets = if (argument is ArrayArgument) {
                    TargetMapper.mapTargets(argument.elements())
                } else if (argument is EnumArgument) {
                    TargetMapper.mapTargets(kotlin.collections.x_2.c(argument))
                } else {
                    null
                }
                val map = if (targets != null) {
                    kotlin.collections.L_2.b(Pair(AnnotationNames.targetValueName, targets))
                } else {
                    null
                }
                map ?: kotlin.collections.M_2.d()
            }
            5 -> ViewModelFactory(2, payload as ScreenTwo)
            6 -> ViewModelFactory(3, payload as ExchangeSheet)
            7 -> {
                val scope = payload as PackageScope
                val fragment = scope.packageFragment
                // Reads the fragment's lazily computed binary classes through its first delegated
                // property; only the values of that map are used.
                val binaryClasses = (LazyValues.getValue(fragment.binaryClassesValue, PackageFragment.delegatedProperties[0]) as Map<*, *>).values
                val scopes = ArrayList<kotlin.reflect.jvm.internal.impl.resolve.scopes.n_2>()
                for (binaryClass in binaryClasses) {
                    val partScope = (scope.context.components as JavaComponents).descriptorResolver
                        .createPackagePartScope(fragment, binaryClass as BinaryClass)
                    // A binary class for which createPackagePartScope returns null adds no scope.
                    if (partScope != null) {
                        scopes.add(partScope)
                    }
                }
                ListTrimmer.trim(scopes).toTypedArray()
            }
            8 -> ViewModelFactory(4, payload as ScreenFour)
            9 -> ViewModelFactory(5, payload as ScreenFive)
            10 -> {
                // Groups the records by key; records sharing a key end up in one list.
                val records = (payload as PendingGroup).records
                // Sized by the record count, which bounds the number of distinct keys.
                val keyMap = KeyedMap(records.size)
                val size = records.size
                for (index in 0 until size) {
                    val record = records[index] as KeyRecord
                    var value: Any = record
                    // A record with an objectKey is keyed by the pair, so equal keys with
                    // different object keys stay apart; otherwise the key alone is used.
                    val key: Any = if (record.objectKey != null) {
                        CombinedKey(record.key, record.objectKey)
                    } else {
                        record.key
                    }
                    // A negative slot means the key is absent, and its bitwise complement is the
                    // insertion index: a slot of -4 inserts at 3.
                    val slot = keyMap.findSlot(key)
                    val inserting = slot < 0
                    val existing = if (inserting) null else keyMap.values[slot]
                    // The first record for a key is stored on its own; the second turns the entry
                    // into a GrowableList holding both, and later ones are appended. Example:
                    // records A, B and C with one key leave [A, B, C] under it.
                    if (existing != null) {
                        if (existing is GrowableList) {
                            existing.append(value)
                            value = existing
                        } else {
                            val list = GrowableList(2)
                            list.append(existing)
                            list.append(value)
                            value = list
                        }
                    }
                    if (inserting) {
                        val insertAt = slot.inv()
                        keyMap.keys[insertAt] = key
                        keyMap.values[insertAt] = value
                    } else {
                        // Existing key: the stored entry is replaced by the list built above.
                        keyMap.values[slot] = value
                    }
                }
                MultiValueMap(keyMap)
            }
            11 -> ViewModelFactory(7, payload as DepositDialog)
            12 -> ViewModelFactory(8, payload as PaymentActivity)
            13 -> {
                // Copies every delegated option into fresh options, applies the change and locks the copy.
                val printer = payload as DescriptorPrinter
                val changeOptions = OptionTweak.instance
                val options = printer.options
                val copy = PrinterOptions()
                for (field in PrinterOptions::class.java.declaredFields) {
                    // Modifier bit 8 marks static fields, which are skipped.
                    if ((field.modifiers and 8) == 0) {
                        field.isAccessible = true
                        // Fields that hold no OptionProperty keep the fresh PrinterOptions
                        // default.
                        val property = field.get(options) as? OptionProperty ?: continue
                        val name = field.name
                        kotlin.text.z_2.w(name, "is", false)
                        val kClass = kotlin.jvm.internal.I_2.a.getOrCreateKotlinClass(PrinterOptions::class.java)
                        val fieldName = field.name
                        val builder = StringBuilder("get")
                        var capitalized = field.name
                        if (capitalized.length > 0) {
                            capitalized = Character.toUpperCase(capitalized[0]) + capitalized.substring(1)
                        }
                        // The getter name is get followed by the field name with its first letter
                        // upper-cased: a field verbose gives getVerbose, and an empty name gives
                        // get.
                        val getterName = builder.append(capitalized).toString()
                        val receiver = kotlin.jvm.internal.e_2.NO_RECEIVER
                        val jClass = (kClass as kotlin.jvm.internal.g_2).jClass
                        val flags = if (!Objects.nonNull(kClass)) 1 else 0
                        // This property reference is what getValue receives, so the source
                        // delegate reads its value for this field.
                        val reference = kotlin.jvm.internal.C_2(receiver, jClass, fieldName, getterName, flags)
                        // Each new property gets the source property's current value and is tied to
                        // copy, not to the original options.
                        field.set(copy, OptionProperty(1, property.getValue(options, reference), copy))
                    }
                }
                // The change runs on the copy before locked is set, and only the copy is passed to
                // it.
                changeOptions.invoke(copy)
                copy.locked = true
                // The result is a new printer; the payload printer keeps its own options object.
                DescriptorPrinter(copy)
            }
            14 -> ViewModelFactory(9, payload as ScreenNine)
            15 -> (payload as TypeProjectionNode).type
            16 -> ViewModelFactory(10, payload as ScreenTen)
            17 -> ViewModelFactory(11, payload as ScreenEleven)
            18 -> ViewModelFactory(12, payload as ScreenTwelve)
            19 -> ViewModelFactory(13, payload as ElbeTraScreen)
            20 -> ViewModelFactory(14, payload as ScreenFourteen)
            21 -> ViewModelFactory(15, payload as ScreenFifteen)
            22 -> ViewModelFactory(16, payload as ScreenSixteen)
            23 -> ViewModelFactory(17, payload as ScreenSeventeen)
            24 -> {
                // Keys of the class-data map, iterated in its insertion order since it is a
                // LinkedHashMap.
                val classIds = ((payload as PackageProtos).classDataFinder.classIdToProto as LinkedHashMap<*, *>).keys
                val topLevel = ArrayList<Any?>()
                for (entry in classIds) {
                    val classId = entry as ClassIdentifier
                    // Nested class ids and those in ClassDecoder.blockedClassIds are left out.
                    if (!classId.isNested() && !ClassDecoder.blockedClassIds.contains(classId)) {
                        topLevel.add(entry)
                    }
                }
                // The short names follow the order of topLevel, and duplicate short names are
                // kept.
                val names = ArrayList<Any?>(kotlin.collections.CollectionsKt.y(topLevel))
                for (classId in topLevel) {
                    names.add((classId as ClassIdentifier).shortClassName())
                }
                names
            }
            25 -> {
                val entries = payload as com.google.firebase.messaging.t_2
                // A set, so a name found both in a supertype and in the class's own protos appears
                // once.
                val names = HashSet<Any?>()
                val descriptor = entries.e as DeserializedClass
                val typeConstructor = descriptor.typeConstructor
                val context = descriptor.context
                val classProto = descriptor.classProto
                val supertypes = typeConstructor.supertypes().iterator()
                while (supertypes.hasNext()) {
                    val members = ScopeDescriptors.contributed((supertypes.next() as ResolvedType).memberScope(), null, 3)
                    for (member in members as Collection<Declaration>) {
                        // From each supertype's member scope only functions and properties add
                        // names; all other declarations are skipped.
                        if (member !is FunctionDeclaration && member !is PropertyDeclaration) {
                            continue
                        }
                        names.add((member as NamedDeclaration).name)
                    }
                }
                // The class's own function and property protos then add names resolved through the
                // context's name table.
                val functionList = classProto.functionList
                for (function in functionList) {
                    names.add(NameLookup.nameOf(context.nameResolver as NameTable, (function as FunctionMessage).nameIndex))
                }
                val propertyList = classProto.propertyList
                for (property in propertyList) {
                    names.add(NameLookup.nameOf(context.nameResolver as NameTable, (property as PropertyMessage).nameIndex))
                }
                kotlin.collections.X_2.h(names, names)
            }
            26 -> {
                val scope = payload as DeserializedScope
                val nonDeclared = scope.nonDeclaredClassifierNames()
                // A null nonDeclaredClassifierNames makes the whole result null; otherwise class
                // names, type alias names and the non-declared names are combined.
                if (nonDeclared != null) {
                    kotlin.collections.X_2.h(
                        kotlin.collections.X_2.h(scope.classNames(), scope.protos.typeAliasProtos.keys),
                        nonDeclared,
                    )
                } else {
                    null
                }
            }
            27 -> {
                val annotations = payload as ProtoAnnotations
                val context = annotations.context
                // Annotations are loaded for the stored proto using the context's name table, and
                // the loaded collection is passed to C0 for the result.
                kotlin.collections.CollectionsKt.C0(
                    (context.components as DecoderComponents).annotationLoader
                        .loadAnnotations(annotations.proto, context.nameResolver as NameTable),
                )
            }
            28 -> ViewModelFactory(18, payload as ScreenEighteen)
            else -> kotlin.reflect.jvm.internal.impl.resolve.scopes.h_2.`accessor$GivenFunctionsMemberScope$lambda0`(
                payload as kotlin.reflect.jvm.internal.impl.resolve.scopes.h_2,
            )
        }
    }
}
