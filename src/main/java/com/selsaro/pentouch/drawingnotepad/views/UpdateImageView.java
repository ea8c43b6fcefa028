/*
 * Edits a stored drawing and writes it back to the Realm database. Setup builds an unmanaged
 * ImageData from the intent extras (id, bytes, date, name). It shows the stored bytes as a
 * background bitmap, gives the same bytes to the paint view, and ties each toolbar button to a
 * paint-view operation. Saving stamps the current time, replaces the bytes with a PNG of the paint
 * view's bitmap, upserts the record and returns to MainActivity. The Realm instance opened during
 * setup is shared with the save path and closed in onDestroy.
 */
package com.selsaro.pentouch.drawingnotepad.views;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.selsaro.pentouch.drawingnotepad.R;
import com.selsaro.pentouch.drawingnotepad.realmDbData.ImageData;
import com.selsaro.pentouch.drawingnotepad.utils.ColorChooserDialog;
import com.selsaro.pentouch.drawingnotepad.utils.UpdatePaintView;

import io.realm.Realm;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class UpdateImageView extends AppCompatActivity {
    private ImageButton btnRedo, btnUndo, btnChoseColor, btnRazer, btnBack, btnPencil, btnSave;
    private UpdatePaintView updatePaintView;
    private ImageView viewBackground;
    private Realm mRealm;
    /**
     * Plain, unmanaged object, so its setters need no transaction; only the copy made on save is
     * stored.
     */
    private ImageData imageData = null;
    private int imageId = 0;
    private String TAG = "&&&";
    private AdView mAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_image_view);
        initMemberAndListener();
    }
    /**
     * The banner shows only after an ad loads and is removed from the layout when loading fails.
     */
    private void loadBannerAd() {
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                mAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                mAdView.setVisibility(View.GONE);
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when when the user is about to return
                // to the app after tapping on an ad.
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Balances the getDefaultInstance call made during setup; without it the Realm instance
        // stays open after the screen is gone.
        mRealm.close();
        super.onDestroy();
    }

    private void initMemberAndListener() {

        // Opened first so the save handler always has an open instance.
        mRealm = Realm.getDefaultInstance();
        loadBannerAd();

        // Falls back to 0 when the extra is missing, so a save would then write under id 0.
        imageId = getIntent().getIntExtra("imageId", 0);
        // Must not be null, because the decode below reads bytes.length.
        byte[] bytes = getIntent().getByteArrayExtra("imageData");
        String dateTime = getIntent().getStringExtra("imageDate");
        String name = getIntent().getStringExtra("imageName");

        imageData = new ImageData();
        imageData.setImage_Date(dateTime);
        imageData.setImage_Name(name);
        imageData.setImage_Id(imageId);
        imageData.setImage_Data(bytes);

        viewBackground = findViewById(R.id.viewBackground);
        btnChoseColor = findViewById(R.id.btnChoseColor);
        btnRazer = findViewById(R.id.btnRazer);
        btnPencil = findViewById(R.id.btnPencil);
        btnRedo = findViewById(R.id.btnRedo);
        btnUndo = findViewById(R.id.btnUndo);
        btnSave = findViewById(R.id.btnSave);
        updatePaintView = findViewById(R.id.paintView);
        btnBack = findViewById(R.id.btnBack);

        // decodeByteArray returns null for bytes that are not a decodable image, leaving the
        // background empty.
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        viewBackground.setImageBitmap(bitmap);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Runs before any listener is attached, so every button acts on a paint view that already
        // has the screen metrics and the original bytes.
        updatePaintView.init(metrics, bytes);

        btnChoseColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openColorPickerDialog();
            }
        });

        btnRazer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(UpdateImageView.this, "Eraser", Toast.LENGTH_SHORT).show();
                updatePaintView.setEraserOperation();
            }
        });
        btnPencil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(UpdateImageView.this, "Writer", Toast.LENGTH_SHORT).show();
                updatePaintView.startWritingOperation();
            }
        });

        btnRedo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updatePaintView.doRedoOperation();
            }
        });
        btnUndo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updatePaintView.doUndoOperation();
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
                finish();
            }
        });
    }

    private void saveImageToRealmDb() {
        Toast.makeText(this, "save", Toast.LENGTH_SHORT).show();
        // Only the date and the bytes change; the id and name from the intent are kept, so the
        // save targets the same record.
        imageData.setImage_Date(getCurrentDateTime());
        imageData.setImage_Data(convertBitmapToByteArray());

        // Realm writes must run inside a transaction. copyToRealmOrUpdate updates the row with the
        // same primary key or inserts a new one.
        mRealm.beginTransaction();
        mRealm.copyToRealmOrUpdate(imageData);
        mRealm.commitTransaction();
        // Runs only after the commit, so the list screen opened next can read the saved drawing.
        moveToListScreen();
    }

    private byte[] convertBitmapToByteArray() {
        Bitmap bitmap = updatePaintView.getmBitmap();
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so Android ignores the quality argument of 100.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return stream.toByteArray();
    }

    private void moveToListScreen(){
        // A new MainActivity is started and this one finished, so Back does not return to the
        // editor.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }




    private String getCurrentDateTime() {
        // The format is a four-digit year, month, day, an underscore, then 24-hour hours, minutes
        // and seconds, using the default time zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat( "yyyyMMdd_HHmmss");
        return dateFormat.format(new Date());
    }
    private void openColorPickerDialog() {
        ColorChooserDialog colorChooserDialog = new ColorChooserDialog(this);
        colorChooserDialog.setTitle("Choose Paint Color");
        colorChooserDialog.setColorListener(new ColorChooserDialog.ColorListener() {
            @Override
            public void OnColorClick(View v, int color) {
                // The chosen color goes straight to the paint view; nothing is stored in this
                // activity.
                updatePaintView.changeCanvasColor(color);
            }
        });
        colorChooserDialog.show();
    }
}
