package functions

/**
 * Function with 2 arguments.
 */
interface BinaryFunction<in P1, in P2, out R> : Function<R> {
    /**
     * Arguments bind in declared order: first to P1, second to P2.
     */
    fun call(first: P1, second: P2): R
}
