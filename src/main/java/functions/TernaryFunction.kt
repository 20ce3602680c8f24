/*
 * Contract for a callable that takes three typed arguments and returns one result.
 */
package functions

/**
 * Function with 3 arguments.
 */
interface TernaryFunction<in P1, in P2, in P3, out R> : Function<R> {
    fun call(first: P1, second: P2, third: P3): R
}
