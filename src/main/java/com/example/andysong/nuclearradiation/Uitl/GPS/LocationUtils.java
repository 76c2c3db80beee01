/*
 * Gives the device's last known location, from GPS or else the network provider, through one
 * shared instance that holds the system LocationManager.
 */
package com.example.andysong.nuclearradiation.Uitl.GPS;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * The last known location, from GPS or else the network provider.
 */
public class LocationUtils {
    private static LocationUtils instance;
    private final LocationManager locationManager;

    private LocationUtils(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * The first caller's context creates the instance; contexts passed on later calls are ignored.
     */
    public static LocationUtils getInstance(Context context) {
        if (instance == null) {
            instance = new LocationUtils(context);
        }
        return instance;
    }

    @SuppressLint("MissingPermission")
    public Location showLocation() {
        try {
            // The result is null when neither provider has a fix, or when location permission is
            // missing and a SecurityException is thrown.
            Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            return location != null ? location : locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException e) {
            return null;
        }
    }
}
