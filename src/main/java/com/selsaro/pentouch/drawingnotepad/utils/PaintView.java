/*
 * A touch drawing surface: gestures build paths, and undo and redo move whole strokes between two
 * lists. Each stroke keeps the color, width and emboss or blur flag in force at touch-down, so
 * later setting changes leave earlier strokes alone. The static DEFAULT_COLOR and BRUSH_SIZE are
 * shared by all instances. The paper pattern is the view background, picked from a type string and
 * drawn beneath the transparent stroke bitmap.
 */
package com.selsaro.pentouch.drawingnotepad.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.graphics.MaskFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.google.gson.Gson;
import com.selsaro.pentouch.drawingnotepad.R;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Each stroke is kept as a FingerPath, and every draw replays all strokes into a cleared off-screen
 * bitmap. init must run before the first draw because onDraw uses mCanvas and mBitmap.
 */
public class PaintView extends View {
    public static final int DEFAULT_BG_COLOR = Color.WHITE;
    /**
     * Mutable and static: changeCanvasColor writes it, and init and startWritingOperation read it.
     */
    public static int DEFAULT_COLOR = Color.RED;

    //nib
    public static int BRUSH_SIZE = 20;

    /**
     * A move under 4 px on both axes is dropped. From (10,10), a move to (12,13) adds nothing,
     * while (15,11) has dx 5 and adds a curve.
     */
    private static final float TOUCH_TOLERANCE = 4;
    private boolean emboss;
    private boolean blur;
    private String nibOperation = "pencil";
    private int redoCounter = 0;

    //undo/redo
    private ArrayList<FingerPath> paths = new ArrayList<>();
    /**
     * doRedoOperation takes from the end, so strokes come back in reverse order of undoing.
     */
    private ArrayList<FingerPath> undonePaths = new ArrayList<>();
    private Bitmap mBitmap;

    //current color
    private int currentColor;
    private int backgroundColor = DEFAULT_BG_COLOR;
    private Context _context;
    private int strokeWidth;
    //canvas
    private Canvas mCanvas;
    private Paint mBitmapPaint = new Paint(Paint.DITHER_FLAG);

    //system Components
    private MaskFilter mEmboss;
    private MaskFilter mBlur;
    private Paint mPaint;
    private Path mPath;
    private float mX, mY;

    private String strType = "";
    private String TAG ="&&7";



    //Constructors
    public PaintView(Context context) {
        this(context, null);
    }

