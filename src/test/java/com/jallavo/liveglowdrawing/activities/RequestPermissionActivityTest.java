/*
 * Covers the three outcomes of RequestPermissionActivity's check on WRITE_EXTERNAL_STORAGE. If the
 * permission is already held, the activity starts MainActivity and finishes. If it is requested
 * and then granted, it shows the accept toast and starts MainActivity. If it is denied or the
 * answer is empty, it shows the deny toast, finishes and starts nothing. The test answers the
 * request itself by calling onRequestPermissionsResult, because Robolectric shows no system
 * dialog.
 */
package com.jallavo.liveglowdrawing.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import com.jallavo.liveglowdrawing.MainActivity;
import com.jallavo.liveglowdrawing.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RequestPermissionActivityTest {

    private static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    @Test
    public void launchWithPermissionHeldOpensMainAndFinishes() {
        // Granting before launch means the activity can skip the request entirely.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE);
        RequestPermissionActivity gate = Robolectric.setupActivity(RequestPermissionActivity.class);

        assertEquals(MainActivity.class.getName(),
                shadowOf(gate).getNextStartedActivity().getComponent().getClassName());
        assertTrue(gate.isFinishing());
    }

    /** Launches without the permission, checks its request and answers it. */
    private RequestPermissionActivity launchAndAnswer(int... grantResults) {
        RequestPermissionActivity gate = Robolectric.setupActivity(RequestPermissionActivity.class);
        ShadowActivity shadow = shadowOf(gate);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        // The answer below has to come back with this same request code.
        assertEquals(30, request.requestCode);
        assertArrayEquals(new String[]{WRITE}, request.requestedPermissions);
        // Drops anything started before the answer, so later checks see only what the answer
        // caused.
        shadow.clearNextStartedActivities();
        gate.onRequestPermissionsResult(30, request.requestedPermissions, grantResults);
        return gate;
    }

    @Test
    public void grantedAnswerShowsAcceptToastAndOpensMain() {
        RequestPermissionActivity gate = launchAndAnswer(PackageManager.PERMISSION_GRANTED);

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.permission_accept),
                ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(),
                shadowOf(gate).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deniedOrEmptyAnswerShowsDenyToastAndCloses() {
        String deny = RuntimeEnvironment.getApplication().getString(R.string.permission_deny);
        // The empty array is the result given when a request is interrupted, and it must be
        // treated like a denial.
        for (int[] answer : new int[][]{{PackageManager.PERMISSION_DENIED}, {}}) {
            RequestPermissionActivity gate = launchAndAnswer(answer);

            // Each loop pass builds a new gate, so the latest toast and started intent belong to
            // that pass.
            assertEquals(deny, ShadowToast.getTextOfLatestToast());
            assertTrue(gate.isFinishing());
            assertNull(shadowOf(gate).getNextStartedActivity());
        }
    }
}
