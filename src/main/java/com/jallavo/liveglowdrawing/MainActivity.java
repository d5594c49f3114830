/*
 * Stamps images onto a FrameLayout wherever a finger touches down or drags, and chooses them
 * through a NumberPicker shown in a dialog from the brush button. On every touch the picker's
 * value selects a BrushCycler, and that cycler's next value indexes the shared id table from
 * BrushAssets. A paired brush adds two ImageViews centred on the touch point, and a flower brush
 * adds one; sprites are only ever added, so newer ones cover older ones.
 */
package com.jallavo.liveglowdrawing;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.NumberPicker;

import androidx.appcompat.app.AppCompatActivity;

import com.jallavo.liveglowdrawing.a.BrushAssets;
import com.jallavo.liveglowdrawing.a.BrushCycler;
import com.jallavo.liveglowdrawing.a.BrushType;
import com.jallavo.liveglowdrawing.dialog.DialogProvider;

/**
 * Draws the sprites that the chosen brush's cycler picks wherever the canvas is touched.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Returns its first dialog on every later call, so the same picker is shown each time and
     * keeps its value between openings.
     */
    private final DialogProvider dialogProvider = new DialogProvider();

    private FrameLayout canvas;

    /**
     * Its value is the chosen brush, an index into BrushAssets.brushCyclers.
     */
    private NumberPicker picker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Later calls return this same array, as BrushAssetsTest checks, so draw reuses it.
        BrushAssets.getAllIds();

        picker = new NumberPicker(this);
        picker.setMinValue(0);
        // Bounding the value to the cycler count keeps the array index in draw valid; twelve
        // cyclers give 0 to 11.
        picker.setMaxValue(BrushAssets.brushCyclers.length - 1);

        canvas = findViewById(R.id.canvas);
        canvas.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                int action = event.getActionMasked();
                if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
                    draw(event.getX(), event.getY());
                }
                // Consuming ACTION_DOWN is what lets the view receive the gesture's later moves;
                // up and cancel events are consumed but draw nothing.
                return true;
            }
        });

        findViewById(R.id.brush_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogProvider.getOrCreateDialog(MainActivity.this, picker).show();
            }
        });
    }

    private void draw(float x, float y) {
        int brush = picker.getValue();
        BrushCycler cycler = BrushAssets.brushCyclers[brush];
        int value = cycler.nextValue();
        Integer[] ids = BrushAssets.getAllIds();
        // A paired brush lands on a base; its glow follows it and goes beneath.
        if (cycler.getBrushType() != BrushType.BRUSH_FLOWER) {
            // A paired cycler returns even values whose next index stays in its range: 40 from a
            // 4..41 range adds ids[41] first and ids[40] above it.
            addSprite(ids[value + 1], x, y);
        }
        addSprite(ids[value], x, y);
    }

    private void addSprite(int id, float x, float y) {
        ImageView sprite = new ImageView(this);
        sprite.setImageResource(id);
        // Centres the image on the touch point: a drawable 40 pixels wide touched at x 100 gets x
        // 80.
        sprite.setX(x - sprite.getDrawable().getIntrinsicWidth() / 2f);
        sprite.setY(y - sprite.getDrawable().getIntrinsicHeight() / 2f);
        canvas.addView(sprite, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
