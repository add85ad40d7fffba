/*
 * Acts as a provider whose get() builds one of twelve results, selected by the caseIndex fixed at
 * construction. Each branch casts module and dependency to the types that branch expects, pulls
 * inputs from them, and wires those into a validator, mapper, use case, interceptor, file or
 * system service. Both fields are read only inside get(), so arguments that don't match the index
 * make a cast fail when get() is called, not when the factory is built.
 */
package address.ui

import android.content.Context
import android.net.ConnectivityManager
import app.checkout.error.Logger
import app.di5.DelegateProvider
import app.di5.InstanceFactory
import app.di5.Provider2
import app.errors2.PassThroughInterceptor
import app.errors2.TokenRefreshInterceptor
import app.inject.ObjectProvider
import mapper.Mapper
import app.mapping6.InputFieldMapper
import app.mapping6.AddressMapper
import app.payments.ui.MapperProvider
import model.InputFieldProps
import component.state.InputFieldState
import component.ComponentStyle as TextStyle
import app.mapping6.TextStyleMapper
import app.ui.viewmodel.LogManager
import app.util.provider.ValueProvider
import app.util2.ErrorHandlingModule
import app.util2.LongSerializer
import modules.AppModule
import modules.DataModule
import app.validation2.CardValidator
import app.validation2.ExpiryDateValidator
import asyncdi.ScopeModule
import callbacks.SwitchCallback
import cardnumber.CardNumberValidator
import app.auth.ClientConfig
import com.garvatro.components.core.network.model.response.ErrorResponse
import com.jalronex.domain.mediators.AuthMediator
import conversation.ConversationKit
import core.CoreModule
import forms.FieldValidator
import handlers.ConversationHandler
import java.io.File
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import localisation.ResourceProvider
import messaging.MessagingSettings
import messagingdi.MessagingModule
import modules.LabelModule
import flow.collect.PaymentRepository
import rememberme.usecase.PaymentStateUseCase
import repository.SupportedSchemesRepository
import app.storage.KeyValueStorage
import store.ScopedStore
import app.support2.LazyFactory

class ServiceFactory : Provider2<Any?> {
    /**
     * Selects the branch of get(); values 0 to 10 each have their own branch, and every other
     * value, negatives included, reaches the default branch.
     */
    @JvmField
    val caseIndex: Int

    /**
     * Typed Any? because each branch casts it to a different type, such as LongSerializer,
     * CoreModule or a provider.
     */
    @JvmField
    val module: Any?

    @JvmField
    val dependency: ValueProvider

    constructor(module: Any?, dependency: ValueProvider, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.module = module
        this.dependency = dependency
    }

    // The first argument is accepted but not kept.
    constructor(component: Any?, module: Provider2<*>, dependency: Provider2<*>, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.module = module
        this.dependency = dependency
    }

    override fun get(): Any? {
        return when (caseIndex) {
            0 -> (module as LongSerializer).let {
                val textLabelMapper = AddressMapper()
                // Generic type arguments are erased at runtime, so this cast does not check them;
                // a mapper with other type arguments would pass here and fail only where
                // InputFieldMapper uses it.
                @Suppress("UNCHECKED_CAST")
                val inputFieldStateMapper = (dependency as MapperProvider).get() as Mapper<InputFieldProps, InputFieldState>
                InputFieldMapper(textLabelMapper, inputFieldStateMapper)
            }
            1 -> (module as CoreModule).let {
                val context = dependency.get() as Context
                // Yields a File for a named subdirectory under the app cache directory;
                // constructing a java.io.File creates nothing on disk.
                File(context.cacheDir, "zendesk.android")
            }
            2 -> {
                val supportedSchemesRepository = (module as InstanceFactory<*>).instance as SupportedSchemesRepository
                val resourceProvider = (dependency as Provider2<*>).get() as ResourceProvider
                // All three validators share the one ResourceProvider, and the card number
                // validator also gets a new CoreModule on each call.
                CardValidator(
                    ExpiryDateValidator(resourceProvider),
                    FieldValidator(resourceProvider),
                    CardNumberValidator(
                        CoreModule(),
                        supportedSchemesRepository, resourceProvider
                    )
                )
            }
            3 -> (module as LabelModule).let {
                @Suppress("UNCHECKED_CAST")
                TextStyleMapper((dependency as Provider2<*>).get() as Mapper<style.LayoutSpec, TextStyle>)
            }
            4 -> {
                val repository = (module as ObjectProvider).get() as PaymentRepository
                val logger = (dependency as InstanceFactory<*>).instance as Logger
                PaymentStateUseCase(repository, logger)
            }
            5 -> (module as MessagingModule).let {
                val messagingSettings = dependency.get() as MessagingSettings
                // Returns the value held by the settings object rather than a newly built object.
                messagingSettings.value
            }
            // Both casts are to nullable types, so a null function or a null ConversationKit
            // passes through to the handler.
            6 -> ConversationHandler(
                (module as ValueProvider).get() as Function1<*, *>?,
                (dependency as InstanceFactory<*>).instance as ConversationKit?
            )
            7 -> {
                val storage = (module as Provider2<*>).get() as KeyValueStorage
                // createScope runs on every get(), so each ScopedStore is built with the scope
                // returned by that call.
                val scope = ScopeModule.createScope((dependency as ScopeModule).source)
                val lazyValue = LazyFactory.create(SwitchCallback(21))
                ScopedStore(storage, scope, lazyValue)
            }
            8 -> (module as ErrorHandlingModule).let {
                val jsonConverter = (dependency as Provider2<*>).get() as Moshi
                // Moshi builds the adapter from the ErrorResponse class, and the adapter itself is
                // what this branch returns.
                val adapter: JsonAdapter<ErrorResponse> = jsonConverter.adapter(ErrorResponse::class.java)
                adapter
            }
            9 -> TokenRefreshInterceptor(
                (module as Provider2<*>).get() as ClientConfig,
                (dependency as DelegateProvider).get() as AuthMediator
            )
            10 -> (module as AppModule).let {
                val context = (dependency as Provider2<*>).get() as Context
                // getSystemService(Class) returns null when the service is unavailable, and the
                // cast to a non-null type then fails.
                context.getSystemService(ConnectivityManager::class.java) as ConnectivityManager
            }
            else -> (module as DataModule).let {
                (dependency as Provider2<*>).get() as LogManager
                PassThroughInterceptor()
            }
        }
    }
}
