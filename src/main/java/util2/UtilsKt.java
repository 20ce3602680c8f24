/*
 * Static helpers grouped in one class: class boxing, bounded numeric system properties, loose
 * truthiness, dp conversion, coroutine helpers, regex and joining, small list builders, Hilt
 * component lookup and stream reading. The property readers form a chain: the mask variants swap
 * in default bounds and call getLongProperty, which reads through getSystemProperty, parses
 * strictly and range-checks. Methods taking an int mask treat each set bit as "use the default for
 * this argument".
 */
package util2;

import android.content.res.Resources;
import android.util.TypedValue;

import kotlin.jvm.internal.ClassBasedDeclarationContainer;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.GeneratedComponentManager;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.text.CharsKt;

import kotlin.reflect.KClass;

import kotlin.Unit;

public class UtilsKt
{
    /**
     * Maps a primitive Class to its wrapper, e.g. int to Integer and void to Void; non-primitive
     * classes come back unchanged.
     */
    public static <T> Class<T> toBoxedClass(KClass<T> type)
    {
        // Assumes the KClass is also a ClassBasedDeclarationContainer.
        Class<T> clazz = (Class<T>)((ClassBasedDeclarationContainer)type).getJClass();
        if (clazz.isPrimitive())
        {
            switch(clazz.getName())
            {
                case "void": return (Class<T>)Void.class;
                case "char": return (Class<T>)Character.class;
                case "boolean": return (Class<T>)Boolean.class;
                case "byte": return (Class<T>)Byte.class;
                case "short": return (Class<T>)Short.class;
                case "int": return (Class<T>)Integer.class;
                case "long": return (Class<T>)Long.class;
                case "float": return (Class<T>)Float.class;
                case "double": return (Class<T>)Double.class;
            }
        }
        return clazz;
    }

    /**
     * Mask bit 4 replaces min with 1 and bit 8 replaces max with Integer.MAX_VALUE; e.g. mask 12
     * accepts 1..Integer.MAX_VALUE. The bounds stay within int range, so after the range check the
     * narrowing cast cannot overflow.
     */
    public static int getIntProperty(String key, int defaultValue, int min, int max, int mask, Object unused)
    {
        return (int) getLongProperty(key, (long) defaultValue, (mask & 4) != 0 ? 1L : (long) min, (mask & 8) != 0 ? Integer.MAX_VALUE : (long) max);
    }

    /**
     * Same mask rule as getIntProperty, except that bit 8 raises max to Long.MAX_VALUE.
     */
    public static long getLongPropertyWithDefaults(String key, long defaultValue, long min, long max, int mask, Object unused)
    {
        return getLongProperty(key, defaultValue, (mask & 4) != 0 ? 1L : min, (mask & 8) != 0 ? Long.MAX_VALUE : max);
    }

