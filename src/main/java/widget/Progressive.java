/*
 * Contract for objects that hold and report a float progress value.
 */
package widget;

public interface Progressive {
    void setProgress(float progress);
    float getProgress();
}
