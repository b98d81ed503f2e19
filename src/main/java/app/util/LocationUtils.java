/*
 * Reads the last cached network-provider location through LocationManager without asking for a
 * fresh fix.
 */
package app.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

/**
 * a utils of location
 */

public class LocationUtils {


    /**
     * get {@link LocationManager} instance.
     *
     * @param context needs context.
     */
    public static LocationManager getLocationManager(@NonNull Context context) {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }


    /**
     * get last knowed location.
     *
     * @param context needs context.
     */
    public static Location getLastLocation(Context context) {
        Location location = null;
        LocationManager locationManager = getLocationManager(context);
        // Only coarse-location permission is checked; without it the method returns null.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return location;
        }
        // Uses the network provider alone, so a disabled provider or no cached fix gives null.
        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        return location;
    }


}
