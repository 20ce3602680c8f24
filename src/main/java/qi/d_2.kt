package qi

/**
 * Declares no members of its own; only merges qi.a_2 and ci.a_2.
 */
interface d_2<R>: a_2<R>, ci.a_2<R> { }