    /**
     * An unset or unreadable property yields defaultValue without checking it against min..max. A
     * set value that is not a plain decimal long, or lies outside the inclusive range, throws
     * IllegalStateException.
     */
    public static long getLongProperty(String key, long defaultValue, long min, long max)
    {
        String value = getSystemProperty(key);
        if (value == null)
        {
            return defaultValue;
        }
        CharsKt.checkRadix(10);
        // Parses a decimal long, accumulating negatively to cover Long.MIN_VALUE
        Long longOrNull = null;
        // Any break out of this block leaves longOrNull null, which is reported as an unrecognized
        // value; empty strings, lone signs, non-digits and overflow all break.
        parse:
        {
            int length = value.length();
            if (length == 0)
            {
                break parse;
            }
            char first = value.charAt(0);
            // The accumulator stays non-positive and may not drop below limit: -Long.MAX_VALUE for
            // positive input, Long.MIN_VALUE after '-'. This lets "-9223372036854775808" parse
            // even though its magnitude fits no positive long.
            long limit = -9223372036854775807L;
            boolean negative;
            int index;
            // A first character below '0' must be a sign followed by at least one more character;
            // anything else, such as a space, fails.
            if (Intrinsics.compare(first, 48) < 0)
            {
                if (length == 1)
                {
                    break parse;
                }
                if (first == '-')
                {
                    limit = Long.MIN_VALUE;
                    negative = true;
                }
                else if (first == '+')
                {
                    negative = false;
                }
                else
                {
                    break parse;
                }
                index = 1;
            }
            else
            {
                negative = false;
                index = 0;
            }
            long result = 0L;
            // limitBeforeMul starts as a looser threshold nearer zero. The first time result
            // passes it, it is replaced by limit / 10 and rechecked; after that, any result below
            // it means multiplying by 10 would overflow.
            long limitBeforeMul = -256204778801521550L;
            for (; index < length; index++)
            {
                int digit = Character.digit(value.charAt(index), 10);
                if (digit < 0)
                {
                    break parse;
                }
                if (result < limitBeforeMul)
                {
                    if (limitBeforeMul != -256204778801521550L)
                    {
                        break parse;
                    }
                    limitBeforeMul = limit / 10;
                    if (result < limitBeforeMul)
                    {
                        break parse;
                    }
                }
                result *= 10;
                // Checks result - digit against limit without overflowing. E.g. for
                // "9223372036854775808" the last step gives -9223372036854775800, which is below
                // limit + 8 = -9223372036854775799, so it fails; with a leading '-' the limit is
                // Long.MIN_VALUE and it passes.
                if (result < limit + digit)
                {
                    break parse;
                }
                result -= digit;
            }
            // The accumulator is negative, so unsigned or '+' input is flipped back here.
            longOrNull = negative ? result : -result;
        }
        if (longOrNull == null)
        {
            throw new IllegalStateException("System property '" + key + "' has unrecognized value '" + value + "'");
        }
        defaultValue = longOrNull.longValue();
        if (min > defaultValue || defaultValue > max)
        {
            throw new IllegalStateException("System property '" + key + "' should be in range " + min + ".." + max + ", but is '" + defaultValue + "'");
        }
        return defaultValue;
    }
    /**
     * A SecurityException is treated as an unset property, so the property readers fall back to
     * their default.
     */
    public static String getSystemProperty(String propertyName) {
        try {
            return System.getProperty(propertyName);
        } catch (SecurityException e) {
            return null;
        }
    }

    /**
     * Loose truthiness by exact class: null, an empty String, Integer 0 and Boolean false are
     * false; every other object, including a Long 0, is true.
     */
    public static Boolean toBoolean(Object value) {
        if (value == null) {
            return false;
        }

        if (value.getClass() == String.class) {
            return !((String) value).isEmpty();
        }
        if (value.getClass() == Integer.class) {
            return ((Integer) value).intValue() != 0;
        }
        if (value.getClass() == Boolean.class) {
            return (Boolean) value;
        }

        return true;
    }

    public static int dpToPx(int dp) {
        // The result uses system metrics and truncates: 10 dp at density 2.75 gives 27.5, then 27.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    public static final Object delay(long timeMillis, Continuation<? super Unit> continuation) {
        // Non-positive delays return Unit at once without suspending.
        if (timeMillis <= 0L) {
            return Unit.INSTANCE;
        }
        return DelayKt.delay(timeMillis, continuation);
    }

    /**
     * An empty list gives -1.
     */
    public static final <T> int lastIndex(List<? extends T> list) {
        return list.size() - 1;
    }

    /**
     * find looks for the pattern anywhere, not a whole-string match: "\d" matches in "a1". A null
     * pattern or input throws NullPointerException naming the argument.
     */
    public static boolean containsMatch(final Pattern pattern, final String input) {
        if (pattern != null) {
            if (input != null) {
                return pattern.matcher(input).find();
            }
            throw new NullPointerException("argument 'string' cannot be null");
        }
        throw new NullPointerException("argument 'pattern' cannot be null");
    }

    /**
     * Flattens all matches in order. Each match adds group 0 and, unless matchOnly, every capture
     * group, giving groupCount() + 1 entries per match; a group that took no part adds null. E.g.
     * "(a)(b)?" on "a" gives ["a", "a", null].
     */
    public static String[] findAllGroups(final Pattern pattern, final String input, final boolean matchOnly) {
        if (pattern != null) {
            if (input != null) {
                final ArrayList groups = new ArrayList();
                for (Matcher m = pattern.matcher(input); m.find(); ) {
                    groups.add(m.group(0));
                    if (!matchOnly) {
                        int i = 1, count = m.groupCount();
                        for (; i <= count; ++i) {
                            groups.add(m.group(i));
                        }
                    }
                }
                String[] result = new String[groups.size()];
                return (String[]) groups.toArray(result);
            }
            throw new NullPointerException("argument 'string' cannot be null");
        }
        throw new NullPointerException("argument 'pattern' cannot be null");
    }

