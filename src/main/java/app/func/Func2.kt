/*
 * Two-argument function interface, called through its invoke operator.
 */
package app.func

interface Func2<P1, P2, R> : Function<R> {
    operator fun invoke(p1: P1, p2: P2): R
}
