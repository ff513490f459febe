/*
 * Makes sure phone-state and external-storage permissions are granted before mainactivity opens.
 * onCreate checks both permissions and asks for any missing ones; if the system says a reason
 * should be shown, it first shows a snackbar whose button makes the request.
 * onRequestPermissionsResult handles the answer. When access is refused, a snackbar leads to the
 * app's system settings page, and onResume checks again on return. Each path ends in
 * proceedIfGranted, which moves on only when both flags are true.
 */
package ace.astrosoft_english_;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

public class permissionactivity extends Activity {
    public boolean storageGranted;
    public boolean phoneStateGranted;

    /**
     * Request codes that tell apart a request made from the rationale snackbar and one made
     * directly.
     */
    private final int enableRequestCode=1;
    private final int initialRequestCode=2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
this.setContentView(R.layout.activity_permission);

        phoneStateGranted=ContextCompat
                .checkSelfPermission(getApplicationContext(),Manifest.permission
                        .READ_PHONE_STATE)
                ==PackageManager.PERMISSION_GRANTED;
    storageGranted=ContextCompat
                .checkSelfPermission(getApplicationContext(),Manifest.permission
                        .WRITE_EXTERNAL_STORAGE)
                ==PackageManager.PERMISSION_GRANTED;

        if (!(phoneStateGranted&&storageGranted)){
   // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is −1, so the sum equals GRANTED only when both
   // permissions are held.
   if(ContextCompat.checkSelfPermission(this, Manifest.permission
            .WRITE_EXTERNAL_STORAGE)+ContextCompat.checkSelfPermission(this, Manifest.permission
            .READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
       // Should we show an explanation?

       if (ActivityCompat.shouldShowRequestPermissionRationale(this,
               Manifest.permission.WRITE_EXTERNAL_STORAGE)
               ||
               ActivityCompat.shouldShowRequestPermissionRationale(this,
                       Manifest.permission.READ_PHONE_STATE)) {

Snackbar.make(findViewById(android.R.id.content), "Please Grant Permissions",
        Snackbar.LENGTH_INDEFINITE).setAction("ENABLE", new View.OnClickListener() {
    @Override
    public void onClick(View v) {
ActivityCompat.requestPermissions(permissionactivity.this,
new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_PHONE_STATE}, enableRequestCode);
    }
}).show();

       } else {

           // No explanation needed, we can request the permission.

           ActivityCompat.requestPermissions(this,
                   new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                           Manifest.permission.READ_PHONE_STATE},
                           initialRequestCode);

       }
   }



            // requestPermissions returns before the user answers, so these re-reads show the state
            // at this moment. The answer itself arrives in onRequestPermissionsResult.
            phoneStateGranted=ContextCompat
                    .checkSelfPermission(getApplicationContext(),Manifest.permission
                            .READ_PHONE_STATE)
                    ==PackageManager.PERMISSION_GRANTED;
            storageGranted=ContextCompat
                    .checkSelfPermission(getApplicationContext(),Manifest.permission
                            .WRITE_EXTERNAL_STORAGE)
                    ==PackageManager.PERMISSION_GRANTED;

        }
proceedIfGranted();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
// If request is cancelled, the result arrays are empty.

        if (requestCode==enableRequestCode || requestCode==initialRequestCode) {

            // Results follow the order of the requested array: index 0 is storage and index 1 is
            // phone state, and both must be granted.
            if((grantResults.length > 0) &&
                    (grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    && (grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
                phoneStateGranted=true;
                storageGranted=true;
               proceedIfGranted();


            } else {


Snackbar.make(
        findViewById(android.R.id.content), "Enable Permissions from settings",
        Snackbar.LENGTH_INDEFINITE)
        .setAction("ENABLE", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens this app's system details page in a new task that stays out of history and
                // recents, so permissions can be switched on by hand.
                Intent intent = new Intent();
                intent.setAction(Settings
                        .ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData
                        (Uri.parse("package:" + getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent
                        .FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent
                        .FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(intent);
            }
        }).show();

            }
        } else{
            // Any other request code goes straight to the grant check with the current flags.
            proceedIfGranted();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!(phoneStateGranted && storageGranted)) {
            // permissions granted in the app settings while this screen waited
            phoneStateGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                    == PackageManager.PERMISSION_GRANTED;
            storageGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED;
            proceedIfGranted();
        }
    }

    /**
     * Opens mainactivity with notification value 99, then closes this screen so back does not
     * return to it.
     */
    public void proceedIfGranted() {
        if(phoneStateGranted&&storageGranted){
            Intent intent = new Intent(this, mainactivity.class);
            intent.putExtra("notification", 99);
            startActivityForResult(intent, 100);
            finish();
        }
    }
}
