/*
 * Shows the details of a finished trip: driver id, start and end addresses, times, durations,
 * distance, amount, a row per extra charge and a QR code of the trip GUID. onCreate reads a Trip
 * parcelable from the intent extras, fills the views, then asks the map fragment for its map
 * asynchronously. When onMapReady fires, it stores the map and drawRoute paints colour-coded route
 * segments plus start and end markers. Buttons switch the map and QR panels, print the invoice
 * when the Bluetooth check passes, and open a bottom dialog listing extra-charge edit history.
 * mMap is only set in onMapReady, so route drawing and camera moves depend on that callback having
 * run.
 */
package com.brarotec.taxidriver;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Constraints;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.card.MaterialCardView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.brarotec.kilometertaxi.CommonHelper;
import com.brarotec.kilometertaxi.core.BaseActivity;
import com.brarotec.kilometertaxi.remote.Trip;
import com.brarotec.kilometertaxi.remote.TripChargesDetail;
import com.brarotec.kilometertaxi.remote.TripDetail;
import com.brarotec.kilometertaxi.remote.dao.TmsExtraChargeEditHistory;
import com.brarotec.taxidriver.adapter.ExtraChargeEditHistoryAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import pl.droidsonroids.gif.GifImageView;

import retrofit2.Response;

/**
 * Activity that also acts as the map-ready callback, so the map fragment hands its GoogleMap back
 * to onMapReady here.
 */
