/*
 * Makes sure storage write permission is held before MainActivity starts. onCreate either forwards
 * at once or asks the user, and onRequestPermissionsResult completes the flow: a grant forwards
 * and a denial closes the screen. Both forwarding and denial call finish, so this screen does not
 * remain behind MainActivity.
 */
package com.jallavo.liveglowdrawing.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.jallavo.liveglowdrawing.MainActivity;
import com.jallavo.liveglowdrawing.R;

public class RequestPermissionActivity extends AppCompatActivity {
    public static String logTag = "IMAGE_PROCESSING";

    private boolean permissionGranted = false;

    /**
     * Finishing here means pressing back from MainActivity does not return to this screen.
     */
    private void openMainActivity() {
        Intent intent = new Intent(RequestPermissionActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(logTag, "RequestPermissionActivity");

        // From API 23 this permission is granted at run time and must be checked here; older
        // versions grant it at install, so they forward directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //   Marshmallow + Permission APIs
            String permission = android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
            int grant = ContextCompat.checkSelfPermission(this, permission);
            if (grant != PackageManager.PERMISSION_GRANTED) {
                // Request code 30 must match the case in onRequestPermissionsResult; the answer
                // arrives there asynchronously, so onCreate does nothing more.
                ActivityCompat.requestPermissions(this,
                        new String[]{permission}, 30);
                Log.d(logTag, "Request permission");
            } else {
                openMainActivity();
            }
        } else {
            //   Pre-Marshmallow
            openMainActivity();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        permissionGranted = false;

        // A result for any other request code is ignored and leaves the activity open.
        switch (requestCode) {
            case 30:
                // An empty grantResults, which happens when the request is cancelled, counts as a
                // denial, as does any result other than PERMISSION_GRANTED for the single
                // permission requested.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.d(logTag, "Permission Granted");
                    Toast.makeText(this.getApplicationContext(),
                            getString(R.string.permission_accept),
                            Toast.LENGTH_SHORT).show();
                    openMainActivity();
                    permissionGranted = true;
                } else {
                    Log.d(logTag, "Permission Failed");
                    Toast.makeText(this.getApplicationContext(),
                            getString(R.string.permission_deny),
                            Toast.LENGTH_LONG).show();
                    permissionGranted = false;
                    // A denial closes the screen without opening MainActivity.
                    finish();
                }
                break;
        }
    }
}
