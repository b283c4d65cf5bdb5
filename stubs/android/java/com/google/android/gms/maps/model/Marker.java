// Stands in for Google Maps' Marker (play-services-maps): keeps position, icon, tag, rotation and visibility.
package com.google.android.gms.maps.model;

public final class Marker {
    private LatLng position;
    private BitmapDescriptor icon;
    private float rotation;
    private Object tag;
    private boolean visible = true;

    public Marker(MarkerOptions options) {
        if (options.position == null) throw new IllegalArgumentException("no position");
        position = options.position;
        icon = options.icon;
        rotation = options.rotation;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        if (position == null) throw new IllegalArgumentException("no position");
        this.position = position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * Does nothing here, while the Maps SDK shows the marker's info window.
     */
    public void showInfoWindow() {
    }
}
