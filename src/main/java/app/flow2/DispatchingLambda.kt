/*
 * Bundles many unrelated deferred actions into one Function0 object. An integer tag picks which
 * branch invoke runs, and two untyped slots carry the objects that branch casts and uses. The
 * branches range from forwarding a UI value to a callback, through building or refining type
 * descriptors, to loading annotations and serializers. Each branch assumes specific runtime types
 * in both slots, so a tag paired with the wrong objects fails with ClassCastException when invoke
 * runs, not when the object is constructed. The two report methods use only the dispatch slot,
 * which must then hold an ErrorReporter.
 */
package app.flow2

import androidx.lifecycle.i0_2
import app.annotation.AnnotationSet
import appicon.AppIconSelected
import base.AnnotatedBase
import builtins.BuiltInsCustomizer
import builtins.InterfaceClassFactory
import builtins.InterfaceMemberScope
import builtins.PlatformBuiltIns
import cache.BuiltInReference
import checker.RefinedSupertypes
import checker.TypeRefiner
import com.garvatro.components.interfaces.component.ComponentProvider
import com.garvatro.components.interfaces.component.PaymentMethodComponentFactory
import com.garvatro.components.ui.model.CardScheme
import com.google.firebase.messaging.t_2
import com.jalronex.domain.enums.AppIconVariant
import contextual.ContextualEntry
import declarations.AliasConstructorDescriptor
import declarations.AliasDescriptorImpl
import declarations.ClassDescriptorImpl
import declarations.ClassifierImpl
import declarations.ConstructorDescriptor
import declarations.DeclarationImpl
import declarations.FunctionDescriptorImpl
import declarations.PackageViewImpl
import declarations.ReceiverParameterImpl
import declarations.SourcedDeclaration
import descriptors.Annotated
import descriptors.CallableDescriptor
import descriptors.ClassDescriptor
import descriptors.ClassKind
import descriptors.Modality
import deserialization.AnnotationDeserializer
import deserialization.DeserializationComponents
import deserialized.DeserializedAlias
import deserialized.DeserializedClassScope
import events.UiAction
import formatting.AnnotationEntryFormatter
import java.util.Collections
import javamodel.JavaTypeParameter
import kotlin.collections.G_2
import kotlin.reflect.jvm.internal.impl.resolve.scopes.j_2
import kotlin.reflect.jvm.internal.impl.resolve.scopes.s_2
import kotlinx.serialization.KSerializer
import lazyjava.LazyClassScope
import lazyjava.LazyPackageFragment
import lazyjava.LazyTypeParameter
import logging.Logger
import lookup.MissingClassTable
import model.TypeMarker
import naming.NameResolver
import packages.BuiltInsPackageFragment
import proto.EnumEntryProto
import proto.TypeProto
import qualifiers.QualifierDefaults
import reflection.TypeKey
import reporting.ErrorReporter
import resolution.ClassLookup
import resolve.ResolverComponents
import resolve.ResolverHost
import app.metadata.TypeResolver
import selection.SelectionChanged
import selection.SelectionItem
import serializers.SerializerRegistry
import storage.StorageManager
import toggle.ToggleChanged
import toggle.ToggleState
import types.DeferredType
import types.TypeAttributes
import types.TypeFactory
import types.TypeSubstitutor
import types.UnwrappedType
import util.CompactSet
import wrappers.ValueEvent

class DispatchingLambda : Function0<Any?> {
    /**
     * Branch selector read by invoke. Values 0 to 23 have their own branches, and every other
     * value, negatives included, falls to the last branch, which expects a ValueEvent in the
     * extension slot and forwards its value.
     */
    @JvmField
    val `$captured`: Int

    /**
     * Usually the callback, resolver or owner object that the branch acts on.
     * reportDuplicateProvider and reportLoadFailure cast it to ErrorReporter.
     */
    @JvmField
    val `$dispatchReceiver`: Any?

    @JvmField
    val `$extensionReceiver`: Any?

    constructor(`$captured`: Int, `$dispatchReceiver`: Any?, `$extensionReceiver`: Any?) {
        this.`$captured` = `$captured`
        this.`$dispatchReceiver` = `$dispatchReceiver`
        this.`$extensionReceiver` = `$extensionReceiver`
    }

    /**
     * Fills the same three fields as the primary constructor, but the parameter order differs: the
     * declaration goes into the extension slot and the tag comes last.
     */
    constructor(declaration: SourcedDeclaration, `$dispatchReceiver`: Any?, `$captured`: Int) {
        this.`$captured` = `$captured`
        this.`$extensionReceiver` = declaration
        this.`$dispatchReceiver` = `$dispatchReceiver`
    }

