package functions

/**
 * Function with no arguments.
 */
interface NullaryFunction<out R> : Function<R> {
    /**
     * Takes no arguments; R is covariant, so results can widen.
     */
    operator fun invoke(): R
}