    /**
     * A null separator joins with nothing, null elements append as "null", and an empty array
     * gives the empty string; e.g. ["a", "b"] with "-" gives "a-b".
     */
    public static String join(final String[] input, final String separator) {
        if (input != null) {
            StringBuilder sb = new StringBuilder();
            if (input.length != 0) {
                sb.append(input[0]);
                for (int i = 1, count = input.length; i < count; ++i) {
                    if (separator != null) {
                        sb.append(separator);
                    }
                    sb.append(input[i]);
                }
            }
            return sb.toString();
        }
        throw new NullPointerException("argument 'strings' cannot be null");
    }

    public static String joinList(List<String> input, final String separator) {
        return join(input.toArray(new String[input.size()]), separator);
    }

    /**
     * The class argument only names the type in the error message.
     */
    public static <T> void requireFieldSet(final T field, final Class<T> type) {
        if (field == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }

    /**
     * Mask bit 1 replaces context with EmptyCoroutineContext and bit 2 replaces start with
     * CoroutineStart.DEFAULT; e.g. mask 3 ignores both passed values.
     */
    public static Job launch(final CoroutineScope scope, CoroutineContext context, CoroutineStart start, final Function2 block, final int defaultMask, Object ignored) {
        if ((defaultMask & 0x1) != 0x0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((defaultMask & 0x2) != 0x0) {
            start = CoroutineStart.DEFAULT;
        }
        return BuildersKt.launch(scope, context, start, block);
    }

    public static final <T> List<T> singletonListOf(final T element) {
        return Collections.singletonList(element);
    }

    /**
     * Sizes 0 and 1 are replaced with the shared empty list or a singleton list; any larger list
     * is returned as the same instance, uncopied.
     */
    public static final <T> List<T> compactList(List<? extends T> items) {
        final int size = items.size();
        switch (size) {
            case 0: {
                items = CollectionsKt.emptyList();
                break;
            }
            case 1: {
                items = singletonListOf(items.get(0));
                break;
            }
        }
        return (List<T>)items;
    }

    public static final <T> List<T> listOf(final T... elements) {
        // An empty array maps to the shared empty list instance.
        return (elements.length > 0) ? ArraysKt.asList(elements) : CollectionsKt.emptyList();
    }

    /**
     * Always returns a new mutable ArrayList, so changes to it do not touch items.
     */
    public static <T> ArrayList<T> asArrayList(T... items) {
        if (items.length == 0) {
            return new ArrayList<>();
        }
        return new ArrayList<>(ArraysKt.asList(items));
    }

    /**
     * Unwraps component managers recursively until a GeneratedComponent is reached, then casts it
     * to cls, throwing ClassCastException if it is not one. A null holder fails on getClass()
     * while building the message.
     */
    public static <T> T findComponent(Object holder, Class<T> cls) {
        if (holder instanceof GeneratedComponent) {
            return cls.cast(holder);
        }
        if (holder instanceof GeneratedComponentManager) {
            return findComponent(((GeneratedComponentManager) holder).generatedComponent(), cls);
        }
        throw new IllegalStateException(String.format("Given component holder %s does not implement %s or %s", holder.getClass(), GeneratedComponent.class, GeneratedComponentManager.class));
    }

    public static byte[] readBytes(InputStream inputStream, int estimatedSize, int flags) {
        try {
            // Flag bit 1 replaces the estimate with 8192; the initial capacity is the larger of
            // the estimate and available().
            if ((flags & 1) != 0) {
                estimatedSize = 8192;
            }
            ByteArrayOutputStream output = new ByteArrayOutputStream(Math.max(estimatedSize, inputStream.available()));
            byte[] buffer = new byte[8192];
            // Reads until read returns -1; the stream is left open for the caller to close.
            for (int bytesRead = inputStream.read(buffer); bytesRead >= 0; bytesRead = inputStream.read(buffer)) {
                output.write(buffer, 0, bytesRead);
            }
            return output.toByteArray();
        } catch (Throwable thrown) {
            // Every exception, including a checked IOException, is rethrown unchanged; sneakyThrow
            // never returns, and the throw keyword only satisfies the method's return rules.
            throw sneakyThrow(thrown);
        }
    }

    public static void throwIndexOverflow() throws ArithmeticException {
        throw new ArithmeticException("Index overflow has happened.");
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is thrown as-is, whatever its type.
        throw (T) thrown;
    }
}