    /**
     * Fixes the tag at 14, so invoke later forces the lazy stored in the extension slot and
     * returns its value as a Map. The logger sits in the dispatch slot, which branch 14 never
     * reads.
     */
    constructor(logger: Logger) {
        this.`$captured` = 14
        this.`$dispatchReceiver` = logger
        this.`$extensionReceiver` = lazy(i0_2(27, this))
    }

    /**
     * Reports a second provider registered under a name that is already in map, naming both the
     * existing factory's class and the new provider's class. If the name has no entry,
     * existingName is null and the message reads "null is being overridden by ...". The map is
     * only read here, never updated.
     */
    fun reportDuplicateProvider(provider: ComponentProvider, map: LinkedHashMap<String, PaymentMethodComponentFactory>) {
        val reporter = `$dispatchReceiver` as ErrorReporter
        val componentName = provider.componentName
        val factory = map[provider.componentName]
        val existingName = factory?.javaClass?.name
        val name = provider.javaClass.name
        ErrorReporter.report(
            reporter, "component_already_registered", "ServiceLoaderError",
            "Duplicate ComponentProvider for '$componentName': $existingName is being overridden by $name.", null, 8,
        )
    }

    /**
     * Builds a one-line summary and passes the full stack trace separately. Example: an
     * IOException with message "disk full", caused by IllegalStateException("x"), gives
     * "[IOException] disk full | caused by java.lang.IllegalStateException: x". With no cause the
     * suffix is empty, and a null message becomes "Unknown error". The outer error uses its simple
     * class name, but the cause uses its fully qualified name.
     */
    fun reportLoadFailure(error: Throwable) {
        val cause = error.cause
        val causeText = if (cause != null) " | caused by ${cause.javaClass.name}: ${cause.message}" else null
        val suffix = causeText ?: ""
        val reporter = `$dispatchReceiver` as ErrorReporter
        val simpleName = error.javaClass.simpleName
        val message = error.message
        ErrorReporter.report(
            reporter, "component_failed_to_load", "ServiceLoaderError",
            "[$simpleName] ${message ?: "Unknown error"}$suffix", error.stackTraceToString(), 16,
        )
    }