public class TripDetailActivity extends BaseActivity implements
        OnMapReadyCallback {

    @Override
    protected void callbackPermission(boolean result, String permission, int requestCode) {

    }
    /**
     * Null until onMapReady stores the map; cameraUpdate checks for null, and drawRoute is only
     * called after the map has been stored.
     */
    private GoogleMap mMap;
    private List<Polyline> polyLines=null;
    Trip trip;
    /**
     * Built lazily on the first warning tap and reused afterwards, so its adapter keeps the
     * history list passed on that first call.
     */
    Dialog editHistoryDialog=null;

    TextView textViewDriverId,driverIdTextView,startAddressTextView,endAddressTextView
            ,startTimeTextView,endTimeTextView,travelTimeTextView,waitingTimeTextView
            ,totalKiloTextView,totalAmountTextView;

    ImageView btnViewMap,btnQrCode,ivQrCode,btnPrint,btnWarning;
    GifImageView btnHideMap,btnClose;
    CardView cardView;
    LinearLayout mapLayout;
    MaterialCardView cvQrCode;
    Guideline guideline2;
    ConstraintLayout extraChargeLayout;
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setFullScreen();
        hideActionBar();
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_trip_detail);

        textViewDriverId = findViewById(R.id.textViewDriverId);
        driverIdTextView = findViewById(R.id.driverIdTextView);
        startAddressTextView = findViewById(R.id.startAddressTextView);
        endAddressTextView = findViewById(R.id.endAddressTextView);
        startTimeTextView = findViewById(R.id.startTimeTextView);
        endTimeTextView = findViewById(R.id.endTimeTextView);
        travelTimeTextView = findViewById(R.id.travelTimeTextView);
        waitingTimeTextView = findViewById(R.id.waitingTimeTextView);
        totalKiloTextView = findViewById(R.id.totalKiloTextView);
        totalAmountTextView = findViewById(R.id.totalAmountTextView);
        btnViewMap = findViewById(R.id.btnViewMap);
        btnHideMap = findViewById(R.id.btnHideMap);
        cardView = findViewById(R.id.cardView);
        mapLayout = findViewById(R.id.mapLayout);
        cvQrCode = findViewById(R.id.cvQrCode);
        btnClose = findViewById(R.id.btnClose);
        btnQrCode = findViewById(R.id.btnQrCode);
        btnPrint = findViewById(R.id.btnPrint);
        ivQrCode = findViewById(R.id.ivQrCode);
        btnWarning = findViewById(R.id.btnWarning);
        extraChargeLayout = findViewById(R.id.extraChargeLayout);
        guideline2 = findViewById(R.id.guideline2);


        // The Trip is stored under its class's simple name; the extras bundle itself must be
        // present or this line throws.
        trip = getIntent().getExtras().getParcelable(Trip.class.getSimpleName());
        if(trip!=null)
        {
            // A non-empty group driver id takes priority over the plain driver id.
            if(CommonHelper.isNullOrEmpty(trip.getGroupDriverId()))
                driverIdTextView.setText(trip.getDriverId());
            else
                driverIdTextView.setText(trip.getGroupDriverId());
            // Start and end addresses come from the first and last recorded points, in the order
            // the list holds at this point.
            if(trip.getTripDetails().size()>0)
            {
                // Both address lookups finish before either view is set, so an exception from
                // either lookup leaves both address views unchanged.
                try {
                    LatLng startLatLng = trip.getTripDetails().get(0).getLatLng();
                    LatLng endLatLng = trip.getTripDetails()
                            .get(trip.getTripDetails().size() - 1)
                            .getLatLng();
                    String startAddress = CommonHelper.getAddress(this, startLatLng.latitude, startLatLng.longitude);
                    String endAddress = CommonHelper.getAddress(this, endLatLng.latitude, endLatLng.longitude);
                    startAddressTextView.setText(startAddress);
                    endAddressTextView.setText(endAddress);
                }
                catch (Exception e){}

            }
            startTimeTextView.setText(CommonHelper.getStringDateTime(trip.getTripStartTime()));
            endTimeTextView.setText(CommonHelper.getStringDateTime(trip.getTripEndTime()));
            // Total minutes split into hours and remainder, e.g. 135 minutes gives 2 and 15, shown
            // as "02:15".
            int travelMinute=CommonHelper.getDiffMinutes(trip.getTripStartTime(),trip.getTripEndTime());
            int hours =  travelMinute/ 60; //since both are ints, you get an int
            int minutes =travelMinute% 60;
            this.travelTimeTextView.setText(String.format("%02d:%02d", hours, minutes));
            // Waiting time uses the same split, e.g. 75 waiting minutes shows as "01:15".
            int waitingHours =  trip.getWaitingMinute()/ 60; //since both are ints, you get an int
            int waitingMinutes =trip.getWaitingMinute()% 60;
            this.waitingTimeTextView.setText(String.format("%02d:%02d", waitingHours, waitingMinutes));
            totalKiloTextView.setText(CommonHelper.getCurrencyFormatString(trip.getTotalKm()));
            totalAmountTextView.setText(CommonHelper.getNumberFormatString(trip.getTotalAmount()));
            // Runs after the views are bound, because the row builders read the layout params of
            // driverIdTextView and textViewDriverId.
            fillExtraCharge();
            generateQrCode(trip.getTripGuid());
            // The warning button only appears when the trip has edit history to show.
            if(trip.getExtraChargeEditHistories().isEmpty())
            {
                btnWarning.setVisibility(View.GONE);
            }
            else
            {
                btnWarning.setVisibility(View.VISIBLE);
            }

        }

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // The map arrives later through onMapReady, which is where the route gets drawn.
        mapFragment.getMapAsync(this);



        // Showing the map also hides the QR card, so the two panels are not shown together from
        // this button.
        btnViewMap.setOnClickListener(view->{
            cvQrCode.setVisibility(View.GONE);
            mapLayout.setVisibility(View.VISIBLE);
        });

        btnHideMap.setOnClickListener(view -> {
            mapLayout.setVisibility(View.GONE);
        });

        btnQrCode.setOnClickListener(view->{
            cvQrCode.setVisibility(View.VISIBLE);
        });

        btnClose.setOnClickListener(view->{
            cvQrCode.setVisibility(View.GONE);
        });

        // The invoice is printed only when checkBluetooth returns true; otherwise the tap does
        // nothing.
        btnPrint.setOnClickListener(view->{
            if (checkBluetooth()){
                PrintActivity printActivity=new PrintActivity(trip,this);
                printActivity.PrintInvoice();
            }
        });

        btnWarning.setOnClickListener(view->{
            showEditHistoryDialog(trip.getExtraChargeEditHistories());
        });

    }

    /**
     * Adds one value view and one label view per extra charge to extraChargeLayout, after sorting
     * the charges in place by their natural order. Each row hangs below the previous row's value
     * view. For example, with two charges, the first value is pinned to the top of the layout, and
     * the second value sits below the first value.
     */
    void fillExtraCharge() {
        List<TripChargesDetail> tripChargesDetails = trip.getTripChargesDetails();
        Collections.sort(tripChargesDetails);
        View v = extraChargeLayout;
        for (TripChargesDetail tripChargesDetail :
                tripChargesDetails) {
                // v is reassigned to the new value view so that the next charge's row is anchored
                // under it.
                v = getValueTextView(v.getId(), tripChargesDetail.getAmount());
                TextView label = getLabelTextView(v.getId(), tripChargesDetail.getName());
                extraChargeLayout.addView(v);
                extraChargeLayout.addView(label);
        }
    }

    /**
     * Builds a right-aligned amount view. When the anchor id is the container itself, the view is
     * pinned to the container's top; otherwise it is placed below the anchor view.
     */
    TextView getValueTextView(int topToBottomOf, double number) {
        TextView valueTextView = new TextView(this);
        int id = View.generateViewId();
        valueTextView.setId(id);
        valueTextView.setText(CommonHelper.getNumberFormatString(number));
        ConstraintLayout.LayoutParams layoutParams = new Constraints.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.endToEnd = extraChargeLayout.getId();
        if(extraChargeLayout.getId()==topToBottomOf)
            layoutParams.topToTop=topToBottomOf;
        else
            layoutParams.topToBottom = topToBottomOf;
        // The top and end margins copy driverIdTextView's start margin, which assumes that view
        // sits in a ConstraintLayout.
        int margin = ((ConstraintLayout.LayoutParams) driverIdTextView.getLayoutParams()).getMarginStart();
        layoutParams.setMargins(0, margin, margin, 0);
        valueTextView.setLayoutParams(layoutParams);
        return valueTextView;
    }

    /**
     * Builds a left-aligned name view. Its top and bottom are both constrained to the given view,
     * which centres it vertically against that row's amount.
     */
    TextView getLabelTextView(int topToTop, String text) {
        TextView txtLabel = new TextView(this);
        int id = View.generateViewId();
        txtLabel.setId(id);
        txtLabel.setText(text);
        ConstraintLayout.LayoutParams labelLayoutParams = new Constraints.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        labelLayoutParams.startToStart = extraChargeLayout.getId();
        labelLayoutParams.topToTop = topToTop;
        labelLayoutParams.bottomToBottom = topToTop;
        // The start margin is taken from textViewDriverId so the labels line up with that view.
        int labelMargin = ((ConstraintLayout.LayoutParams) textViewDriverId.getLayoutParams()).getMarginStart();
        labelLayoutParams.setMarginStart(labelMargin);
        txtLabel.setLayoutParams(labelLayoutParams);
        return txtLabel;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.trip_detail_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar home button closes the screen; other items go to the superclass.
        if(item.getItemId()==android.R.id.home)
        {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Draws the route as polylines whose colour changes with each point's state. Waiting points
     * are yellow, even if they are also paused; paused points are blue; all other points are
     * black.
     */
    void drawRoute() {
        try {

            // Without this return, an empty list would fail at latLngs.get(0) below.
            if (trip.getTripDetails().size() < 1)
                return;
            List<TripDetail> tripDetails = trip.getTripDetails();
            // Sorts the trip's detail list in place by TripDetail's natural order before drawing.
            Collections.sort(tripDetails);
            List<LatLng> latLngs = new ArrayList<>();
            // 0 marks that no segment has been started yet, so the first point sets the colour.
            int color = 0;
            int black = getResources().getColor(com.kilometertaxi.service.R.color.black);
            int blue = getResources().getColor(com.kilometertaxi.service.R.color.blue);
            int yellow = getResources().getColor(com.kilometertaxi.service.R.color.yellow);
            List<LatLng> points = new ArrayList<>();
            for (TripDetail tripDetail : tripDetails) {
                int c;
                if (tripDetail.isWaiting()) {
                    c = yellow;
                } else {
                    if (tripDetail.isTripPause()) {
                        c = blue;
                    } else {
                        c = black;
                    }
                }

                // Example trace for states black, black, yellow, yellow, black over points p1 to
                // p5. The black segment covers p1 to p3. The yellow segment covers p3 to p5. The
                // last black segment holds only p5. Sharing the boundary point keeps the drawn
                // line continuous.
                if (color == 0 || color == c) {
                    color = c;

                    points.add(tripDetail.getLatLng());
                    latLngs.add(tripDetail.getLatLng());
                } else {
                    // close the current segment at this point and start a new one in the new color
                    points.add(tripDetail.getLatLng());
                    PolylineOptions polylineOptions = new PolylineOptions();
                    polylineOptions.addAll(points);
                    polylineOptions.width(15);
                    polylineOptions.color(color);
                    mMap.addPolyline(polylineOptions);
                    color = c;
                    points.clear();
                    points.add(tripDetail.getLatLng());
                    latLngs.add(tripDetail.getLatLng());

                }

            }
            // After the loop, the last open segment is drawn, since only a colour change draws a
            // segment inside the loop.
            PolylineOptions polylineOptions = new PolylineOptions();
            polylineOptions.addAll(points);
            polylineOptions.width(15);
            polylineOptions.color(color);
            mMap.addPolyline(polylineOptions);
            // latLngs holds each point exactly once, so its first and last entries give the start
            // and end markers.
            int pointCount = latLngs.size();
            LatLng startLatLng = latLngs.get(0);
            LatLng destLatLng = latLngs.get(pointCount - 1);
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(startLatLng);
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.blue_marker));
            markerOptions.anchor(0.5f, 0.5f);
            mMap.addMarker(markerOptions);
            markerOptions = new MarkerOptions();
            markerOptions.position(destLatLng);
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.green_car));
            markerOptions.anchor(0.5f, 0.5f);
            mMap.addMarker(markerOptions);
            // The camera is fitted to the start and end points only, not to every point on the
            // route.
            cameraUpdate(startLatLng, destLatLng);

        }
        catch (Exception ex){
            // Any failure while drawing is shown as a long toast with the exception message.
            showLongToast(ex.getMessage());
        }
    }



    /**
     * Builds bounds around every given point and animates the camera to fit them, with zero
     * padding. It does nothing if no points are given or the map is not ready yet.
     */
    void cameraUpdate(LatLng... latLngs) {
        if (latLngs.length > 0) {
            if (mMap != null) {
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                for (LatLng point :
                        latLngs) {
                    builder.include(point);
                }
                LatLngBounds bounds = builder.build();
                int areaSize = 400;// width and height in pixels of the area the bounds are fitted into
                CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, areaSize, areaSize, 0);
                mMap.animateCamera(cu);
            }
        }

    }
    /**
     * Manipulates the map once available.
     * This callback is triggered when the map is ready to be used.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The map must be stored before drawRoute runs, because drawRoute adds its polylines and
        // markers through mMap.
        mMap = googleMap;

        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);


        drawRoute();
    }

    /**
     * Encodes the GUID's string form as a 200 by 200 QR bit matrix and converts it to a bitmap for
     * ivQrCode. Any exception, including one from a null uuid, becomes a long toast.
     */
    void generateQrCode(UUID uuid) {
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        try {
            BitMatrix bitMatrix = multiFormatWriter.encode(uuid.toString(), BarcodeFormat.QR_CODE, 200, 200);
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            Bitmap bitmap = barcodeEncoder.createBitmap(bitMatrix);
            ivQrCode.setImageBitmap(bitmap);
        } catch (Exception ex) {
            showLongToast(ex.getMessage());
        }
    }

    /**
     * Shows the edit history in a bottom dialog; an empty list returns without showing anything.
     */
    void showEditHistoryDialog(List<TmsExtraChargeEditHistory> editHistories)
    {
        if(editHistories.size()==0)
            return;
        // The dialog, layout manager and adapter are only set up on the first call; later calls
        // just show the same dialog again.
        if(editHistoryDialog==null) {
            editHistoryDialog = new Dialog(this);
            editHistoryDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            editHistoryDialog.setContentView(R.layout.extra_charge_edit_history_layout);
            recyclerView=editHistoryDialog.findViewById(R.id.recyclerView);
            // A span count of 1 gives a single-column list.
            GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
            recyclerView.setLayoutManager(layoutManager);
            ExtraChargeEditHistoryAdapter adapter = new ExtraChargeEditHistoryAdapter(editHistories,this);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            // The window spans the full width with a transparent background, uses the
            // DialogAnimation style for its window animations, and anchors to the bottom of the
            // screen.
            editHistoryDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            editHistoryDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            editHistoryDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            editHistoryDialog.getWindow().setGravity(Gravity.BOTTOM);

        }
        editHistoryDialog.show();


    }



    @Override
    public void apiResult(int requestId, Response result) throws Exception {

    }

    @Override
    public void onSuccess(int requestId, Object result) {

    }


}
