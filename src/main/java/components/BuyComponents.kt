package components

/*
 * The buy flow's feature components (app.buy.BuyFeatures builds them): each holds the view-model
 * factory (or factories) of its screens, read by app.buy.ViewModelFactory.
 */

/** A view-model factory of a component, built on the first read of [instance]. */
class FactoryInstance(build: () -> Any) {
    val instance: Any by lazy(build)
}

class CardPaymentComponent(val viewModelFactory: FactoryInstance)

class WelcomeComponent(val viewModelFactory: FactoryInstance)

/** The recurring-buy screens: the recurring-buy screen and its summary. */
class RecurringComponent(val zenriRexFactory: FactoryInstance, val summaryFactory: FactoryInstance)

class IntroComponent(val viewModelFactory: FactoryInstance)

class GetVerifiedComponent(val viewModelFactory: FactoryInstance)

class LanguageComponent(val viewModelFactory: FactoryInstance)

/** The payment screens: the payment activity and the pay session. */
class MainComponent(val paymentFactory: FactoryInstance, val paySessionFactory: FactoryInstance)

class ConfirmComponent(val viewModelFactory: FactoryInstance)

class DepositComponent(val viewModelFactory: FactoryInstance)

class ScheduleComponent(val viewModelFactory: FactoryInstance)

class TradeOnlyComponent(val viewModelFactory: FactoryInstance)

/** The payout form screens: the form and its details. */
class FormComponent(val formFactory: FactoryInstance, val detailsFactory: FactoryInstance)

class IbanComponent(val viewModelFactory: FactoryInstance)

class PayoutComponent(val viewModelFactory: FactoryInstance)

class BuyAmountComponent(val viewModelFactory: FactoryInstance)
