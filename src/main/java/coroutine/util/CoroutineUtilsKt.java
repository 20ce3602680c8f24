package coroutine.util;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Typeface;

import ei.f_2;
import ei.g_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CancellationException;

import li.t_2;

import mj.w_2;

import app.layout.d0_2;
import app.layout.i_2;
import app.layout.j2_2;
import app.layout.k2_2;
import app.layout.l2_2;
import app.layout.l_2;
import app.layout.n_2;
import app.layout.u2_2;
import app.layout.u_2;
import app.layout.z0_2;

import ti.h_2;
import ti.v_2;

import app.channels.p_2;

/**
 * Shared static helpers: exception idioms, continuation intercepting, delimiter building
 * and small collection utilities.
 */
public class CoroutineUtilsKt {

   /**
    * An exception is never recorded as suppressed in itself.
    */
   public static final void addSuppressed(Throwable $receiver, Throwable exception) {
      w_2.f($receiver, "<this>");
      w_2.f(exception, "exception");
      if($receiver != exception) {
         hi.b_2.a.a($receiver, exception);
      }
   }

   /**
    * A null cause passes null to the channel and a CancellationException is passed as is. Any
    * other cause is wrapped, with the original kept as its cause.
    */
   public static final void cancelConsumed(p_2<?> channel, Throwable cause) {
      CancellationException cancellationException = null;
      if(cause != null) {
         if(cause instanceof CancellationException) {
            cancellationException = (CancellationException)cause;
         }

         if(cancellationException == null) {
            cancellationException = new CancellationException("Channel was consumed, consumer had failed");
            cancellationException.initCause(cause);
         }
      }

      channel.d(cancellationException);
   }

   /**
    * The message goes through String.format, so a literal percent sign in it must be doubled.
    */
   public static void check(boolean condition, String format, Object... args) {
      if(!condition) {
         throw new IllegalStateException(String.format(format, args));
      }
   }

   /**
    * Follows getBaseContext links from the given context and throws IllegalStateException if the
    * chain ends without reaching an Application.
    */
   public static Application findApplication(Context context) {
      if(context instanceof Application) {
         return (Application)context;
      }

      Context current = context;
      while(current instanceof ContextWrapper) {
         current = ((ContextWrapper)current).getBaseContext();
         if(current instanceof Application) {
            return (Application)current;
         }
      }

      StringBuilder message = new StringBuilder();
      message.append("Could not find an Application in the given context: ");
      message.append(context);
      throw new IllegalStateException(message.toString());
   }

   /**
    * Clamps into [min, max]: coerceIn(15, 0, 10) is 10 and coerceIn(-3, 0, 10) is 0. min > max
    * throws IllegalArgumentException.
    */
   public static final int coerceIn(int $receiver, int minimumValue, int maximumValue) {
      if(minimumValue > maximumValue) {
         StringBuilder message = new StringBuilder();
         message.append("Cannot coerce value to an empty range: maximum ");
         message.append(maximumValue);
         message.append(" is less than minimum ");
         message.append(minimumValue);
         message.append('.');
         throw new IllegalArgumentException(message.toString());
      }
      if($receiver < minimumValue) {
         return minimumValue;
      }
      if($receiver > maximumValue) {
         return maximumValue;
      }
      return $receiver;
   }

