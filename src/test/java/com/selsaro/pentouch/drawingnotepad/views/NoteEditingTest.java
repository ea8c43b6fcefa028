/*
 * Covers making, editing, deleting and colouring notes through the real screens under Robolectric,
 * checked against what the default Realm then holds. Notes are seeded with TestNotes.store, drawn
 * on with TestNotes.stroke and saved with the screen's button. The stored PNG is decoded and read
 * at column 70, where every stroke passes, to tell new ink from the page or stored picture.
 * Screens an action starts are found from the started intent and opened from it only when needed.
 */
package com.selsaro.pentouch.drawingnotepad.views;

import static com.selsaro.pentouch.drawingnotepad.TestNotes.click;
import static com.selsaro.pentouch.drawingnotepad.TestNotes.open;
import static com.selsaro.pentouch.drawingnotepad.TestNotes.store;
import static com.selsaro.pentouch.drawingnotepad.TestNotes.stroke;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selsaro.pentouch.drawingnotepad.R;
import com.selsaro.pentouch.drawingnotepad.realmDbData.ImageData;
import com.selsaro.pentouch.drawingnotepad.utils.ColorChooserDialog;
import com.selsaro.pentouch.drawingnotepad.utils.PaintView;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NoteEditingTest {

    private static String startedClass(Activity activity) {
        // Class name of the last activity this screen started; each call takes that intent off the
        // shadow's queue.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static RealmResults<ImageData> stored() {
        // Sorted from the lowest id up, so with ids 7 and 8 stored the new note sits at index 1.
        return Realm.getDefaultInstance().where(ImageData.class).findAllSorted("Image_Id", Sort.ASCENDING);
    }

    private static Bitmap picture(ImageData note) {
        // Decodes the stored PNG bytes back into a bitmap for pixel checks.
        return BitmapFactory.decodeByteArray(note.getImage_Data(), 0, note.getImage_Data().length);
    }

    /** The first row of a fresh list screen. */
    private static RecyclerView.ViewHolder firstRow(MainActivity list) {
        RecyclerView recycler = list.findViewById(R.id.imagesDataRecyclerview);
        // A holder for view type 0 bound to position 0, which holds the newest note because the
        // list sorts from the highest id down.
        RecyclerView.ViewHolder row = recycler.getAdapter().createViewHolder(recycler, 0);
        recycler.getAdapter().bindViewHolder(row, 0);
        return row;
    }

    @Test
    public void eachPageButtonOpensTheEditorWithItsTypeAndBackReopensTheList() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectBackgroundScreen.class);
        SelectBackgroundScreen picker = open(SelectBackgroundScreen.class, intent);
        // Buttons and page type strings pair by index; each click must start CreateNotePad with
        // the matching strType.
        int[] buttons = {R.id.btnDotedLines, R.id.btnGraph, R.id.btnWideLines, R.id.btnToDoList, R.id.btnCalender};
        String[] types = {"dotedlines", "graph", "widelines", "todolist", "calender"};
        for (int i = 0; i < buttons.length; i++) {
            click(picker.findViewById(buttons[i]));
            Intent next = shadowOf(picker).getNextStartedActivity();
            assertEquals(CreateNotePad.class.getName(), next.getComponent().getClassName());
            assertEquals(types[i], next.getStringExtra("strType"));
        }
        // One AnalyticsHelper log line per page button: five taps give five entries.
        assertEquals(5, ShadowLog.getLogsForTag("AnalyticsHelper").size());

        // The back button and the system Back both start a fresh list screen and finish the
        // picker.
        click(picker.findViewById(R.id.btnBack));
        assertEquals(MainActivity.class.getName(), startedClass(picker));
        assertTrue(picker.isFinishing());

        picker = open(SelectBackgroundScreen.class, intent);
        picker.onBackPressed();
        assertEquals(MainActivity.class.getName(), startedClass(picker));
        assertTrue(picker.isFinishing());
    }

    @Test
    public void createShowsThePageAndSavesANewNoteUnderTheNextId() {
        // An existing note with id 7 makes the new one take id 8.
        store(7, "older", Color.WHITE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateNotePad.class).putExtra("strType", "todolist");
        CreateNotePad editor = open(CreateNotePad.class, intent);
        PaintView paintView = editor.findViewById(R.id.paintView);
        assertEquals(R.drawable.ic_to_do_list_bg, shadowOf(paintView.getBackground()).getCreatedFromResId());
        stroke(paintView, 100);
        editor.findViewById(R.id.btnSave).performClick();

        assertEquals(MainActivity.class.getName(), startedClass(editor));
        assertTrue(editor.isFinishing());
        assertEquals(2, stored().size());
        ImageData note = stored().get(1);
        // The highest id, 7, plus one. The date follows the yyyyMMdd_HHmmss pattern.
        assertEquals(8, note.getImage_Id());
        assertTrue(note.getImage_Date().matches("\\d{8}_\\d{6}"));
        // No colour was picked before the stroke, so the saved pixel is the view's default colour.
        assertEquals(PaintView.DEFAULT_COLOR, picture(note).getPixel(70, 100));
        // The list shows the newest note first, so the new note's name appears in the top row.
        assertEquals(note.getImage_Name(), ((TextView) firstRow(open(MainActivity.class, new Intent())).itemView
                .findViewById(R.id.dataName)).getText());

        // A second editor left with its back button finishes without adding a record.
        editor = open(CreateNotePad.class, intent);
        editor.findViewById(R.id.btnBack).performClick();
        assertTrue(editor.isFinishing());
        assertEquals(2, stored().size());
    }

    @Test
    public void editKeepsTheIdAndDrawsOverTheStoredPicture() {
        // A stored blue picture with id 3 gives the edit screen a known background.
        store(3, "note3", Color.BLUE);
        MainActivity list = open(MainActivity.class, new Intent());
        firstRow(list).itemView.performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(UpdateImageView.class.getName(), intent.getComponent().getClassName());
        // The row click passes the id and name of its note as extras.
        assertEquals(3, intent.getIntExtra("imageId", 0));
        assertEquals("note3", intent.getStringExtra("imageName"));

        UpdateImageView editor = open(UpdateImageView.class, intent);
        stroke(editor.findViewById(R.id.paintView), 100);
        editor.findViewById(R.id.btnSave).performClick();

        assertEquals(MainActivity.class.getName(), startedClass(editor));
        // Saving an edit rewrites the record with id 3 instead of adding one, and gives it a new
        // date.
        assertEquals(1, stored().size());
        ImageData note = stored().get(0);
        assertEquals(3, note.getImage_Id());
        assertNotEquals("20260101_000000", note.getImage_Date());
        Bitmap picture = picture(note);
        // The new stroke is saved in the default colour. Row 200, away from it, still shows the
        // stored blue picture beneath.
        assertEquals(PaintView.DEFAULT_COLOR, picture.getPixel(70, 100));
        assertEquals(Color.BLUE, picture.getPixel(70, 200));
    }

    @Test
    public void deleteRemovesTheRecordAndReopensTheList() {
        store(1, "keep", Color.WHITE);
        store(2, "drop", Color.WHITE);
        MainActivity list = open(MainActivity.class, new Intent());
        // The first row is the newest note, "drop" with id 2, so its delete button removes that
        // one.
        firstRow(list).itemView.findViewById(R.id.btnDelete).performClick();

        assertEquals(1, stored().size());
        assertEquals("keep", stored().get(0).getImage_Name());
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
        // After deleting, the list screen starts itself again to show what is left.
        assertEquals(MainActivity.class.getName(), startedClass(list));
    }

    @Test
    public void aPickedColourIsTheColourOfTheNextStroke() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateNotePad.class).putExtra("strType", "graph");
        CreateNotePad editor = open(CreateNotePad.class, intent);
        editor.findViewById(R.id.btnChoseColor).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The colour button opens a ColorChooserDialog with the title CreateNotePad sets.
        assertTrue(dialog instanceof ColorChooserDialog);
        assertEquals("Choose Paint Color", shadowOf(dialog).getTitle());
        ArrayList<View> blue = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(blue, "Blue", View.FIND_VIEWS_WITH_TEXT);
        // The Blue button passes blue to the listener and dismisses the dialog.
        blue.get(0).performClick();
        assertFalse(dialog.isShowing());

        PaintView paintView = editor.findViewById(R.id.paintView);
        stroke(paintView, 100);
        // The next stroke is drawn in the picked colour.
        assertEquals(Color.BLUE, paintView.getmBitmap().getPixel(70, 100));
    }
}
