/*
 * Holds the options for one prompt window as mutable fields behind getter and setter pairs. No
 * setter checks its input: each stores the value as given, so passing null replaces the default.
 * The callbacks are Kotlin Function0 values returning Unit, so Kotlin callers can pass plain
 * lambdas and invoke them directly.
 */
package app.download;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Settings for createPromptWindow; every field has a default, so callers set only what differs.
 */
public class PromptConfig {
    private String titleText = "";
    /**
     * This is a CharSequence rather than a String so it can carry text spans, and it starts as
     * null.
     */
    private CharSequence titleSpanText = null;
    private String contentText = "";
    /**
     * These are the default button labels, kept unless the caller sets its own.
     */
    private String negativeText = "取消";
    private String positiveText = "确定";
    /**
     * This holds a drawable resource id, not a colour.
     */
    private int positiveTextBg = app.R.drawable.button_soild_blue;
    /**
     * The default 0 is never a valid Android resource id.
     */
    private int iconRes = 0;
    private View specialView = null;
    private boolean showIvClose = false;
    private boolean isFocusable = true;
    private boolean execDefaultNegativeFunc = false;
    private boolean closeWindow = true;
    /**
     * Each default callback does nothing and returns Unit.INSTANCE, so it can be invoked without a
     * null check unless a caller sets null.
     */
    private Function0<Unit> ivCloseFunc = () -> Unit.INSTANCE;
    private Function0<Unit> negativeClickFunc = () -> Unit.INSTANCE;
    private Function0<Unit> positiveClickFunc = () -> Unit.INSTANCE;
    private Function0<Unit> dismissFunc = () -> Unit.INSTANCE;

    public String getTitleText() { return titleText; }
    public void setTitleText(String titleText) { this.titleText = titleText; }
    public CharSequence getTitleSpanText() { return titleSpanText; }
    public void setTitleSpanText(CharSequence titleSpanText) { this.titleSpanText = titleSpanText; }
    public String getContentText() { return contentText; }
    public void setContentText(String contentText) { this.contentText = contentText; }
    public String getNegativeText() { return negativeText; }
    public void setNegativeText(String negativeText) { this.negativeText = negativeText; }
    public String getPositiveText() { return positiveText; }
    public void setPositiveText(String positiveText) { this.positiveText = positiveText; }
    public int getPositiveTextBg() { return positiveTextBg; }
    public void setPositiveTextBg(int positiveTextBg) { this.positiveTextBg = positiveTextBg; }
    public int getIconRes() { return iconRes; }
    public void setIconRes(int iconRes) { this.iconRes = iconRes; }
    public View getSpecialView() { return specialView; }
    public void setSpecialView(View specialView) { this.specialView = specialView; }
    /**
     * The get prefix makes Kotlin see this property as showIvClose.
     */
    public boolean getShowIvClose() { return showIvClose; }
    public void setShowIvClose(boolean showIvClose) { this.showIvClose = showIvClose; }
    public boolean isFocusable() { return isFocusable; }
    /**
     * This setter pairs with isFocusable(), so Kotlin reads and writes one property named
     * isFocusable.
     */
    public void setFocusable(boolean focusable) { isFocusable = focusable; }
    public boolean getExecDefaultNegativeFunc() { return execDefaultNegativeFunc; }
    public void setExecDefaultNegativeFunc(boolean execDefaultNegativeFunc) { this.execDefaultNegativeFunc = execDefaultNegativeFunc; }
    public boolean getCloseWindow() { return closeWindow; }
    public void setCloseWindow(boolean closeWindow) { this.closeWindow = closeWindow; }
    public Function0<Unit> getIvCloseFunc() { return ivCloseFunc; }
    public void setIvCloseFunc(Function0<Unit> ivCloseFunc) { this.ivCloseFunc = ivCloseFunc; }
    public Function0<Unit> getNegativeClickFunc() { return negativeClickFunc; }
    public void setNegativeClickFunc(Function0<Unit> negativeClickFunc) { this.negativeClickFunc = negativeClickFunc; }
    public Function0<Unit> getPositiveClickFunc() { return positiveClickFunc; }
    public void setPositiveClickFunc(Function0<Unit> positiveClickFunc) { this.positiveClickFunc = positiveClickFunc; }
    public Function0<Unit> getDismissFunc() { return dismissFunc; }
    public void setDismissFunc(Function0<Unit> dismissFunc) { this.dismissFunc = dismissFunc; }
}
