package functions

/**
 * Function with 1 argument.
 */
interface UnaryFunction<in P1, out R> : Function<R> {
    /**
     * P1 is contravariant, so a function accepting Any also accepts Strings.
     */
    fun call(value: P1): R
}
