/*
 * Eight small three-argument suspend combiners share this class, chosen by caseId; each takes two
 * values and returns one output, such as a Pair, a Triple, ChartData or a formatted amount. invoke
 * is the entry point: it builds a fresh instance for the call, stores the two inputs in first and
 * second, and runs invokeSuspend at once, which casts them back by case. No call inside receives a
 * continuation, so every case returns its output on that first run.
 */
package app.flow2;

import app.buy.ui.AmountDiff;
import app.buy.ui.ExchangeMarketOrderDataResult;
import app.currency2.CurrencyFormatter;
import app.sell.state.MarketOrderResult;
import app.support.ComposeListKt;

import com.garvatro.components.interfaces.model.CardMetadata;
import com.garvatro.components.ui.model.CardScheme;
import com.jalronex.domain.entities.data.chart.ChartData;
import com.jalronex.domain.entities.data.exchange.ExchangeMarketOrderData;
import com.jalronex.domain.entities.data.exchange.ExchangeMarketOrderDataKt;
import com.jalronex.domain.entities.data.history.HistoryData;
import com.jalronex.domain.entities.data.rate.RateData;
import com.jalronex.domain.entities.screens.transaction.TradingScreenData;
import com.jalronex.domain.enums.history.HistoryPeriod;

import java.util.List;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class CardSchemeAction extends SuspendLambda implements Function3 {
   public final int caseId;
   /**
    * first and second hold the two inputs of one call; invoke writes them on a new instance, so
    * the instance invoke is called on keeps its own values.
    */
   public Object first;
   public Object second;

   /**
    * arity goes to SuspendLambda; invoke always passes 3, the two inputs plus the continuation.
    */
   public CardSchemeAction(int arity, int caseId, kotlin.coroutines.Continuation completion) {
      super(arity, completion);
      this.caseId = caseId;
   }

   @Override
   public final Object invoke(Object p1, Object p2, Object p3) {
      CardSchemeAction action;
      // Cases 0 to 6 keep their caseId; any other value, for example 9, builds an instance with
      // caseId 7, the rate-formatting case.
      switch(this.caseId) {
      case 0:
         // A wrong input type fails here with ClassCastException before any work runs; null passes
         // the casts.
         action = new CardSchemeAction(3, 0, (kotlin.coroutines.Continuation)p3);
         action.first = (CardScheme)p1;
         action.second = (CardMetadata)p2;
         return action.invokeSuspend(Unit.INSTANCE);
      case 1:
         action = new CardSchemeAction(3, 1, (kotlin.coroutines.Continuation)p3);
         action.first = (ExchangeMarketOrderData)p1;
         action.second = (AmountDiff)p2;
         return action.invokeSuspend(Unit.INSTANCE);
      case 2:
         action = new CardSchemeAction(3, 2, (kotlin.coroutines.Continuation)p3);
         action.first = (Pair)p1;
         action.second = p2;
         return action.invokeSuspend(Unit.INSTANCE);
      case 3:
         action = new CardSchemeAction(3, 3, (kotlin.coroutines.Continuation)p3);
         action.first = (HistoryData)p1;
         action.second = (List)p2;
         return action.invokeSuspend(Unit.INSTANCE);
      case 4:
         action = new CardSchemeAction(3, 4, (kotlin.coroutines.Continuation)p3);
         action.first = (List)p1;
         action.second = (List)p2;
         return action.invokeSuspend(Unit.INSTANCE);
      case 5:
         action = new CardSchemeAction(3, 5, (kotlin.coroutines.Continuation)p3);
         action.first = (ExchangeMarketOrderData)p1;
         action.second = (app.sell.state.AmountDiff)p2;
         return action.invokeSuspend(Unit.INSTANCE);
      case 6:
         action = new CardSchemeAction(3, 6, (kotlin.coroutines.Continuation)p3);
         action.first = (TradingScreenData)p1;
         action.second = (HistoryPeriod)p2;
         return action.invokeSuspend(Unit.INSTANCE);
      default:
         action = new CardSchemeAction(3, 7, (kotlin.coroutines.Continuation)p3);
         action.first = (String)p1;
         action.second = (RateData)p2;
         return action.invokeSuspend(Unit.INSTANCE);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ExchangeMarketOrderData order;
      HistoryData historyData;
      Pair pair;
      List list;
      RateData rateData;
      String string;
      TradingScreenData tradingScreenData;
      // The casts repeat those in invoke; each case then calls ResultKt.a on the resume value
      // before building its output.
      switch(caseId) {
      case 0:
         CardScheme cardScheme = (CardScheme) this.first;
         CardMetadata cardMetadata = (CardMetadata) this.second;
         ResultKt.a(result);
         return new Pair(cardScheme, cardMetadata);
      case 1:
         order = (ExchangeMarketOrderData) this.first;
         AmountDiff amountDiff = (AmountDiff) this.second;
         ResultKt.a(result);
         // Cases 1 and 5 differ in the flag passed to swap, true here and false in case 5, and in
         // the result type they build.
         return new ExchangeMarketOrderDataResult(ExchangeMarketOrderDataKt.swap(order, true), amountDiff);
      case 2:
         pair = (Pair) this.first;
         Object third = this.second;
         ResultKt.a(result);
         // Flattens the pair: Pair(a, b) with second value c gives Triple(a, b, c).
         return new Triple(pair.getFirst(), pair.getSecond(), third);
      case 3:
         historyData = (HistoryData) this.first;
         list = (List) this.second;
         ResultKt.a(result);
         return new ChartData(historyData, list);
      case 4:
         list = (List) this.first;
         List otherList = (List) this.second;
         ResultKt.a(result);
         return CollectionsKt.e0(list, otherList);
      case 5:
         order = (ExchangeMarketOrderData)this.first;
         app.sell.state.AmountDiff sellAmountDiff = (app.sell.state.AmountDiff)this.second;
         ResultKt.a(result);
         return new MarketOrderResult(ExchangeMarketOrderDataKt.swap(order, false), sellAmountDiff);
      case 6:
         tradingScreenData = (TradingScreenData)this.first;
         HistoryPeriod period = (HistoryPeriod)this.second;
         ResultKt.a(result);
         return new Pair(tradingScreenData, period);
      // Covers caseId 7 and any other value not handled above.
      default:
         string = (String)this.first;
         rateData = (RateData)this.second;
         ResultKt.a(result);
         // A null rateData or a null rate returns null instead of a formatted string.
         if(rateData != null) {
            Number number = rateData.getRate();
            if(number != null) {
               // Example: if parseDouble turns "2.5" into 2.5 and the rate is 4, formatWithSymbol
               // gets 10.0 and the target currency.
               return CurrencyFormatter.formatWithSymbol(ComposeListKt.parseDouble(string) * number.doubleValue(), rateData.getTargetCurrency());
            }
         }

         return null;
      }
   }
}
