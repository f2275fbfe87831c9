/*
 * Displays a map with a red walking route, a start marker and a tree-icon marker at the route's
 * end, plus four buttons that switch between normal, terrain, hybrid and satellite map types.
 * onCreate inflates the layout, makes this activity the click listener of all four buttons and
 * asks the map fragment for its map asynchronously. The map arrives later in onMapReady, which
 * stores it in mMap and draws the overlays. onClick reads mMap, so the buttons only act once that
 * callback has run.
 */
package com.ejemplo.perico.seguradetoro;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

public class Mapa1 extends FragmentActivity implements OnMapReadyCallback,
        View.OnClickListener {
    Button bhibrido;
    Button bmapa;
    Button bsatelite;
    Button bterreno;
    private GoogleMap mMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated first, because findViewById searches only the current
        // content view and a missing id would make the setOnClickListener calls below fail.
        setContentView(R.layout.activity_mapa);
        bmapa = (Button) findViewById(R.id.bmapa);
        bterreno = (Button) findViewById(R.id.bterreno);
        bhibrido = (Button) findViewById(R.id.bhibrido);
        bsatelite = (Button) findViewById(R.id.bsatelite);
        bmapa.setOnClickListener(this);
        bterreno.setOnClickListener(this);
        bhibrido.setOnClickListener(this);
        bsatelite.setOnClickListener(this);

        // Assumes the view with id map in this layout is a SupportMapFragment; getMapAsync passes
        // this activity as the callback, so onMapReady runs once the map is available.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    /**
     * mMap is assigned only in onMapReady, so a tap before then changes nothing. Views with any
     * other id fall through and change nothing.
     */
    public void onClick(View view) {
        if (this.mMap == null) {
            return;
        }
        // Each case returns after setting its type, so a matching tap applies just one map type.
        switch (view.getId()) {
            case R.id.bhibrido:
                this.mMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                return;
            case R.id.bmapa:
                this.mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                return;
            case R.id.bsatelite:
                this.mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                return;
            case R.id.bterreno:
                this.mMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
                return;
        }
    }

    /**
     * The route's first point matches the start marker and its last point matches the chestnut
     * marker, so moving either end means editing both. Line width is 7 pixels; the colour is red.
     */
    public void onMapReady(GoogleMap googleMap) {
        this.mMap = googleMap;

        // Walking route from the start point to the chestnut trees
        this.mMap.addPolyline(new PolylineOptions().add(new LatLng(40.223536, -5.947578), new LatLng(40.223581, -5.947338), new LatLng(40.223478, -5.947352), new LatLng(40.223306, -5.947535), new LatLng(40.222979, -5.947629), new LatLng(40.222676, -5.947368), new LatLng(40.223165, -5.946522), new LatLng(40.223166, -5.945556), new LatLng(40.223165, -5.945128), new LatLng(40.223099, -5.944639), new LatLng(40.222723, -5.943877), new LatLng(40.222582, -5.942771), new LatLng(40.222262, -5.941954), new LatLng(40.222169, -5.942022), new LatLng(40.222278, -5.942512), new LatLng(40.222117, -5.943404), new LatLng(40.22189, -5.942611), new LatLng(40.22106, -5.941985), new LatLng(40.221372, -5.940741), new LatLng(40.22071, -5.939371), new LatLng(40.22064, -5.938759), new LatLng(40.220021, -5.938189), new LatLng(40.219632, -5.937502), new LatLng(40.218892, -5.936836), new LatLng(40.218492, -5.936727)).width(7.0F).color(Color.RED));
        LatLng inicio = new LatLng(40.223536, -5.947578);
        this.mMap.addMarker(new MarkerOptions().position(inicio).title("Inicio de la ruta de los castaños"));
        // The camera target is the route's 13th of 25 vertices, at zoom 15; the 4000 ms animation
        // has no callback, so nothing waits for it to finish.
        this.mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(40.222262, -5.941954), 15.0F), 4000, null);
        this.mMap.addMarker(new MarkerOptions().position(new LatLng(40.218492, -5.936727)).title("Castaños").snippet("").icon(BitmapDescriptorFactory.fromResource(R.drawable.iarbol)));
    }
}
