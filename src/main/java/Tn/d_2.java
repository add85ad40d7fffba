/*
 * Lazily supplies a coroutine context for an engine, chosen by id: id 0 returns a fixed value
 * after touching the engine's field, and any other id builds a named context.
 */
package Tn;

import Cq.A_2;
import Cq.I0_2;
import Cq.T_2;
import Cq.z_2;

import M1.o_2;

import kotlinx.coroutines.CoroutineName;

import kotlin.jvm.functions.Function0;

public final class d_2 implements Function0 {
  public final int a;
  public final e_2 b;

  public d_2(e_2 engine, int id) {
    a = id;
    b = engine;
  }

  @Override
  public final Object invoke() {
    int id = a;
    e_2 engine = this.b;
    switch (id) {
      case 0: {
        ((Un.e_2) engine).d.getClass();
        Jq.e_2 scheduler = T_2.a;
        return Jq.d_2.c;
      }
      // Adds the engine's lazily computed value and then the name ktor-okhttp-context, which shows
      // up in coroutine debugging.
      default:
        return kotlin.coroutines.e_2.c(new I0_2(null), new o_2(A_2.a, 4)).plus((z_2) engine.a.getValue())
            .plus(new CoroutineName("ktor-okhttp-context"));
    }
  }
}
