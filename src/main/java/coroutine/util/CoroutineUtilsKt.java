package coroutine.util;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Typeface;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CancellationException;

import kotlin.jvm.internal.TypeIntrinsics;

import kotlin.jvm.internal.Intrinsics;

import app.layout.FontInfo;
import app.layout.LayoutBox;
import app.layout.LayoutContext;
import app.layout.FontBase;
import app.layout.TextLayout;
import app.layout.Glyph;
import app.layout.GlyphBox;
import app.layout.VerticalBox;
import app.layout.FontTable;
import app.layout.Metrics;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.CompletedWithCancellation;
import kotlinx.coroutines.internal.DispatchedContinuation;
import kotlinx.coroutines.internal.DispatchedContinuationKt;

import app.channels.ReceiveChannel;

/**
 * Shared static helpers: exception idioms, continuation intercepting, delimiter building
 * and small collection utilities.
 */
public class CoroutineUtilsKt {

   /**
    * An exception is never recorded as suppressed in itself.
    */
   public static final void addSuppressed(Throwable $receiver, Throwable exception) {
      Intrinsics.checkNotNullParameter($receiver, "<this>");
      Intrinsics.checkNotNullParameter(exception, "exception");
      if($receiver != exception) {
         $receiver.addSuppressed(exception);
      }
   }

