/*
 * Contract for objects that accept a position and a size.
 */
package widget;

public interface Layoutable {
    public void layout(float x,float y,float width,float height);
}
