/*
 * Checks that DialogProvider creates its dialog once and returns the same one on later calls even
 * when given a different view. It also checks that the dialog's positive button cancels it, so
 * cancel listeners run and the dialog closes.
 */
package com.jallavo.liveglowdrawing.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jallavo.liveglowdrawing.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class DialogProviderTest {

    @Test
    public void laterCallsReturnTheFirstDialogWhoseOkCancelsIt() {
        Activity activity = Robolectric.setupActivity(MainActivity.class);
        DialogProvider provider = new DialogProvider();
        AlertDialog dialog = provider.getOrCreateDialog(activity, new TextView(activity));
        // The second view is ignored, because the cached dialog is returned unchanged.
        assertSame(dialog, provider.getOrCreateDialog(activity, new TextView(activity)));

        AtomicBoolean cancelled = new AtomicBoolean();
        dialog.setOnCancelListener(d -> cancelled.set(true));
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The cancel and dismiss callbacks run as messages on the main looper, so it must be
        // drained before the assertions.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(cancelled.get());
        assertFalse(dialog.isShowing());
    }
}
