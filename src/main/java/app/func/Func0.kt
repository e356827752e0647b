/*
 * Zero-argument function interface; the invoke operator allows f() call syntax.
 */
package app.func

interface Func0<R> : Function<R> {
    operator fun invoke(): R
}
