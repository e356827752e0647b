/*
 * Robolectric inflates the signature layout, in native graphics mode so that bitmaps are really
 * drawn and encoded. The test sizes the pad to 400 by 300 px by hand and feeds it one stroke of
 * synthetic touch events. It then checks, in order, what the pad reports to its drawing listener,
 * the size of the PNG it saves with cropping on, and that clear both notifies the listener and
 * leaves nothing to crop to.
 */
package com.priberel.cpo.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.databinding.SignatureBinding;
import kotlin.Unit;

/** The signing pad of the self-inspection signature screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application.class)
public class SignatureViewTest {
    /**
     * Builds a single-pointer event at (x, y) and sends it through dispatchTouchEvent, so the
     * view's own touch handling runs. The event is recycled afterwards because obtain takes it
     * from a shared pool.
     */
    private static void touch(View v, int action, float x, float y) {
        MotionEvent e = MotionEvent.obtain(0, 0, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /**
     * Decodes the file that was written, so the test measures the saved PNG rather than the pad's
     * drawing in memory.
     */
    private static Bitmap read(File png) throws IOException {
        byte[] bytes = Files.readAllBytes(png.toPath());
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    @Test
    public void aStrokeCountsAsDrawnIsSavedCroppedAndClearEmptiesThePad() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        // The layout is inflated under a Material Components theme wrapper rather than the bare
        // Application context.
        SignatureBinding binding = SignatureBinding.inflate(LayoutInflater.from(new ContextThemeWrapper(app,
                com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)));
        SignatureView pad = binding.signView;
        // With no window to lay it out, measure and layout give the pad its size; the final width
        // check depends on the 400 set here.
        pad.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        pad.layout(0, 0, 400, 300);
        // Collects every value the pad passes to its listener, in order; the listener is a Kotlin
        // function, hence the return of Unit.INSTANCE.
        List<Boolean> told = new ArrayList<>();
        pad.setDrawingListener(drawing -> {
            told.add(drawing);
            return Unit.INSTANCE;
        });

        // Down at (100,100), two moves, then up at (200,150): the stroke spans 100 px across and
        // 50 px down.
        touch(pad, MotionEvent.ACTION_DOWN, 100, 100);
        touch(pad, MotionEvent.ACTION_MOVE, 150, 120);
        touch(pad, MotionEvent.ACTION_MOVE, 200, 150);
        touch(pad, MotionEvent.ACTION_UP, 200, 150);
        // One whole stroke gives a single true, not one value per event.
        assertEquals(Arrays.asList(true), told);

        // Saved with clearBlank: cut to the stroke (about 100 x 50 px) plus 10 px around it.
        File png = new File(app.getFilesDir(), "sign/signImg.png");
        pad.save(png.getPath(), true, 10);
        Bitmap saved = read(png);
        // The expected 100 + 2 x 10 = 120 px width and 50 + 2 x 10 = 70 px height are bracketed
        // loosely to allow for the stroke's thickness.
        assertTrue(saved.getWidth() > 100 && saved.getWidth() < 140);
        assertTrue(saved.getHeight() > 50 && saved.getHeight() < 90);

        pad.clear();
        // Clearing reports false after the earlier true.
        assertEquals(Arrays.asList(true, false), told);
        // Nothing left to crop to: the whole blank pad is saved.
        pad.save(png.getPath(), true, 10);
        assertEquals(400, read(png).getWidth());
    }
}
