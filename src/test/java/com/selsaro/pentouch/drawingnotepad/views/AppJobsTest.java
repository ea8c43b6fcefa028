/*
 * Walks the app's main screens end to end: splash to list, the list's order and banner, the add
 * and about buttons, and the rate dialog on Back. It also saves a note and checks it is still
 * listed once the app's start-up runs again. Screens open through TestNotes.open and notes are
 * seeded with TestNotes.store. Started activities are read from the starting screen's shadow, not
 * launched, so each next screen is opened by hand from that intent.
 */
package com.selsaro.pentouch.drawingnotepad.views;

import static com.selsaro.pentouch.drawingnotepad.TestNotes.awaitComposition;
import static com.selsaro.pentouch.drawingnotepad.TestNotes.click;
import static com.selsaro.pentouch.drawingnotepad.TestNotes.open;
import static com.selsaro.pentouch.drawingnotepad.TestNotes.store;
import static com.selsaro.pentouch.drawingnotepad.TestNotes.stroke;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.selsaro.pentouch.drawingnotepad.R;
import com.selsaro.pentouch.drawingnotepad.realmDbData.ImageData;

import io.realm.Realm;
import io.realm.RealmResults;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppJobsTest {

    private static MainActivity openList() {
        // A plain explicit intent for the list screen, with no extras.
        return open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /** Also the README's start command: the launcher intent through to the list screen. */
    @Test
    public void startGoesFromSplashToTheListShowingNoNotes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The manifest's launcher intent, so the test starts where tapping the app icon would.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashView splash = open(SplashView.class, launch);
        // Waiting for the animation to load lets the splash screen's queued work run before its
        // finishing and its next screen are checked.
        awaitComposition(splash.findViewById(R.id.av_from_code));

        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity list = open(MainActivity.class, next);
        // With nothing stored, the list shows its empty message and hides the recycler.
        assertEquals(View.VISIBLE, list.findViewById(R.id.noNotesFound).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.imagesDataRecyclerview).getVisibility());
    }

    @Test
    public void listShowsNewestFirstWithABannerAfterFourNotes() throws Exception {
        // Five notes with ids 1 to 5, which the list orders from the highest id down.
        for (int id = 1; id <= 5; id++) store(id, "note" + id, Color.WHITE);
        MainActivity list = openList();
        awaitComposition(list.findViewById(R.id.av_from_code));

        assertEquals(View.GONE, list.findViewById(R.id.noNotesFound).getVisibility());
        RecyclerView recycler = list.findViewById(R.id.imagesDataRecyclerview);
        RecyclerView.Adapter adapter = recycler.getAdapter();
        // Five notes plus one banner row. The banner follows the fourth note, so note1 moves to
        // position 5.
        assertEquals(6, adapter.getItemCount());
        // null stands for the banner row
        String[] names = {"note5", "note4", "note3", "note2", null, "note1"};
        for (int position = 0; position < names.length; position++) {
            // Each row is created for its own view type and then bound, so the banner position
            // yields an AdView and every other position a note row with its name.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(recycler, adapter.getItemViewType(position));
            adapter.bindViewHolder(holder, position);
            if (names[position] == null) {
                assertTrue(holder.itemView instanceof AdView);
            } else {
                assertEquals(names[position], ((TextView) holder.itemView.findViewById(R.id.dataName)).getText());
            }
        }
    }

    @Test
    public void addButtonOpensThePagePicker() {
        MainActivity list = openList();
        click(list.findViewById(R.id.btn_add_new));
        assertEquals(SelectBackgroundScreen.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rateDialogClosesOnRatingLaterLeavesAndSubmitOpensTheStore() {
        MainActivity list = openList();
        // Tapping the animation opens the rate dialog, and a rating of 4 closes it without any
        // button press.
        list.findViewById(R.id.av_from_code).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(4);
        assertFalse(dialog.isShowing());

        // Back opens the dialog again, and Later finishes the list screen.
        list.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.later).performClick();
        assertTrue(list.isFinishing());

        list = openList();
        list.onBackPressed();
        // Submit starts a view intent on the store page ending in this package's id, shows a
        // thanks toast and finishes.
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        Intent store = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith("id=com.selsaro.pentouch.drawingnotepad"));
        assertEquals("Thanks For Your Feedback", ShadowToast.getTextOfLatestToast());
        assertTrue(list.isFinishing());

        // From here Robolectric throws ActivityNotFoundException for any intent no activity
        // resolves. The store intent then fails, and the retry toast shows instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        list = openList();
        list.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        assertTrue(ShadowToast.showedToast("Try Again Later"));
    }

    @Test
    public void aboutButtonOpensTheAboutText() {
        MainActivity list = openList();
        // The started intent is opened as AboutUs, and exactly one of its views must carry the
        // about text.
        click(list.findViewById(R.id.btnAbout));
        AboutUs about = open(AboutUs.class, shadowOf(list).getNextStartedActivity());
        ArrayList<View> found = new ArrayList<>();
        about.getWindow().getDecorView().findViewsWithText(found, about.getString(R.string.about_text), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
    }

    @Test
    public void aSavedNoteIsListedAfterARestart() {
        // The graph page is chosen as the page picker would; a stroke and the save button then
        // store one drawing.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateNotePad.class).putExtra("strType", "graph");
        CreateNotePad editor = open(CreateNotePad.class, intent);
        stroke(editor.findViewById(R.id.paintView), 100);
        editor.findViewById(R.id.btnSave).performClick();

        // Runs the application's onCreate again, which calls Realm.init as a fresh start would;
        // the note must still be read from the store afterwards.
        RuntimeEnvironment.getApplication().onCreate();
        RealmResults<ImageData> stored = Realm.getDefaultInstance().where(ImageData.class).findAll();
        assertEquals(1, stored.size());
        // One note is fewer than the four that come before a banner, so the adapter holds a single
        // row.
        assertEquals(1, openList().<RecyclerView>findViewById(R.id.imagesDataRecyclerview).getAdapter().getItemCount());
    }
}
