/*
 * Shows log text in a full-screen overlay on the default activity. Every LogAlert posts to the
 * main thread. There it adds a LogPanel to the decor view when no view with LogViewId exists, then
 * appends the text to each live listener in actionList and drops entries that have been collected.
 * LogAlertClean detaches every live panel and empties the list. The close button turns off the
 * shared shouldShowThis flag, so later LogAlert calls do nothing until setShouldShowLogView(true)
 * is called.
 */
package app.platform;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class LogView {
    /**
     * The fixed view id used to find an existing panel in the decor view, so a second panel is not
     * added.
     */
    public static final int LogViewId=0x1f000001;
    private static Lock lock=new ReentrantLock(true);
    /**
     * Weak references let a detached panel be garbage collected; cleared entries are pruned on the
     * next LogAlert.
     */
    public static List<WeakReference<LogListener>> actionList = new ArrayList<>();
    private static TextView tvLogShow;
    private static FrameLayout rootView;
    /**
     * Registers the panel as a listener and adds it over the whole window. It touches views, so it
     * must run on the main thread.
     */
    public static void launch(final Activity activity){
        LogPanel logView=new LogPanel(activity);
        actionList.add(new WeakReference<LogListener>(logView));
        logView.setId(LogViewId);
        ((ViewGroup)activity.getWindow().getDecorView()).addView(logView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
    }
    private static boolean shouldShowThis=true;

    public static void setShouldShowLogView(boolean shouldShowThis) {
        LogView.shouldShowThis = shouldShowThis;
    }

    /**
     * The class-level lock only covers posting the work; the view work runs later on the main
     * thread under lock.
     */
    public static synchronized void LogAlert(final String s) {
        if (!shouldShowThis) return;
        MainThreadRunner.RunOnMainThread(() -> {
            synchronized (lock) {
                lock.lock();
                // The lock is released on this early return as well, so a later call does not
                // block.
                if(AppHolder.GetDefaultActivity() == null) {
                    lock.unlock();
                    return;
                }
                ViewGroup viewGroup = (ViewGroup) AppHolder.GetDefaultActivity().getWindow().getDecorView();
                if (viewGroup.findViewById(LogViewId) == null) {
                    synchronized (LogView.class) {
                        if (viewGroup.findViewById(LogViewId) == null) {
                            launch(getActivity(AppHolder.GetDefaultActivity()));
                        }
                    }
                }

                // Iterator.remove drops cleared references without a
                // ConcurrentModificationException during the walk.
                Iterator<WeakReference<LogView.LogListener>> it = actionList.iterator();
                WeakReference<LogListener> ref;
                while (it.hasNext()) {
                    ref = it.next();
                    if (ref.get() == null)
                        it.remove();
                    else
                        ref.get().onLog(s);
                }
                lock.unlock();
            }
        });
    }
    /**
     * Walks down the ContextWrapper chain, so a wrapper around an Activity returns that Activity.
     * Returns null when no Activity is found.
     */
    public static Activity getActivity(Context context) {
        if (context == null) {
            return null;
        } else if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            return getActivity(((ContextWrapper) context).getBaseContext());
        } else {
            return null;
        }
    }
    /**
     * Removes every entry, live or cleared, so the next LogAlert starts with an empty list and
     * makes a new panel.
     */
    public static synchronized void LogAlertClean() {
        MainThreadRunner.RunOnMainThread(new Runnable() {
            @Override
            public void run() {
                synchronized (lock) {
                    lock.lock();
                    Iterator<WeakReference<LogView.LogListener>> it = actionList.iterator();
                    WeakReference<LogListener> ref;
                    while (it.hasNext()) {
                        ref = it.next();
                        if(ref.get()!=null)
                            ref.get().onClean();
                        it.remove();
                    }
                    lock.unlock();
                }
            }

        }
        );
    }


    /**
     * A white panel padded by the status bar height at the top and a fixed 120 px at the bottom.
     * It holds a scrolling text log, a close icon at the top right and a Copy button at the bottom
     * right.
     */
    public static class LogPanel extends FrameLayout implements LogView.LogListener{
        public ScrollView scrollView;
        public TextView tvLogShow;
        public LogPanel(final Context context) {
            super(context);
            int padding = 120;
            setPadding(0,DisplayUtils.getStatusBarHeight(context),0,padding);
            setBackgroundColor(Color.WHITE);
            scrollView = new ScrollView(context);
            this.tvLogShow = new TextView(context);
            scrollView.addView(tvLogShow,FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            addView(scrollView,FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            ImageView imageView = new ImageView(context);
            imageView.setBackgroundResource(android.R.drawable.ic_menu_close_clear_cancel);
            LayoutParams layoutParams = new LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.TOP
                    | Gravity.RIGHT;
            // Turning off the flag before detaching keeps the next LogAlert from adding the panel
            // back at once.
            imageView.setOnClickListener(v -> {
                setShouldShowLogView(false);
                onClean();
            });
            addView(imageView, layoutParams);
            Button copyBtn = new Button(context);
            copyBtn.setText("Copy");
            LayoutParams layoutParamsCopy = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutParamsCopy.topMargin = imageView.getMeasuredHeight();
            layoutParamsCopy.gravity = Gravity.BOTTOM
                    | Gravity.RIGHT;
            // Copies the whole log text to the clipboard; an empty log does nothing and shows no
            // toast.
            copyBtn.setOnClickListener(v -> {
                String logs = tvLogShow.getText().toString();
                if(TextUtils.isEmpty(logs)){
                    return;
                }
                ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(logs);
                Toast.makeText(context,"copy done!",Toast.LENGTH_SHORT).show();
            });
            addView(copyBtn, layoutParamsCopy);
        }

        @Override
        public void onLog(String s) {
            // Each message becomes its own line, and the view then scrolls toward the newest one.
            this.tvLogShow.append(s+"\n");
            this.scrollView.fullScroll(View.FOCUS_DOWN);
        }

        @Override
        public void onClean() {
            // A panel that is already detached has a null parent; the cast then throws and the
            // catch swallows it, so repeated clean calls are harmless.
            try {
                ((ViewGroup)this.getParent()).removeView(this);
            }catch (Exception e){}
        }
    }
    public static interface LogListener {

        void onLog(String s);

        void onClean();

    }
}
