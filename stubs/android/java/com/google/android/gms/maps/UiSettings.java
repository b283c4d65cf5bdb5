// Stands in for Google Maps' UiSettings (play-services-maps).
package com.google.android.gms.maps;

public final class UiSettings {
    public void setRotateGesturesEnabled(boolean enabled) {
    }
}
