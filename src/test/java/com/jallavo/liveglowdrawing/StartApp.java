/*
 * Acts as a host for the app: it finds the launcher activity from the package manager's launch
 * intent and runs it through setup. Any permission request is answered as granted unless
 * -Dgrant=no is given, and the activity's toast and next start are printed. It then builds
 * MainActivity from that intent and renders its decor view into a bitmap. NATIVE graphics mode is
 * needed so that drawing produces real pixels for the PNG.
 */
package com.jallavo.liveglowdrawing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric, its host here, and plays the launcher's and the user's part:
 * mvn test -Dtest=StartApp [-Dgrant=no]. Prints the toast and what opens, and saves the main
 * screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.jallavo.liveglowdrawing");
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        // setup takes the activity through create, start and resume, so any permission request or
        // redirect has already happened.
        Activity gate = Robolectric.buildActivity(launcher, launch).setup().get();
        ShadowActivity shadow = shadowOf(gate);

        // Null when the gate asked for nothing, for instance when the permission was granted at
        // launch.
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        if (request != null) {
            // With the property unset, getProperty returns null, so the permission is granted.
            boolean granted = !"no".equals(System.getProperty("grant"));
            System.out.println("Permission asked: " + String.join(", ", request.requestedPermissions));
            // The system's permission dialog, which this host answers in its place.
            shadow.clearNextStartedActivities();
            if (granted) {
                // Granting on the application shadow makes later permission checks pass, as they
                // would after a real grant.
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
            }
            gate.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[]{granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        }
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }

        // After the clear, this is only an activity started in answer to the permission result, or
        // one started at launch when no request was made.
        Intent next = shadow.getNextStartedActivity();
        if (next == null) {
            // A null start with a finishing gate means the app closed itself, as it does after a
            // denial.
            System.out.println(gate.isFinishing() ? "The app closed" : "No activity opened");
            return;
        }
        System.out.println("Opens " + next.getComponent().getClassName());
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        View screen = main.getWindow().getDecorView();
        // The decor view already has its size from the layout pass in setup.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/screen.png");
    }
}
