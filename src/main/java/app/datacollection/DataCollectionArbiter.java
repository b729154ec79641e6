/*
 * Works out once, at construction, whether automatic data collection starts enabled, and stores
 * the answer in dataCollectionEnabled. A value saved in the per-application preferences wins, then
 * the manifest meta-data entry, and otherwise collection is enabled. The callbacks publisher is
 * only stored here.
 */
package app.datacollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import app.events.EventPublisher;

public class DataCollectionArbiter {

  private static final String PREFS_COLLECTION_KEY = "firebase_data_collection_default_enabled";

  public final SharedPreferences preferences;
  public final Context context;
  public final EventPublisher callbacks;

  public boolean dataCollectionEnabled;

  public DataCollectionArbiter(Context context, String applicationId, EventPublisher callbacks) {
    // Use device protected storage on API 24 and above.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      // Device-protected storage can be read before the user unlocks the device, and it is a
      // separate preferences store from the default one.
      context = context.createDeviceProtectedStorageContext();
    }
    this.context = context;
    preferences =
        context.getSharedPreferences(
            "com.google.firebase.common.prefs:" + applicationId, Context.MODE_PRIVATE);
    this.callbacks = callbacks;
    dataCollectionEnabled = isAutomaticDataCollectionEnabled();
  }

  private boolean isAutomaticDataCollectionEnabled() {
    // Checked first so the manifest meta-data is consulted only when no value was ever saved.
    if (preferences.contains(PREFS_COLLECTION_KEY)) {
      return preferences.getBoolean(PREFS_COLLECTION_KEY, true);
    }

    try {
      PackageManager packageManager = context.getPackageManager();
      if (packageManager != null) {
        ApplicationInfo applicationInfo =
            packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        if (applicationInfo != null && applicationInfo.metaData != null) {
          if (applicationInfo.metaData.containsKey(PREFS_COLLECTION_KEY)) {
            return applicationInfo.metaData.getBoolean(PREFS_COLLECTION_KEY);
          }
        }
      }
    } catch (PackageManager.NameNotFoundException e) {

    }
    // Reached when neither source has the key, the package manager is null, or the package lookup
    // throws NameNotFoundException.
    return true;
  }
}