   /** Builds a box for the symbol that is at least {@code minHeight} tall. */
   public static i_2 createDelimiter(String symbol, j2_2 environment, float minHeight) {
      k2_2 font = environment.d;
      int style = environment.c;
      u_2 fontTable = (u_2) font;
      l_2 glyph = fontTable.e(symbol, style);
      z0_2 metrics = glyph.c;
      float height = metrics.b;
      float depth = metrics.c;
      float total;
      // switch to larger variants of the glyph until it is tall enough
      while (true) {
         total = height + depth;
         // Stops when tall enough or when r(glyph) is false; total keeps the last measured height.
         if (!(total < minHeight) || !fontTable.r(glyph)) {
            break;
         }
         glyph = fontTable.l(glyph, style);
         z0_2 largerMetrics = glyph.c;
         height = largerMetrics.b;
         depth = largerMetrics.c;
      }
      if (total >= minHeight) {
         return new n_2(glyph);
      }
      // Still too short after the last variant: build from pieces if the font defines them,
      // otherwise return the last glyph as is.
      if (u_2.k[glyph.d].a(glyph.a) != null) {
         // assemble the symbol from its extension pieces
         u2_2 stack = new u2_2();
         Typeface typeface = glyph.b;
         int fontId = glyph.d;
         float size = u_2.n(style);
         // Codes are read as top, middle, repeat, bottom, and -1 marks an absent piece.
         int[] pieceCodes = u_2.k[fontId].a(glyph.a);
         l_2[] pieces = new l_2[pieceCodes.length];
         for (int index = 0; index < pieceCodes.length; index++) {
            if (pieceCodes[index] == -1) {
               pieces[index] = null;
            } else {
               char code = (char) pieceCodes[index];
               d0_2 fontInfo = u_2.k[fontId];
               HashMap<Character, Character> charMap = fontInfo.j;
               float[] charMetrics;
               // Without a char map the code indexes the metrics table directly; with one it is
               // mapped first.
               if (charMap == null) {
                  charMetrics = fontInfo.g[code];
               } else {
                  charMetrics = fontInfo.g[charMap.get(code).charValue()];
               }
               z0_2 pieceMetrics = new z0_2(charMetrics[0], charMetrics[1], charMetrics[2], charMetrics[3],
                       size * l2_2.f, size);
               pieces[index] = new l_2(code, typeface, fontId, pieceMetrics);
            }
         }
         l_2 top = pieces[0];
         l_2 middle = pieces[1];
         l_2 repeat = pieces[2];
         l_2 bottom = pieces[3];
         if (top != null) {
            stack.f(new n_2(top));
         }
         boolean hasMiddle = middle != null;
         if (hasMiddle) {
            stack.f(new n_2(middle));
         }
         if (bottom != null) {
            stack.f(new n_2(bottom));
         }
         n_2 repeatBox = new n_2(repeat);
         // Repeat boxes are added until e + f_3 exceeds minHeight. With top and bottom, one goes
         // after the top and, if a middle exists, another before the bottom, so both sides grow
         // evenly. With only a bottom it goes first; otherwise it is appended.
         while (stack.e + stack.f_3 <= minHeight) {
            if (top != null && bottom != null) {
               stack.a(1, repeatBox);
               if (hasMiddle) {
                  stack.a(stack.i.size() - 1, repeatBox);
               }
               continue;
            }
            if (bottom != null) {
               stack.a(0, repeatBox);
               continue;
            }
            stack.f(repeatBox);
         }
         return stack;
      }
      return new n_2(glyph);
   }

   /**
    * Each body tracks its state in label: the first resume runs the block, the second returns the
    * resumed value, and any further resume throws.
    */
   public static final <R, T> ei.d_2<ci.i_2> createCoroutineUnchecked(ki.p_2<? super R, ? super ei.d_2<? super T>, ? extends Object> $receiver, R receiver, ei.d_2<? super T> completion) {
      w_2.f($receiver, "<this>");
      w_2.f(completion, "completion");
      ei.d_2 coroutine;
      if($receiver instanceof gi.a_2) {
         coroutine = ((gi.a_2)$receiver).c(receiver, completion);
      } else {
         f_2 context = completion.a();
         // The variant without its own context is used only when completion's context equals
         // g_2.q.
         coroutine = context == g_2.q ? new gi.g_2((ei.d_2) completion) {
            public int label;

            @Override
            public Object m(Object $result) {
               int state = this.label;
               switch(state) {
               case 0:
                  this.label = 1;
                  ag.a_2.r($result);
                  ki.p_2 block = $receiver;
                  t_2.b(block, 2);
                  $result = ((ki.p_2)block).g(receiver, this);
                  break;
               case 1:
                  this.label = 2;
                  ag.a_2.r($result);
                  break;
               default:
                  throw new IllegalStateException("This coroutine had already completed".toString());
               }

               return $result;
            }
         } : new gi.c_2((ei.d_2) completion, context) {
            public int label;

            @Override
            public Object m(Object $result) {
               int state = this.label;
               switch(state) {
               case 0:
                  this.label = 1;
                  ag.a_2.r($result);
                  ki.p_2 block = $receiver;
                  t_2.b(block, 2);
                  $result = ((ki.p_2)block).g(receiver, this);
                  break;
               case 1:
                  this.label = 2;
                  ag.a_2.r($result);
                  break;
               default:
                  throw new IllegalStateException("This coroutine had already completed".toString());
               }

               return $result;
            }
         };
      }
      return coroutine;
   }

   /**
    * The range excludes to. to == Integer.MIN_VALUE returns pi.c_2.u, since to - 1 would wrap
    * around to Integer.MAX_VALUE.
    */
   public static final pi.c_2 downToRange(int $receiver, int to) {
      if(to <= Integer.MIN_VALUE) {
         pi.c_2 companion = pi.c_2.t;
         return pi.c_2.u;
      }
      return new pi.c_2($receiver, to - 1);
   }