    public PaintView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        _context = context;
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setColor(DEFAULT_COLOR);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setXfermode(null);
        mPaint.setAlpha(0xff);
        // getmBitmap reads the drawing cache, so it must be on.
        setDrawingCacheEnabled(true);
        mEmboss = new EmbossMaskFilter(new float[]{1, 1, 1},
                0.4f, 6, 3.5f);
        mBlur = new BlurMaskFilter(5, BlurMaskFilter.Blur.NORMAL);

    }

    /**
     * The bitmap is sized to the display metrics, not the view. Color and width are reset from the
     * statics before the background is applied.
     */
    public void init(DisplayMetrics metrics, String strType) {
        int height = metrics.heightPixels;
        int width = metrics.widthPixels;
        this.strType = strType;

        mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        getResources();

        mCanvas = new Canvas(mBitmap);
        currentColor = DEFAULT_COLOR;
        strokeWidth = BRUSH_SIZE;
        onImageBGChanged();
    }

    public void normal() {
        emboss = false;
        blur = false;
    }

    public Bitmap getmBitmap() {
        return getDrawingCache();

    }

    public void emboss() {
        emboss = true;
        blur = false;
    }

    public void blur() {
        emboss = false;
        blur = true;
    }

    /**
     * undonePaths is kept, so redo can bring strokes back after a clear.
     */
    public void clear() {
        backgroundColor = DEFAULT_BG_COLOR;
        paths.clear();
        normal();
        invalidate();
    }

    @RequiresApi(api = 21)
    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();

        // Replayed onto an empty bitmap, so each stroke is painted once and removed ones go.
        mBitmap.eraseColor(Color.TRANSPARENT);

        for (FingerPath fp : paths) {
            mPaint.setColor(fp.color);
            mPaint.setStrokeWidth(fp.strokeWidth);
            // Reset first so a previous stroke's filter does not carry over; emboss wins if both
            // flags are set.
            mPaint.setMaskFilter(null);

            if (fp.emboss)
                mPaint.setMaskFilter(mEmboss);
            else if (fp.blur)
                mPaint.setMaskFilter(mBlur);

            mCanvas.drawPath(fp.path, mPaint);

        }
        // ARGB_8888 with erased pixels stays transparent, so the background drawable shows between
        // strokes.
        canvas.drawBitmap(mBitmap, 0, 0, mBitmapPaint);

        canvas.restore();
    }

    /**
     * Parses json into the given Type with a new Gson; callers cast the result.
     */
    public static Object fromJson(String json, Type typeOfT) {
        Gson gson = new Gson();
        return gson.fromJson(json, typeOfT);
    }

    /**
     * The stroke joins paths at touch-down, so it draws while the finger moves; touchMove and
     * touchUp extend the same Path object.
     */
    private void touchStart(float x, float y) {

        mPath = new Path();
        FingerPath fp = new FingerPath(currentColor, emboss, blur, strokeWidth, mPath);

        paths.add(fp);

        mPath.reset();
        mPath.moveTo(x, y);
        mX = x;
        mY = y;
    }

    private void touchMove(float x, float y) {
        float dx = Math.abs(x - mX);
        float dy = Math.abs(y - mY);

        if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
            // The last point is the control and the midpoint is the end. From (0,0) to (10,4), the
            // curve ends at (5,2).
            mPath.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2);
            mX = x;
            mY = y;
        }
    }

    /**
     * Extends the curve from the last midpoint to the last accepted point.
     */
    private void touchUp() {
        mPath.lineTo(mX, mY);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStart(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                touchMove(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                touchUp();
                invalidate();
                break;
        }

        // Returning true keeps the rest of the gesture's events coming here.
        return true;
    }

    //eraser operation
    public void setEraserOperation() {
        // Erasing draws white strokes, which cover the background pattern as well.
        nibOperation = "erase";
        mPaint.setColor(Color.WHITE);
        currentColor = Color.WHITE;
        strokeWidth = BRUSH_SIZE;
        invalidate();
    }

    /**
     * New strokes use currentColor, which becomes DEFAULT_COLOR here; each stroke in onDraw sets
     * mPaint's color itself.
     */
    public void startWritingOperation() {
        mPaint.setXfermode(null);
        nibOperation = "pencil";
        mPaint.setColor(currentColor);
        currentColor =DEFAULT_COLOR;
        strokeWidth = BRUSH_SIZE;
        invalidate();
    }

    public void doUndoOperation() {
        if (paths.size() > 0) {
            // undone strokes wait in undonePaths for redo
            undonePaths.add(paths.remove(paths.size() - 1));
            draw(mCanvas);
            invalidate();

        } else {
            Toast.makeText(_context, "No More Undo Operation", Toast.LENGTH_SHORT).show();
        }

    }

    public void doRedoOperation() {
        if (undonePaths.size() > 0) {
            paths.add(undonePaths.get(undonePaths.size() - 1));
            undonePaths.remove(undonePaths.size() - 1);
            invalidate();
            draw(mCanvas);
        } else {
            redoCounter = 1;
            Toast.makeText(_context, "No More Redo Operation", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Sets the color for strokes started from now on, and writes the shared static too.
     */
    public void changeCanvasColor(int color) {
        mPaint.setColor(color);
        DEFAULT_COLOR = color;
        currentColor = color;

    }

    public void onImageBGChanged() {
        Log.i("***", "onImageBGChanged: ");
        // An unmatched or empty strType leaves i at -1, so the background stays unchanged.
        // Matching is exact and case-sensitive.
        int i = -1;
        switch (strType) {
            case "dotedlines":
                i = 0;
                break;
            case "graph":
                i = 1;
                break;
            case "widelines":
                i = 2;
                break;
            case "todolist":
                i = 3;
                break;
            case "calender":
                i = 4;
                break;

        }



        switch (i) {
            case 0:
                Log.i(TAG, "onImageBGChanged: "+strType);
                setBackgroundResource(R.drawable.ic_dotted_line_bg);


                break;
            case 1:
                Log.i(TAG, "onImageBGChanged: "+strType);
                setBackgroundResource(R.drawable.ic_graph_bg_1);
                break;
            case 2:
                Log.i(TAG, "onImageBGChanged: "+strType);
                setBackgroundResource(R.drawable.ic_wide_line_bg);
                break;
            case 3:
                Log.i(TAG, "onImageBGChanged: "+strType);
                setBackgroundResource(R.drawable.ic_to_do_list_bg);
                break;
            case 4:
                Log.i(TAG, "onImageBGChanged: "+strType);
                setBackgroundResource(R.drawable.ic_calender_bg);
                break;


        }
    }
}
