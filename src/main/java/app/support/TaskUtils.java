/*
 * Blocks on a Task through a listener registered on it, with or without a timeout, then returns
 * its result or throws its failure. It also builds completed, failed and executor-run tasks, and
 * one combined task for a list. Both await methods share getResult and rethrow every Throwable
 * unchanged through sneakyThrow. The EditorInfo helpers store the surrounding text and the stylus
 * flag in extras under androidx keys, trimming long text on older platforms. nonNullMessage builds
 * a lenient message from arbitrary arguments.
 */
package app.support;

import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;

import com.google.android.gms.tasks.Task;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class TaskUtils {
   /**
    * Throws if the current looper's thread is named GoogleApiHandler; listener.a.await() below
    * waits with no time limit.
    */
   public static Object await(Task task) {
      try {
         Mb.D_2.f("Must not be called on the main application thread");
         Looper looper = Looper.myLooper();
         if (looper != null && Objects.equals(looper.getThread().getName(), "GoogleApiHandler")) {
            throw new IllegalStateException("Must not be called on GoogleApiHandler thread.");
         }

         Mb.D_2.h(task, "Task must not be null");
         // When task.n() is true, the result is read at once and no listener is registered.
         if (task.n()) {
            return getResult(task);
         }

         Ib.i_2 listener = new Ib.i_2();
         k.n_2 executor = sc.h_2.b;
         // The same listener is registered through three calls on the same executor before the
         // wait.
         task.f(executor, listener);
         task.d(executor, listener);
         task.b(executor, listener);
         listener.a.await();
         return getResult(task);
      } catch (Throwable thrown) {
         // Every Throwable, checked or not, leaves unchanged through sneakyThrow, so
         // ExecutionException or InterruptedException reach the caller although neither is
         // declared.
         throw sneakyThrow(thrown);
      }
   }

   public static Object awaitWithTimeout(Task task, long timeout, TimeUnit unit) {
      try {
         Mb.D_2.f("Must not be called on the main application thread");
         Looper looper = Looper.myLooper();
         if (looper != null && Objects.equals(looper.getThread().getName(), "GoogleApiHandler")) {
            throw new IllegalStateException("Must not be called on GoogleApiHandler thread.");
         }

         Mb.D_2.h(task, "Task must not be null");
         Mb.D_2.h(unit, "TimeUnit must not be null");
         if (task.n()) {
            return getResult(task);
         }

         Ib.i_2 listener = new Ib.i_2();
         k.n_2 executor = sc.h_2.b;
         task.f(executor, listener);
         task.d(executor, listener);
         task.b(executor, listener);
         // An await that returns false once the timeout passes becomes a TimeoutException, which
         // is rethrown like any other failure.
         if (!listener.a.await(timeout, unit)) {
            throw new TimeoutException("Timed out waiting for Task");
         }

         return getResult(task);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Returns the new sc.m at once; the executor runs an N0_2 built with it and the callable.
    */
   public static sc.m callOnExecutor(Executor executor, Callable callable) {
      Mb.D_2.h(executor, "Executor must not be null");
      sc.m result = new sc.m();
      executor.execute(new app.util2.N0_2(17, result, callable));
      return result;
   }

   public static sc.m failedTask(Exception exception) {
      sc.m result = new sc.m();
      result.q(exception);
      return result;
   }

   public static sc.m completedTask(Object value) {
      sc.m result = new sc.m();
      result.r(value);
      return result;
   }

   // Stores the text around the selection, trimmed to at most 2048 chars on older platforms.
   public static void setInitialSurroundingText(EditorInfo info, CharSequence text) {
      // API 30 and above delegate to B1.c_2.g; older versions write extras through
      // setSurroundingText.
      if (Build.VERSION.SDK_INT >= 30) {
         B1.c_2.g(info, text);
      } else {
         // getClass() makes a null text fail here with NullPointerException.
         text.getClass();
         if (Build.VERSION.SDK_INT >= 30) {
            B1.c_2.g(info, text);
         } else {
            // The selection is ordered so that start <= selEnd: initialSelStart 10 and
            // initialSelEnd 4 give start 4 and selEnd 10.
            int selStart = info.initialSelStart;
            int selEnd = info.initialSelEnd;
            int start;
            if (selStart > selEnd) {
               start = selEnd;
            } else {
               start = selStart;
            }

            if (selStart > selEnd) {
               selEnd = selStart;
            }

            int length = text.length();
            // A negative start or an end past the text stores null text with head and end 0.
            if (start >= 0 && selEnd <= length) {
               // Masking with 4095 keeps the class and variation bits. The values 18, 129 and 225
               // match the platform's number password, text password and web password
               // combinations, which get no surrounding text.
               switch (info.inputType & 4095) {
                  case 18:
                  case 129:
                  case 225:
                     setSurroundingText(info, (CharSequence)null, 0, 0);
                     return;
                  default:
                     if (length <= 2048) {
                        setSurroundingText(info, text, start, selEnd);
                     } else {
                        int selLength = selEnd - start;
                        int keptSelLength;
                        // A selection longer than 1024 chars is left out: keptSelLength is 0, and
                        // the text before and after it is joined.
                        if (selLength > 1024) {
                           keptSelLength = 0;
                        } else {
                           keptSelLength = selLength;
                        }

                        int remaining = text.length() - selEnd;
                        int budget = 2048 - keptSelLength;
                        // When enough text is there, about 80% of the budget goes before the
                        // selection. For example, with length 5000, start 3000 and selEnd 3010:
                        // the budget is 2038 and min(3000, 1630) = 1630, so afterLength =
                        // min(1990, 408) = 408, beforeLength = 1630, beforeStart = 1370 and total
                        // = 2048.
                        int afterLength = Math.min(remaining, budget - Math.min(start, (int)((double)budget * 0.8)));
                        int beforeLength = Math.min(start, budget - afterLength);
                        int beforeStart = start - beforeLength;
                        // Drops one char at either edge so that a surrogate pair is never split.
                        if (Character.isLowSurrogate(text.charAt(beforeStart))) {
                           beforeStart++;
                           beforeLength--;
                        }

                        if (Character.isHighSurrogate(text.charAt(selEnd + afterLength - 1))) {
                           afterLength--;
                        }

                        // Head and end are rebased onto the kept window; when the selection is
                        // dropped, both equal beforeLength.
                        int newSelEnd = beforeLength + keptSelLength;
                        int total = newSelEnd + afterLength;
                        setSurroundingText(info, keptSelLength != selLength
                              ? TextUtils.concat(text.subSequence(beforeStart, beforeStart + beforeLength), text.subSequence(selEnd, afterLength + selEnd))
                              : text.subSequence(beforeStart, total + beforeStart), beforeLength, newSelEnd);
                     }
               }
            } else {
               setSurroundingText(info, (CharSequence)null, 0, 0);
            }

         }
      }
   }

   /**
    * API 35 and above also call G2.a_2.b; the extras flag is written on every version, and extras
    * are created if absent.
    */
   public static void setStylusHandwritingEnabled(EditorInfo info, boolean enabled) {
      if (Build.VERSION.SDK_INT >= 35) {
         G2.a_2.b(info, enabled);
      }

      if (info.extras == null) {
         info.extras = new Bundle();
      }

      info.extras.putBoolean("androidx.core.view.inputmethod.EditorInfoCompat.STYLUS_HANDWRITING_ENABLED", enabled);
   }

   /**
    * Stores a SpannableStringBuilder copy of the text, or null for null text, plus the head and
    * end offsets.
    */
   public static void setSurroundingText(EditorInfo info, CharSequence text, int head, int end) {
      if (info.extras == null) {
         info.extras = new Bundle();
      }

      SpannableStringBuilder builder;
      if (text != null) {
         builder = new SpannableStringBuilder(text);
      } else {
         builder = null;
      }

      info.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", builder);
      info.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", head);
      info.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", end);
   }

   /**
    * A null or empty list gives a task completed with null. A null element throws
    * NullPointerException before any listener is registered. One sc.i_2, built from the list size
    * and the result, is registered on each task three times.
    */
   public static sc.m allComplete(List tasks) {
      if (tasks != null && !tasks.isEmpty()) {
         Iterator iterator = tasks.iterator();

         while(iterator.hasNext()) {
            if ((Task)iterator.next() == null) {
               throw new NullPointerException("null tasks are not accepted");
            }
         }

         sc.m result = new sc.m();
         sc.i_2 counter = new sc.i_2(tasks.size(), result);
         Iterator taskIterator = tasks.iterator();

         while(taskIterator.hasNext()) {
            Task task = (Task)taskIterator.next();
            k.n_2 executor = sc.h_2.b;
            task.f(executor, counter);
            task.d(executor, counter);
            task.b(executor, counter);
         }

         return result;
      } else {
         return completedTask((Object)null);
      }
   }

   /**
    * Returns task.k() when task.o() is true, throws CancellationException when task.m() is true,
    * and otherwise wraps task.j() in an ExecutionException.
    */
   public static Object getResult(Task task) throws ExecutionException {
      if (task.o()) {
         return task.k();
      } else if (task.m()) {
         throw new CancellationException("Task is already canceled");
      } else {
         throw new ExecutionException(task.j());
      }
   }

   /**
    * First converts every argument to a string in place, which changes the caller's array. The
    * template has no %s, so the placeholder loop stops at once and all arguments go in brackets:
    * ("a", null) gives "expected a non-null reference [a, null]".
    */
   public static String nonNullMessage(Object... args) {
      int index = 0;

      while(true) {
         int count = args.length;
         if (index >= count) {
            // The capacity is 16 chars per argument plus the 29-char template.
            StringBuilder builder = new StringBuilder(count * 16 + 29);
            int templateStart = 0;

            int placeholder;
            for(index = 0; index < args.length; templateStart = placeholder + 2) {
               placeholder = "expected a non-null reference".indexOf("%s", templateStart);
               if (placeholder == -1) {
                  break;
               }

               builder.append("expected a non-null reference", templateStart, placeholder);
               builder.append(args[index]);
               ++index;
            }

            builder.append("expected a non-null reference", templateStart, 29);
            if (index < args.length) {
               builder.append(" [");
               builder.append(args[index]);

               for(index = index + 1; index < args.length; ++index) {
                  builder.append(", ");
                  builder.append(args[index]);
               }

               builder.append(']');
            }

            return builder.toString();
         }

         if (args[index] == null) {
            args[index] = "null";
         } else {
            try {
               args[index] = args[index].toString();
            } catch (Exception exception) {
               String description = ("" + args[index].getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(args[index])));
               Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(description), exception);
               args[index] = app.text.OutlinedStrings.h("<", description, " threw ", exception.getClass().getName(), ">");
            }
         }

         ++index;
      }
   }

   // Rethrows checked exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
