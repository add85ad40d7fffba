package app.buy

import cardpaymentdomain.CardPaymentInteractor
import confirmdomain.ConfirmInteractor
import depositdomain.DepositInteractor
import formdomain.DetailsInteractor
import formdomain.FormInteractor
import getverifieddomain.GetVerifiedInteractor
import ibandomain.IbanInteractor
import introdomain.IntroInteractor
import paysessiondomain.PaySessionInteractor
import payoutdomain.PayoutInteractor
import recurringdomain.ZenriRexInteractor
import scheduledomain.ScheduleInteractor
import summarydomain.SummaryInteractor
import welcomedomain.WelcomeInteractor

/**
 * The interactor the buy flow's screens get from app.buy.BuyFeatures. Their view models call none
 * of its members, so it serves every screen's interactor type.
 */
class BuyFlowInteractor :
    CardPaymentInteractor,
    WelcomeInteractor,
    ZenriRexInteractor,
    SummaryInteractor,
    IntroInteractor,
    GetVerifiedInteractor,
    ConfirmInteractor,
    DepositInteractor,
    PaySessionInteractor,
    ScheduleInteractor,
    FormInteractor,
    DetailsInteractor,
    IbanInteractor,
    PayoutInteractor
