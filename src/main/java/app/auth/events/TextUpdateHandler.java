/*
 * Suspend lambda that receives a String and folds it into the view model's state. invoke makes a
 * new instance carrying the text and runs its body at once. The body passes a DbOperation built
 * from the text to CountryRestrictedViewModel.updateState.
 */
package app.auth.events;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.db.insert.lambda.DbOperation;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextUpdateHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CountryRestrictedViewModel viewModel;
    public Object text;

    public TextUpdateHandler(CountryRestrictedViewModel countryRestrictedViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = countryRestrictedViewModel;
    }

    @Override
    public final Continuation create(Object p, Continuation continuation) {
        TextUpdateHandler textUpdateHandler = new TextUpdateHandler(this.viewModel, continuation);
        // The text is stored per instance, so the handler that is passed around holds no value of
        // its own.
        textUpdateHandler.text = p;
        return textUpdateHandler;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // A p0 that is not a String fails here with a ClassCastException; null passes the cast and
        // reaches DbOperation.
        TextUpdateHandler textUpdateHandler = (TextUpdateHandler) create((String) p0, (Continuation) p1);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so Unit is returned whatever invokeSuspend yields.
        textUpdateHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str = (String) this.text;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        DbOperation dbOperation = new DbOperation(str, 13);
        this.viewModel.updateState(dbOperation);
        return Unit.INSTANCE;
    }
}