   public static final <T> h_2<T> getCancellableContinuation(ei.d_2<? super T> $receiver) {
      if(!($receiver instanceof yi.d_2)) {
         return new h_2<>($receiver, 1);
      }
      h_2 reusable = ((yi.d_2)$receiver).m();
      // A continuation from yi.d_2 is reused only when m() returns one and C() accepts it;
      // otherwise a new one is created with mode 2.
      if(reusable == null || !reusable.C()) {
         reusable = null;
      }

      return reusable == null ? new h_2<>($receiver, 2) : reusable;
   }

   /** Returns the intercepted continuation, caching it on the continuation impl. */
   public static final <T> ei.d_2<T> intercepted(ei.d_2<? super T> $receiver) {
      w_2.f($receiver, "<this>");
      gi.c_2 continuationImpl;
      if($receiver instanceof gi.c_2) {
         continuationImpl = (gi.c_2)$receiver;
      } else {
         continuationImpl = null;
      }

      // Interception happens once. The result, or the continuation itself when the context has no
      // interceptor, is cached in s_3 for later calls.
      if(continuationImpl != null) {
         $receiver = continuationImpl.s_3;
         if($receiver == null) {
            f_2 context = continuationImpl.a();
            int interceptorFlag = ei.e_2.b;
            ei.e_2 interceptor = context.get(ei.e_2.a_2.q);
            if(interceptor == null) {
               $receiver = continuationImpl;
            } else {
               $receiver = interceptor.X(continuationImpl);
            }

            continuationImpl.s_3 = (ei.d_2<Object>) $receiver;
         }
      }

      return (ei.d_2<T>) $receiver;
   }

   /**
    * Inverse of wrapResult for failures: a v_2 yields a failure built from its exception, and
    * other values pass through.
    */
   public static final <T> Object recoverResult(Object $receiver, ei.d_2<? super T> c) {
      return $receiver instanceof v_2 ? ag.a_2.h(((v_2) $receiver).a) : $receiver;
   }

   /**
    * Any throwable from creating or starting the coroutine is delivered to completion instead of
    * being thrown to the caller.
    */
   public static void startCoroutine$default(ki.p_2 block, Object receiver, ei.d_2 completion, ki.l_2 onCancellation, int mask) {
      try {
         yi.e_2.a(intercepted(createCoroutineUnchecked(block, receiver, completion)), ci.i_2.a, null);
      } catch (Throwable error) {
         completion.i(ag.a_2.h(error));
      }
   }

   public static final <A, B> ci.e_2<A, B> toKeyValuePair(A $receiver, B that) {
      return new ci.e_2<>($receiver, that);
   }

   /**
    * The map must not be empty; an empty one throws NoSuchElementException. Only the first entry
    * is kept, and the result is immutable.
    */
   public static final <K, V> Map<K, V> singleEntryMap(Map<? extends K, ? extends V> $receiver) {
      Map.Entry<? extends K, ? extends V> entry = (Map.Entry) $receiver.entrySet().iterator().next();
      Map singleton = Collections.singletonMap(entry.getKey(), entry.getValue());
      w_2.e(singleton, "with(entries.iterator().\u2026ingletonMap(key, value) }");
      return singleton;
   }

   /**
    * Failures become a v_2 holding the exception. Successes are wrapped with onCancellation only
    * when it is non-null.
    */
   public static final <T> Object wrapResult(Object $receiver, ki.l_2<? super Throwable, ci.i_2> onCancellation) {
      Throwable exception = ci.f_2.a($receiver);
      if(exception == null) {
         if(onCancellation != null) {
            $receiver = new ti.w_2($receiver, onCancellation);
         }
      } else {
         $receiver = new v_2(exception, false, 2);
      }

      return $receiver;
   }

   /**
    * Negative input is returned unchanged, and values below 3 get one added. Below 2^30 the size
    * is chosen so the count fits under a 0.75 load factor: 3 gives 5 and 12 gives 17. Larger
    * values saturate at Integer.MAX_VALUE.
    */
   public static final int expandCapacity(int currentCapacity) {
      if(currentCapacity >= 0) {
         if(currentCapacity < 3) {
            ++currentCapacity;
         } else if(currentCapacity < 1073741824) {
            currentCapacity = (int)((float)currentCapacity / 0.75F + 1.0F);
         } else {
            currentCapacity = Integer.MAX_VALUE;
         }
      }

      return currentCapacity;
   }

   /**
    * On ties returns a.
    */
   public static final long minLong(long a, long b) {
      long min;
      if(a > b) {
         min = b;
      } else {
         min = a;
      }

      return min;
   }
}
