/*
 * A mutable box whose public val can be read or replaced by any holder of it.
 */
package app.platform;

public final class Holder<T> {
    public T val;
    public Holder(T t){
        this.val = t;
    }
}
