/*
 * Lets the user draw a new note on the page type named by the "strType" extra, then store it.
 * onCreate inflates the layout and wires every button to the one PaintView. The colour dialog,
 * eraser, pencil, undo and redo only change that view's state. Save turns the view's bitmap into
 * PNG bytes, writes them under a fresh id in one Realm transaction, and returns to MainActivity.
 * The Realm instance opened in initMemberAndListener serves the save path and stays open until
 * onDestroy closes it.
 */
package com.selsaro.pentouch.drawingnotepad.views;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.selsaro.pentouch.drawingnotepad.R;
import com.selsaro.pentouch.drawingnotepad.realmDbData.ImageData;
import com.selsaro.pentouch.drawingnotepad.utils.ColorChooserDialog;
import com.selsaro.pentouch.drawingnotepad.utils.PaintView;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Editor for a new note on the page chosen in SelectBackgroundScreen (the "strType" extra). Save
 * stores the drawing as a new ImageData record.
 */
public class CreateNotePad extends AppCompatActivity {
    private ImageButton btnRedo, btnUndo, btnChoseColor, btnRazer, btnBack, btnPencil, btnSave;
    private PaintView paintView;
    /**
     * Opened in initMemberAndListener, used only by saveImageToRealmDb, and closed in onDestroy.
     */
    private Realm mRealm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_note_pad);
        initMemberAndListener();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the getDefaultInstance call in initMemberAndListener; Realm instances are
        // counted and each one opened must be closed, so without this every editor opened would
        // leave one behind.
        mRealm.close();
        super.onDestroy();
    }

    private void initMemberAndListener() {
        // Works only after Realm.init, which DrawingNotepadApplication.onCreate runs when the app
        // starts.
        mRealm = Realm.getDefaultInstance();

        btnChoseColor = findViewById(R.id.btnChoseColor);
        btnRazer = findViewById(R.id.btnRazer);
        btnPencil = findViewById(R.id.btnPencil);
        btnRedo = findViewById(R.id.btnRedo);
        btnUndo = findViewById(R.id.btnUndo);
        btnSave = findViewById(R.id.btnSave);
        paintView = findViewById(R.id.paintView);
        btnBack = findViewById(R.id.btnBack);

        // The display metrics go with the page type to PaintView.init. This runs before any
        // listener is set, so every button acts on a view that is already set up.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        paintView.init(metrics, getIntent().getStringExtra("strType"));

        btnChoseColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ColorChooserDialog colorChooserDialog = new ColorChooserDialog(CreateNotePad.this);
                colorChooserDialog.setTitle("Choose Paint Color");
                colorChooserDialog.setColorListener(new ColorChooserDialog.ColorListener() {
                    @Override
                    public void OnColorClick(View v, int color) {
                        // Sets the colour of the strokes drawn after this point, as the editing
                        // test checks with blue; the dialog dismisses itself after this callback.
                        paintView.changeCanvasColor(color);
                    }
                });
                colorChooserDialog.show();
            }
        });
        btnRazer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(CreateNotePad.this, "Eraser", Toast.LENGTH_SHORT).show();
                // Later strokes become the eraser, which the PaintView test shows as a wide white
                // line; the pencil button switches back to the last chosen colour.
                paintView.setEraserOperation();
            }
        });
        btnPencil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(CreateNotePad.this, "Writer", Toast.LENGTH_SHORT).show();
                paintView.startWritingOperation();
            }
        });
        btnRedo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paintView.doRedoOperation();
            }
        });
        btnUndo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paintView.doUndoOperation();
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveImageToRealmDb();
            }
        });
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaves without saving.
                finish();
            }
        });
    }

    /**
     * The new record takes the id one above the highest stored one, so it never replaces a note.
     */
    private void saveImageToRealmDb() {
        Toast.makeText(this, "save", Toast.LENGTH_SHORT).show();
        // Formatted once and used as both name and date, so the two always match: eight digits, an
        // underscore, then six digits.
        String dateTime = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // Sorted from the highest Image_Id down, so element 0 holds the largest id. With ids 2, 7
        // and 5 stored it is 7 and the new note gets 8; an empty store gives 1.
        RealmResults<ImageData> stored = mRealm.where(ImageData.class).findAllSorted("Image_Id", Sort.DESCENDING);

        ImageData imageData = new ImageData();
        imageData.setImage_Id(stored.size() > 0 ? stored.get(0).getImage_Id() + 1 : 1);
        imageData.setImage_Name(dateTime);
        imageData.setImage_Date(dateTime);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // The whole view bitmap is stored as PNG, which is lossless, so the quality argument of
        // 100 has no effect.
        paintView.getmBitmap().compress(Bitmap.CompressFormat.PNG, 100, stream);
        imageData.setImage_Data(stream.toByteArray());

        // Realm accepts writes only inside a transaction; the commit makes the record visible to
        // the instance that the list screen opens next.
        mRealm.beginTransaction();
        mRealm.copyToRealmOrUpdate(imageData);
        mRealm.commitTransaction();
        // A fresh list screen is started and the editor finished, so the list shows the saved note
        // and Back from it does not reopen the editor.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
