/*
 * Helpers shared by the Robolectric tests. open drives an activity through start-up and returns
 * it, and store writes one note straight into the default Realm. stroke feeds a finger line to a
 * view. awaitComposition and click run queued main-looper work, so the effects of loading or click
 * handling can be seen before a test asserts.
 */
package com.selsaro.pentouch.drawingnotepad;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.selsaro.pentouch.drawingnotepad.realmDbData.ImageData;

import io.realm.Realm;

import org.robolectric.Robolectric;

import java.io.ByteArrayOutputStream;

/** Shared steps of the tests: an open screen, stored notes, a finger stroke, a loaded animation, a click. */
public class TestNotes {

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup runs create, start, post-create, resume and visible, so the returned activity has
        // its views laid out.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static ImageData store(int id, String name, int color) {
        // An 8 by 8 picture filled with one colour, so any pixel decoded from it reads back that
        // colour.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        ImageData note = new ImageData();
        note.setImage_Id(id);
        note.setImage_Name(name);
        note.setImage_Date("20260101_000000");
        note.setImage_Data(png.toByteArray());
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Replaces any record with the same id, so storing twice under one id leaves a single
        // note.
        realm.copyToRealmOrUpdate(note);
        realm.commitTransaction();
        return note;
    }

    /** A horizontal stroke from x 20 to 120 at height y. */
    public static void stroke(View view, float y) {
        // All events share one timestamp, since only positions matter. The DOWN is at x 20 and the
        // moves are at x 40, 60, 80, 100 and 120, so the line crosses column 70, where the tests
        // read pixels.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, y, 0));
        for (int x = 40; x <= 120; x += 20) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 120, y, 0));
    }

    public static void awaitComposition(LottieAnimationView view) throws InterruptedException {
        // At most 200 rounds of 10 ms, about two seconds in all. Each round idles the main looper
        // so the loaded composition can be delivered; the assertion fails if it never arrives.
        for (int i = 0; i < 200 && view.getComposition() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(view.getComposition());
    }

    public static void click(View view) {
        view.performClick();
        // ButterKnife's listeners take the next click only after the main looper has run
        shadowOf(Looper.getMainLooper()).idle();
    }
}
