package com.selsaro.pentouch.drawingnotepad.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Offers a few paint colours, each a button in its colour. A tap hands the colour to the listener
 * and closes the dialog.
 */
public class ColorChooserDialog extends Dialog {
    private static final String[] COLOR_NAMES = {"Black", "Red", "Green", "Blue", "Yellow"};
    private static final int[] COLORS = {Color.BLACK, Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};
    private ColorListener colorListener;

    public interface ColorListener {
        void OnColorClick(View v, int color);
    }

    public ColorChooserDialog(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < COLORS.length; i++) {
            final int color = COLORS[i];
            Button button = new Button(context);
            button.setText(COLOR_NAMES[i]);
            button.setBackgroundColor(color);
            // dark text on the light colours, white on the dark ones
            button.setTextColor(Color.green(color) > 128 ? Color.BLACK : Color.WHITE);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    colorListener.OnColorClick(view, color);
                    dismiss();
                }
            });
            layout.addView(button);
        }
        setContentView(layout);
    }

    public void setColorListener(ColorListener colorListener) {
        this.colorListener = colorListener;
    }
}