    /**
     * Reads both slots once and runs the branch for the current tag. Branches that only notify a
     * callback return Unit, the others return the value they build, and branches 5 and 23 can
     * return null.
     */
    override fun invoke(): Any? {
        val receiver = `$dispatchReceiver`
        val argument = `$extensionReceiver`
        return when (`$captured`) {
            // Passes the CardScheme from the extension slot to the callback in the dispatch slot.
            0 -> {
                (receiver as Function1<CardScheme, Unit>).invoke(argument as CardScheme)
                Unit
            }

            // Looks up the built-in class for the reference's kind through the module's built-ins
            // and returns its default type.
            1 -> {
                val context = receiver as t_2
                val reference = argument as BuiltInReference
                (context.b as ResolverComponents).module.builtIns().builtInClass(reference.kind).defaultType
            }

            // Branches 2 and 3 do the same merge of the lazily computed QualifierDefaults with
            // annotations. Branch 2 reads the annotations from any Annotated, while branch 3 takes
            // an AnnotationSet directly. Reading the lazy value here forces it on first use.
            2 -> {
                val context = receiver as t_2
                val annotations = (argument as Annotated).annotations
                (context.b as ResolverComponents).qualifierResolver.mergeDefaults(
                    (context.d as Lazy<*>).value as QualifierDefaults,
                    annotations
                )
            }

            3 -> {
                val context = receiver as t_2
                val annotations = argument as AnnotationSet
                (context.b as ResolverComponents).qualifierResolver.mergeDefaults(
                    (context.d as Lazy<*>).value as QualifierDefaults,
                    annotations
                )
            }

            // Wraps the Java type parameter in a LazyTypeParameter bound to the host's context.
            4 -> {
                val host = receiver as ResolverHost
                val typeParameter = argument as JavaTypeParameter
                LazyTypeParameter(host.context, typeParameter)
            }

            5 -> {
                val context = receiver as t_2
                val fragment = argument as LazyPackageFragment
                val finder = (context.b as ResolverComponents).finder
                val packageFqName = fragment.javaPackage.fqName
                // Always yields no package.
                null
            }

            // Branches 6, 7 and 20 wrap the argument in an event object and hand it to the
            // callback. Branch 6 keeps only the checked flag from the ToggleState.
            6 -> {
                val onEvent = receiver as Function1<ToggleChanged, Unit>
                val checked = (argument as ToggleState).checked
                onEvent.invoke(ToggleChanged(checked))
                Unit
            }

            7 -> {
                val onEvent = receiver as Function1<SelectionChanged, Unit>
                val item = argument as SelectionItem
                onEvent.invoke(SelectionChanged(item))
                Unit
            }

            // Asks the registry's provider for a serializer keyed by the TypeKey. A null result is
            // still wrapped, so the ContextualEntry may hold no serializer.
            8 -> {
                val registry = receiver as SerializerRegistry
                val kSerializer = (registry.provider as Function1<TypeKey, KSerializer<*>?>).invoke(argument as TypeKey)
                ContextualEntry(kSerializer)
            }

            // Forwards the UiAction unchanged.
            9 -> {
                val onAction = receiver as Function1<UiAction, Unit>
                onAction.invoke(argument as UiAction); Unit
            }

            // Loads the TypeProto's type annotations using the deserialization components and the
            // name resolver held in the deserializer's pair.
            10 -> {
                val deserializer = receiver as AnnotationDeserializer
                val type = argument as TypeProto
                val pair = deserializer.components
                (pair.first as DeserializationComponents).annotationLoader.loadTypeAnnotations(
                    type,
                    pair.second as NameResolver
                )
            }

            // Loads the enum entry's annotations for the scope's container and copies them into a
            // list.
            11 -> {
                val scope = receiver as DeserializedClassScope
                val entry = argument as EnumEntryProto
                (scope.context.first as DeserializationComponents).annotationLoader
                    .loadEnumEntryAnnotations(scope.container, entry).toList()
            }

            // Runs the deferred computation now, then refines the resulting type with the
            // receiver.
            12 -> {
                (receiver as TypeRefiner).refineType((argument as DeferredType).computation.invoke() as TypeMarker)
            }

            // Refines each lazily computed supertype with the refiner held in the extension slot.
            // A null lazy value counts as no supertypes and gives an empty list.
            13 -> {
                val supertypes = receiver as RefinedSupertypes
                val refiner = argument as TypeRefiner
                val value = (supertypes.supertypes as Lazy<*>).value as List<UnwrappedType>? ?: emptyList()
                value.map { it.refine(refiner) }
            }

            // Pairs with the Logger constructor: the extension slot holds the lazy set up there,
            // and this branch forces it.
            14 -> {
                (argument as Lazy<*>).value as Map<*, *>
            }

            // Renders an annotation as text. Each map entry is formatted by
            // AnnotationEntryFormatter, and entries are joined with ", " inside parentheses. For a
            // class a.b.Ann with two entries the result is "@a.b.Ann(e1, e2)", and an empty map
            // still gives "@a.b.Ann()".
            15 -> {
                val annotationClass = receiver as Class<*>
                val values = argument as Map<*, *>
                buildString {
                    append('@')
                    append(annotationClass.canonicalName)
                    values.entries.joinTo(this, ", ", "(", ")", transform = AnnotationEntryFormatter.INSTANCE)
                }
            }

            // Builds an abstract interface descriptor named by InterfaceClassFactory, with Any as
            // its only supertype, and places it in the first built-ins fragment of that package.
            // first() throws NoSuchElementException if the package has no BuiltInsPackageFragment.
            16 -> {
                val factory = receiver as InterfaceClassFactory
                val storageManager = argument as StorageManager
                val module = factory.module
                val fragments = (module.getPackage(InterfaceClassFactory.packageName) as PackageViewImpl).fragments
                val packageFragment = fragments.filterIsInstance<BuiltInsPackageFragment>().first()
                val classDescriptor = ClassDescriptorImpl(
                    packageFragment, InterfaceClassFactory.className, Modality.ABSTRACT, ClassKind.INTERFACE,
                    listOf(module.builtIns().anyType()), storageManager
                )
                // The descriptor cannot be returned until initialize has given it its member
                // scope.
                classDescriptor.initialize(InterfaceMemberScope(storageManager, classDescriptor), G_2.a, null)
                classDescriptor
            }

            // Creates a BuiltInsCustomizer for the built-ins module using the given storage
            // manager.
            17 -> {
                val builtIns = receiver as PlatformBuiltIns
                val storageManager = argument as StorageManager
                val module = builtIns.builtInsModule
                BuiltInsCustomizer(module, storageManager, s_2(7, builtIns))
            }

            // Resolves InterfaceClassFactory's class id in the customizer's owner module, passing
            // a MissingClassTable built over that same module, and returns the found class's
            // default type.
            18 -> {
                val customizer = receiver as BuiltInsCustomizer
                val storageManager = argument as StorageManager
                val module = customizer.settings().ownerModule
                val classId = InterfaceClassFactory.classId
                ClassLookup.findClass(
                    module, classId,
                    MissingClassTable(storageManager, customizer.settings().ownerModule)
                ).defaultType
            }

            // Builds a LazyClassScope for a different class descriptor but with the same
            // containing declaration and source class. The components are copied field by field
            // into a new ResolverComponents with identical values. A new t_2 is then built from
            // that copy plus the original c and d members, so the new scope does not share the old
            // t_2 instance.
            19 -> {
                val scope = receiver as LazyClassScope
                val classDescriptor = argument as ClassDescriptor
                val context = scope.context
                val components = context.b as ResolverComponents
                val copy = ResolverComponents(
                    components.storage, components.finder, components.classFinder, components.descriptorResolver,
                    components.signaturePropagator, components.errorReporter, components.resolverCache,
                    components.initializerEvaluator, components.samResolver, components.sourceFactory,
                    components.moduleResolver, components.packagePartProvider, components.loopChecker,
                    components.module, components.reflectionTypes, components.qualifierResolver,
                    components.enhancement, components.classesTracker, components.settings,
                    components.typeChecker, components.enhancementState, components.javaModuleResolver
                )
                val contextContainer = t_2(copy, context.c as TypeResolver, context.d as Lazy<*>)
                LazyClassScope(contextContainer, scope.containingDeclaration, scope.sourceClass, classDescriptor)
            }

            20 -> {
                val onEvent = receiver as Function1<AppIconSelected, Unit>
                onEvent.invoke(AppIconSelected(argument as AppIconVariant))
                Unit
            }

            // Builds a simple type for the classifier's type constructor, with no type arguments
            // and empty attributes.
            21 -> {
                val attributes = TypeAttributes.empty
                val constructor = (argument as ClassifierImpl).typeConstructor()
                val arguments = Collections.EMPTY_LIST
                val getScope = s_2(11, this)
                TypeFactory.simpleType(arguments, j_2(StorageManager.NO_LOCKS, getScope), attributes, constructor, false)
            }

            // Applies the substitutor from the dispatch slot to each declaration the function
            // overrides and collects the substituted results.
            22 -> {
                val result = CompactSet<Any?>()
                for (element in (argument as FunctionDescriptorImpl).overriddenDescriptors() as Collection<CallableDescriptor>) {
                    result.add(element.substitute(receiver as TypeSubstitutor))
                }
                result
            }

            // Creates a typealias constructor that wraps the given constructor and copies its
            // annotations, its kind and the alias's source. It returns null when the alias has no
            // class descriptor, because then no substitutor is built. Otherwise the extension and
            // context receivers are substituted, and the new descriptor is initialized with the
            // alias's type parameters and visibility, FINAL modality, and aliasConstructor's value
            // parameters and return type.
            23 -> {
                val aliasConstructor = receiver as AliasConstructorDescriptor
                val constructor = argument as ConstructorDescriptor
                val storage = aliasConstructor.storage
                val alias = aliasConstructor.alias
                val annotations = (constructor as AnnotatedBase).annotations
                val function = constructor as FunctionDescriptorImpl
                val kind = function.kind
                val aliasDescriptor = aliasConstructor.alias
                val source = (aliasDescriptor as SourcedDeclaration).source
                val newInstance: FunctionDescriptorImpl = AliasConstructorDescriptor(
                    storage, alias, constructor, aliasConstructor, annotations, kind, source
                )
                val deserializedAlias = aliasDescriptor as DeserializedAlias
                val substitutor = if (deserializedAlias.classDescriptor() == null) {
                    null
                } else {
                    TypeSubstitutor.create(deserializedAlias.expandedType())
                }
                var result: DeclarationImpl? = null
                if (substitutor != null) {
                    var substitutedReceiver: ReceiverParameterImpl? = null
                    val extensionReceiver = function.extensionReceiverParameter
                    if (extensionReceiver != null) {
                        substitutedReceiver = (extensionReceiver as ReceiverParameterImpl).substitute(substitutor)
                    }
                    val contextReceivers = function.contextReceiverParameters.map {
                        (it as ReceiverParameterImpl).substitute(substitutor)
                    }
                    val aliasImpl = aliasDescriptor as AliasDescriptorImpl
                    // returnType!! throws NullPointerException if aliasConstructor has no return
                    // type, so the return type must be set before this branch runs.
                    newInstance.initialize(
                        null, substitutedReceiver, contextReceivers, aliasImpl.declaredTypeParameters(),
                        aliasConstructor.valueParameters(), aliasConstructor.returnType!!, Modality.FINAL,
                        aliasImpl.visibility
                    )
                    result = newInstance
                }
                result
            }

            else -> {
                (receiver as Function1<Any?, Unit>).invoke((argument as ValueEvent).value)
                Unit
            }
        }
    }
}
