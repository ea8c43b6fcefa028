/*
 * Checks PaintView on a 200 by 200 view with native graphics rendering, reading the drawn bitmap
 * back at column 70, which every test stroke crosses. setUp makes red the pen colour and records
 * the untouched page colour. Tests compare against that colour to tell a removed stroke from a
 * drawn one.
 */
package com.selsaro.pentouch.drawingnotepad.utils;

import static com.selsaro.pentouch.drawingnotepad.TestNotes.stroke;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaintViewTest {
    private PaintView paintView;
    /** The page's colour where nothing is drawn. */
    private int page;

    @Before
    public void setUp() {
        paintView = new PaintView(RuntimeEnvironment.getApplication());
        paintView.init(RuntimeEnvironment.getApplication().getResources().getDisplayMetrics(), "dotedlines");
        // Measuring and laying out at exactly 200 by 200 gives the view its size, and the strokes
        // at y 50, 100 and 150 all fall inside it.
        paintView.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        paintView.layout(0, 0, 200, 200);
        paintView.changeCanvasColor(Color.RED);
        // Read before any stroke, so this is whatever the dotedlines page shows at (70, 100).
        page = pixel(100);
    }

    private int pixel(int y) {
        return paintView.getmBitmap().getPixel(70, y);
    }

    @Test
    public void undoRedoAndClearTakeAwayAndBringBackStrokes() {
        paintView.doUndoOperation();
        assertEquals("No More Undo Operation", ShadowToast.getTextOfLatestToast());
        stroke(paintView, 50);
        stroke(paintView, 150);
        // Undo takes back only the newest stroke, the one at 150. Redo restores it, and a second
        // redo finds nothing left.
        paintView.doUndoOperation();
        assertEquals(page, pixel(150));
        paintView.doRedoOperation();
        assertEquals(Color.RED, pixel(50));
        assertEquals(Color.RED, pixel(150));
        paintView.doRedoOperation();
        assertEquals("No More Redo Operation", ShadowToast.getTextOfLatestToast());

        // After 150 is undone, a new stroke is drawn at 100; undoing again removes only that one,
        // so 150 stays gone and 50 stays red.
        paintView.doUndoOperation();
        stroke(paintView, 100);
        paintView.doUndoOperation();
        assertEquals(Color.RED, pixel(50));
        assertEquals(page, pixel(100));
        assertEquals(page, pixel(150));
        // clear removes the remaining stroke too, leaving the bare page.
        paintView.clear();
        assertEquals(page, pixel(50));
    }

    @Test
    public void eraserDrawsWideWhiteAndPencilGoesBackToTheChosenColour() {
        paintView.changeCanvasColor(Color.BLUE);
        paintView.setEraserOperation();
        stroke(paintView, 50);
        // 8 pixels from the eraser line's centre is white and 12 pixels away shows the page, so
        // its half width lies between 8 and 12.
        assertEquals(Color.WHITE, pixel(58));
        assertEquals(page, pixel(62));
        // Blue was chosen before the eraser, and the pencil returns to it, not to red.
        paintView.startWritingOperation();
        stroke(paintView, 150);
        assertEquals(Color.BLUE, pixel(150));
    }

    @Test
    public void blurredStrokeStaysTheSameWhenRepainted() {
        paintView.blur();
        stroke(paintView, 50);
        // Row 62 lies at the soft edge of the blurred line. Reading the same value after two
        // repaints and a bitmap read shows the blur is not stacked again on each draw.
        int edge = pixel(62);
        paintView.invalidate();
        paintView.getmBitmap();
        paintView.invalidate();
        assertEquals(edge, pixel(62));
    }

    @Test
    public void fromJsonParsesWithGson() {
        // The JSON text [1,2] becomes an int array of the two elements.
        assertArrayEquals(new int[]{1, 2}, (int[]) PaintView.fromJson("[1,2]", int[].class));
    }
}
