// Stands in for Google Maps' Polyline (play-services-maps): a plain line that nothing draws.
package com.google.android.gms.maps.model;

public final class Polyline {
}
