/*
 * Drives MainActivity under Robolectric by dispatching touches straight to the canvas, then
 * opening the brush dialog and changing its picker. Each pair of children that a touch adds is
 * mapped back to its resource ids and matched against the id table, which checks both the draw
 * order and the chosen cycler's range.
 */
package com.jallavo.liveglowdrawing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;

import com.jallavo.liveglowdrawing.a.BrushAssets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final MainActivity main = Robolectric.setupActivity(MainActivity.class);

    private final ViewGroup canvas = main.findViewById(R.id.canvas);

    private void touch(int action, float x, float y) {
        // The arguments are downTime, eventTime, action, x, y and metaState, and the canvas's
        // touch listener sees only the action and coordinates.
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private int spriteId(int child) {
        // Maps a child's drawable back to the resource id it was inflated from.
        return shadowOf(((ImageView) canvas.getChildAt(child)).getDrawable()).getCreatedFromResId();
    }

    /** Each sprite pair from child on must be a glow then its base, from an even offset in min..max. */
    private void assertPairsFrom(int child, int min, int max) {
        Integer[] ids = BrushAssets.getAllIds();
        for (; child < canvas.getChildCount(); child += 2) {
            boolean found = false;
            // Tries each even offset i from min below max, and needs the first child of the pair
            // to hold ids[i + 1] and the second ids[i], the order in which draw adds them.
            for (int i = min; i < max; i += 2) {
                found |= ids[i] == spriteId(child + 1) && ids[i + 1] == spriteId(child);
            }
            assertTrue("pair at child " + child, found);
        }
    }

    @Test
    public void touchAndMoveDrawSpritesOfTheChosenBrush() {
        touch(MotionEvent.ACTION_DOWN, 100, 120);
        touch(MotionEvent.ACTION_MOVE, 140, 160);
        assertEquals(4, canvas.getChildCount());
        // Brush 0 spans offsets 0 to 3, so a pair starts at 0 or 2.
        assertPairsFrom(0, 0, 3);
        ImageView base = (ImageView) canvas.getChildAt(3);
        // Child 3 is the upper sprite of the move at x 140, and its x plus half its width gives
        // back the touch point.
        assertEquals(140, base.getX() + base.getDrawable().getIntrinsicWidth() / 2f, 0.5);

        main.findViewById(R.id.brush_button).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // AppCompat's AlertDialog puts the view given to it inside this frame, so child 0 is the
        // picker.
        ViewGroup custom = dialog.findViewById(androidx.appcompat.R.id.custom);
        ((NumberPicker) custom.getChildAt(0)).setValue(1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        touch(MotionEvent.ACTION_DOWN, 50, 50);
        assertEquals(6, canvas.getChildCount());
        // Two more children are added, and brush 1 spans 4 to 41, so its pairs start at even
        // offsets 4 to 40.
        assertPairsFrom(4, 4, 41);
    }
}