   /**
    * A null cause passes null to the channel and a CancellationException is passed as is. Any
    * other cause is wrapped, with the original kept as its cause.
    */
   public static final void cancelConsumed(ReceiveChannel<?> channel, Throwable cause) {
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

      channel.cancel(cancellationException);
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
   public static LayoutBox createDelimiter(String symbol, LayoutContext environment, float minHeight) {
      FontBase font = environment.font;
      int style = environment.style;
      FontTable fontTable = (FontTable) font;
      Glyph glyph = fontTable.getChar(symbol, style);
      Metrics metrics = glyph.metrics;
      float height = metrics.top;
      float depth = metrics.right;
      float total;
      // switch to larger variants of the glyph until it is tall enough
      while (true) {
         total = height + depth;
         // Stops when tall enough or when hasNextLarger(glyph) is false; total keeps the last
         // measured height.
         if (!(total < minHeight) || !fontTable.hasNextLarger(glyph)) {
            break;
         }
         glyph = fontTable.getNextLarger(glyph, style);
         Metrics largerMetrics = glyph.metrics;
         height = largerMetrics.top;
         depth = largerMetrics.right;
      }
      if (total >= minHeight) {
         return new GlyphBox(glyph);
      }
      // Still too short after the last variant: build from pieces if the font defines them,
      // otherwise return the last glyph as is.
      if (FontTable.fonts[glyph.fontId].getExtension(glyph.character) != null) {
         // assemble the symbol from its extension pieces
         VerticalBox stack = new VerticalBox();
         Typeface typeface = glyph.typeface;
         int fontId = glyph.fontId;
         float size = FontTable.getSizeFactor(style);
         // Codes are read as top, middle, repeat, bottom, and -1 marks an absent piece.
         int[] pieceCodes = FontTable.fonts[fontId].getExtension(glyph.character);
         Glyph[] pieces = new Glyph[pieceCodes.length];
         for (int index = 0; index < pieceCodes.length; index++) {
            if (pieceCodes[index] == -1) {
               pieces[index] = null;
            } else {
               char code = (char) pieceCodes[index];
               FontInfo fontInfo = FontTable.fonts[fontId];
               HashMap<Character, Character> charMap = fontInfo.unicode;
               float[] charMetrics;
               // Without a char map the code indexes the metrics table directly; with one it is
               // mapped first.
               if (charMap == null) {
                  charMetrics = fontInfo.metrics[code];
               } else {
                  charMetrics = fontInfo.metrics[charMap.get(code).charValue()];
               }
               Metrics pieceMetrics = new Metrics(charMetrics[0], charMetrics[1], charMetrics[2], charMetrics[3],
                       size * TextLayout.PIXELS_PER_POINT, size);
               pieces[index] = new Glyph(code, typeface, fontId, pieceMetrics);
            }
         }
         Glyph top = pieces[0];
         Glyph middle = pieces[1];
         Glyph repeat = pieces[2];
         Glyph bottom = pieces[3];
         if (top != null) {
            stack.add(new GlyphBox(top));
         }
         boolean hasMiddle = middle != null;
         if (hasMiddle) {
            stack.add(new GlyphBox(middle));
         }
         if (bottom != null) {
            stack.add(new GlyphBox(bottom));
         }
         GlyphBox repeatBox = new GlyphBox(repeat);
         // Repeat boxes are added until height + depth exceeds minHeight. With top and bottom, one
         // goes after the top and, if a middle exists, another before the bottom, so both sides grow
         // evenly. With only a bottom it goes first; otherwise it is appended.
         while (stack.height + stack.depth <= minHeight) {
            if (top != null && bottom != null) {
               stack.add(1, repeatBox);
               if (hasMiddle) {
                  stack.add(stack.children.size() - 1, repeatBox);
               }
               continue;
            }
            if (bottom != null) {
               stack.add(0, repeatBox);
               continue;
            }
            stack.add(repeatBox);
         }
         return stack;
      }
      return new GlyphBox(glyph);
   }

   /**
    * Each body tracks its state in label: the first resume runs the block, the second returns the
    * resumed value, and any further resume throws.
    */
   public static final <R, T> Continuation<Unit> createCoroutineUnchecked(Function2<? super R, ? super Continuation<? super T>, ? extends Object> $receiver, R receiver, Continuation<? super T> completion) {
      Intrinsics.checkNotNullParameter($receiver, "<this>");
      Intrinsics.checkNotNullParameter(completion, "completion");
      Continuation coroutine;
      if($receiver instanceof BaseContinuationImpl) {
         coroutine = ((BaseContinuationImpl)$receiver).create(receiver, completion);
      } else {
         CoroutineContext context = completion.getContext();
         // The variant without its own context is used only when completion's context equals
         // EmptyCoroutineContext.INSTANCE.
         coroutine = context == EmptyCoroutineContext.INSTANCE ? new RestrictedContinuationImpl((Continuation) completion) {
            public int label;

            @Override
            public Object invokeSuspend(Object $result) {
               int state = this.label;
               switch(state) {
               case 0:
                  this.label = 1;
                  ResultKt.throwOnFailure($result);
                  Function2 block = $receiver;
                  TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2);
                  $result = ((Function2)block).invoke(receiver, this);
                  break;
               case 1:
                  this.label = 2;
                  ResultKt.throwOnFailure($result);
                  break;
               default:
                  throw new IllegalStateException("This coroutine had already completed".toString());
               }

               return $result;
            }
         } : new ContinuationImpl((Continuation) completion, context) {
            public int label;

            @Override
            public Object invokeSuspend(Object $result) {
               int state = this.label;
               switch(state) {
               case 0:
                  this.label = 1;
                  ResultKt.throwOnFailure($result);
                  Function2 block = $receiver;
                  TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2);
                  $result = ((Function2)block).invoke(receiver, this);
                  break;
               case 1:
                  this.label = 2;
                  ResultKt.throwOnFailure($result);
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
    * The range excludes to. to == Integer.MIN_VALUE returns IntRange's EMPTY, since to - 1 would
    * wrap around to Integer.MAX_VALUE.
    */
   public static final IntRange downToRange(int $receiver, int to) {
      if(to <= Integer.MIN_VALUE) {
         IntRange.Companion companion = IntRange.Companion;
         return companion.getEMPTY();
      }
      return new IntRange($receiver, to - 1);
   }

   public static final <T> CancellableContinuationImpl<T> getCancellableContinuation(Continuation<? super T> $receiver) {
      if(!($receiver instanceof DispatchedContinuation)) {
         return new CancellableContinuationImpl<>($receiver, 1);
      }
      CancellableContinuationImpl reusable = ((DispatchedContinuation)$receiver).claimReusableCancellableContinuation();
      // A continuation from a DispatchedContinuation is reused only when one is claimed and its
      // state resets; otherwise a new one is created with mode 2.
      if(reusable == null || !reusable.resetStateReusable()) {
         reusable = null;
      }

      return reusable == null ? new CancellableContinuationImpl<>($receiver, 2) : reusable;
   }

   /** Returns the intercepted continuation, caching it on the continuation impl. */
   public static final <T> Continuation<T> intercepted(Continuation<? super T> $receiver) {
      Intrinsics.checkNotNullParameter($receiver, "<this>");
      ContinuationImpl continuationImpl;
      if($receiver instanceof ContinuationImpl) {
         continuationImpl = (ContinuationImpl)$receiver;
      } else {
         continuationImpl = null;
      }

      // Interception happens once. The result, or the continuation itself when the context has no
      // interceptor, is cached by ContinuationImpl.intercepted() for later calls.
      if(continuationImpl != null) {
         $receiver = continuationImpl.intercepted();
      }

      return (Continuation<T>) $receiver;
   }

   /**
    * Inverse of wrapResult for failures: a CompletedExceptionally yields a failure built from its
    * exception, and other values pass through.
    */
   public static final <T> Object recoverResult(Object $receiver, Continuation<? super T> c) {
      return $receiver instanceof CompletedExceptionally ? ResultKt.createFailure(((CompletedExceptionally) $receiver).cause) : $receiver;
   }

   /**
    * Any throwable from creating or starting the coroutine is delivered to completion instead of
    * being thrown to the caller.
    */
   public static void startCoroutine$default(Function2 block, Object receiver, Continuation completion, Function1 onCancellation, int mask) {
      try {
         DispatchedContinuationKt.resumeCancellableWith(intercepted(createCoroutineUnchecked(block, receiver, completion)), Unit.INSTANCE, null);
      } catch (Throwable error) {
         completion.resumeWith(ResultKt.createFailure(error));
      }
   }

   public static final <A, B> Pair<A, B> toKeyValuePair(A $receiver, B that) {
      return new Pair<>($receiver, that);
   }

   /**
    * The map must not be empty; an empty one throws NoSuchElementException. Only the first entry
    * is kept, and the result is immutable.
    */
   public static final <K, V> Map<K, V> singleEntryMap(Map<? extends K, ? extends V> $receiver) {
      Map.Entry<? extends K, ? extends V> entry = (Map.Entry) $receiver.entrySet().iterator().next();
      Map singleton = Collections.singletonMap(entry.getKey(), entry.getValue());
      Intrinsics.checkNotNullExpressionValue(singleton, "with(entries.iterator().\u2026ingletonMap(key, value) }");
      return singleton;
   }

   /**
    * Failures become a CompletedExceptionally holding the exception. Successes are wrapped with
    * onCancellation only when it is non-null.
    */
   public static final <T> Object wrapResult(Object $receiver, Function1<? super Throwable, Unit> onCancellation) {
      Throwable exception = $receiver instanceof Result.Failure ? ((Result.Failure) $receiver).exception : null;
      if(exception == null) {
         if(onCancellation != null) {
            $receiver = new CompletedWithCancellation($receiver, onCancellation);
         }
      } else {
         $receiver = new CompletedExceptionally(exception, false);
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
