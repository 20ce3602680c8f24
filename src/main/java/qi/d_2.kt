package qi

/**
 * Declares no members of its own; only merges KCallable and Function.
 */
interface d_2<R>: kotlin.reflect.KCallable<R>, Function<R> { }
