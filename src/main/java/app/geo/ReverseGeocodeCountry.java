/*
 * Coroutine body that reverse-geocodes one location and returns the country code of the first
 * address found, or null. The blocking Geocoder lookup runs directly inside invokeSuspend and
 * never suspends. create copies the geocoder and location into a new instance, and invoke creates
 * one and then runs it with Unit.
 */
package app.geo;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import java.io.IOException;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class ReverseGeocodeCountry extends SuspendLambda
    implements Function2<Object, Object, Object> {
  public final Geocoder geocoder;
  public final Location location;

  public ReverseGeocodeCountry(Geocoder geocoder, Location location, Continuation completion) {
    super(2, completion);
    this.geocoder = geocoder;
    this.location = location;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    return new ReverseGeocodeCountry(geocoder, location, completion);
  }

  @Override
  public final Object invoke(Object firstArg, Object secondArg) {
    return ((ReverseGeocodeCountry)create((CoroutineScope)firstArg, (Continuation)secondArg)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    Location loc = location;
    CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
    // A failed resume result is rethrown before any lookup is made.
    ResultKt.throwOnFailure(result);
    String code = null;
    // An IOException from the lookup is swallowed, so the caller gets null instead of an
    // exception.
    try {
      // Asks for at most one result. A null list, an empty list or a first address without a code
      // all leave code null.
      List<Address> results = geocoder.getFromLocation(loc.getLatitude(), loc.getLongitude(), 1);
      if (results != null) {
        Address first = CollectionsKt.firstOrNull(results);
        if (first != null) code = first.getCountryCode();
      }
    } catch (IOException e) {
      // fall through
    }
    return code;
  }
}
