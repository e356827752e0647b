/*
 * One-argument function interface, contravariant in P1, returning R.
 */
package app.func

interface Func1<in P1, R> : Function<R> {
    operator fun invoke(p1: P1): R
}
