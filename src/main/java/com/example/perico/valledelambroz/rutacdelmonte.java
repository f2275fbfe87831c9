/*
 * Shows a set of walking routes on a Google Map with a pin and a picture for each point of
 * interest, and lets the user switch the map type and choose how a pin's info window looks.
 * onCreate wires the buttons and the radio group and hands the map fragment to
 * OnMapAndViewReadyListener. When onMapReady runs, it draws five red routes through newRoute,
 * which keeps each route in mRoutes, and adds fifteen markers. It then registers this activity for
 * marker and info-window events, moves the camera and asks for location permission. Every map
 * action checks mMap first, because mMap stays null until onMapReady. onResetMap redraws from
 * mRoutes and addMarkersToMap, and CustomInfoWindowAdapter picks each marker's picture by
 * comparing it with the marker fields.
 */
package com.example.perico.valledelambroz;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.ejemplo.perico.seguradetoro.OnMapAndViewReadyListener;
import com.ejemplo.perico.seguradetoro.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * This shows how to place a marker on a map.
 */

public class rutacdelmonte extends AppCompatActivity
        implements
        View.OnClickListener,
        OnMapReadyCallback,
        GoogleMap.OnMarkerClickListener,
        GoogleMap.OnInfoWindowClickListener,
        GoogleMap.OnMarkerDragListener,
        GoogleMap.OnInfoWindowLongClickListener,
        GoogleMap.OnInfoWindowCloseListener,
        OnMapAndViewReadyListener.OnGlobalLayoutAndMapReadyListener {

    /**
     * Fixed positions used by addMarkersToMap. Each start and end pair matches the first and last
     * vertex of one of the routes in onMapReady, but the routes repeat the numbers as literals
     * instead of using these constants.
     */
    private static final LatLng INICIOGANCHA = new LatLng(40.201473, -5.954978);
    private static final LatLng FINALGANCHA = new LatLng(40.202620, -5.953891);

    /**
     * Three end points sit close together here: FINALLMADRIGALA gets the lagar pin, and the other
     * two get the two tomb pins. The second route ends on FINALLMADRIGALA1's coordinates, not on
     * FINALLMADRIGALA.
     */
    private static final LatLng INICIOLMADRIGALA = new LatLng(40.204142, -5.964253);
    private static final LatLng FINALLMADRIGALA = new LatLng(40.202322, -5.973845);
    private static final LatLng FINALLMADRIGALA1 = new LatLng(40.20215, -5.973614);
    private static final LatLng FINALLMADRIGALA2 = new LatLng(40.202215, -5.973886);

    /**
     * The first route in onMapReady runs between these two points. It is the longest route, at 82
     * vertices.
     */
    private static final LatLng INICIOTORTUGA = new LatLng(40.199637, -5.955366);
    private static final LatLng FINALTORTUGA = new LatLng(40.185341, -5.919822);

    /**
     * The third route starts here. INICIOLMADRIGALA above lies only a few metres away, so the
     * start pins of the second and third routes nearly overlap.
     */
    private static final LatLng INICIOMADRIGALAARRIBA = new LatLng(40.204076, -5.964089);
    private static final LatLng FINALMADRIGALAARRIBA = new LatLng(40.193570, -5.959428);

    /**
     * The fifth route starts and ends at these points. ESCARPIA, CORBICHE and ROBLES below are
     * tree pins placed near that route; no route ends on them.
     */
    private static final LatLng INICIOHELECHAL = new LatLng(40.199717, -5.955120);
    private static final LatLng FINALHELECHAL = new LatLng(40.196392, -5.917074);

    private static final LatLng ESCARPIA = new LatLng(40.199515, -5.927353);
    private static final LatLng CORBICHE = new LatLng(40.199073, -5.924152);
    private static final LatLng ROBLES = new LatLng(40.196370, -5.917866);

    /**
     * Each of the four buttons sends its click to onClick, which maps the button's id to one map
     * type.
     */
    Button bterreno, bhibrido, bmapa, bsatelite;

    /**
     * The request code travels with the permission dialog and comes back in
     * onRequestPermissionsResult, which acts only when it matches. Any int would work, as long as
     * both places use the same constant.
     */
    private static final int MY_PERMISSIONS_REQUEST_LOCATION = 4;

    private final List<Marker> mMarkerRainbow = new ArrayList<>();

    /**
     * The routes that onMapReady draws, kept so that onResetMap can draw them again.
     */
    private final List<PolylineOptions> mRoutes = new ArrayList<>();

    private final Random mRandom = new Random();

    /**
     * Stays null until onMapReady. Each handler that touches the map goes through checkReady
     * first, except the drag and info-window callbacks, which the map only sends once it exists.
     */
    private GoogleMap mMap;

    /**
     * Set in onMarkerClick and read by the radio group listener, so the window that is open can be
     * rebuilt when the style option changes. Nothing here clears it.
     */
    private Marker mLastSelectedMarker;

    /**
     * Read each time the info-window adapter is asked for a view, so the checked button decides
     * the window style at the moment a window opens.
     */
    private RadioGroup mOptions;

    /**
     * Handles to the markers on the map. addMarkersToMap overwrites them on every call, and render
     * compares a clicked marker against them to pick its picture. After onResetMap they point to
     * the new markers, so the comparisons still match.
     */
    private Marker mINICIOGANCHA, mFINALGANCHA, mINICIOLMADRIGALA, mFINALLMADRIGALA, mFINALLMADRIGALA1, mFINALLMADRIGALA2,
            mINICIOTORTUGA, mFINALTORTUGA, mFINALMADRIGALAARRIBA, mINICIOMADRIGALAARRIBA, mINICIOHELECHAL, mFINALHELECHAL, mESCARPIA, mCORBICHE, mROBLES;

    /**
     * Drag callbacks write their progress here. Each one checks for null, so a layout without this
     * view only loses the text.
     */
    private TextView mTopText;

    /**
     * Keeps track of the checked state of the checkbox.
     */
    private CheckBox mFlatBox;
    /**
     * Lays out the screen, wires the buttons and the radio group, then starts waiting for the map.
     * Nothing here needs the map, so the map-dependent work is all in onMapReady.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before any findViewById below. Without it, each lookup returns
        // null and the setOnClickListener calls fail.
        setContentView(R.layout.marcadoresmapa);

        Toast.makeText(getApplicationContext(), "Si navegas por una zona del mapa se guarda en memoria, después podrás" +
                " navegar por esa zona sin conexión, sin consumir datos", Toast.LENGTH_LONG).show();


        Toast.makeText(getApplicationContext(), "Si navegas por una zona del mapa se guarda en memoria, después podrás" +
                " navegar por esa zona sin conexión, sin consumir datos", Toast.LENGTH_LONG).show();

        // All four buttons share this activity as one listener, and onClick tells them apart by
        // view id.
        bmapa = (Button) findViewById(R.id.bmapa);
        bterreno = (Button) findViewById(R.id.bterreno);
        bhibrido = (Button) findViewById(R.id.bhibrido);
        bsatelite = (Button) findViewById(R.id.bsatelite);
        mTopText = (TextView) findViewById(R.id.top_text);


        bmapa.setOnClickListener(this);
        bterreno.setOnClickListener(this);
        bhibrido.setOnClickListener(this);
        bsatelite.setOnClickListener(this);

        // Get the radio group that shows the options.
        mOptions = (RadioGroup) findViewById(R.id.custom_info_window_options);

        // The listener re-shows the window only when one is open on the last clicked marker.
        // Calling showInfoWindow again makes the map ask the adapter for a fresh view, which now
        // reflects the new radio choice.
        mOptions.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // When the user changes the option to view info contents/window,
                // refresh the info window.
                if (mLastSelectedMarker != null && mLastSelectedMarker.isInfoWindowShown()) {
                    // Refresh the info window when the info window's content has changed.
                    mLastSelectedMarker.showInfoWindow();
                }
            }

        });

        // The map comes from the fragment declared in the layout. OnMapAndViewReadyListener is
        // given the fragment and this activity as its callback. Until onMapReady runs, mMap stays
        // null and the buttons are turned away by checkReady.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        new OnMapAndViewReadyListener(mapFragment, this);
    }

    @Override
    public void onClick(View view) {

        // mMap is assigned only in onMapReady. Until then checkReady shows its toast and nothing
        // changes.
        if (!checkReady()) {
            return;
        }
        // An id that matches no case leaves the map type unchanged.
        switch (view.getId()) {
            case R.id.bmapa:
                mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                break;
            case R.id.bterreno:
                mMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
                break;
            case R.id.bhibrido:
                mMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                break;
            case R.id.bsatelite:
                mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                break;
        }
    }


    /**
     * Runs once the map exists. It stores the map, draws the routes, adds the markers, sets the
     * adapter and listeners, moves the camera and deals with the location permission. Each route
     * is built through newRoute, so onResetMap can draw the same five routes again later.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;



        // Each route is an ordered list of vertices joined in sequence, so reordering points
        // reshapes the line. This one runs from INICIOTORTUGA to FINALTORTUGA. The coordinates are
        // literals, so moving a constant does not move its line. The colour is red, and the width
        // is 7 pixels.
        mMap.addPolyline(newRoute()
                .add(new LatLng(40.199637,-5.955366),
                        new LatLng(40.199620,-5.955188),
                        new LatLng(40.199634,-5.954385),
                        new LatLng(40.199518,-5.953039),
                        new LatLng(40.199838,-5.951889),
                        new LatLng(40.199758,-5.950836),
                        new LatLng(40.199504,-5.950220),
                        new LatLng(40.199527,-5.951276),
                        new LatLng(40.19828,-5.952314),
                        new LatLng(40.198031,-5.954285),
                        new LatLng(40.197601,-5.954835),
                        new LatLng(40.196978,-5.955039),
                        new LatLng(40.195950,-5.954295),
                        new LatLng(40.195607,-5.953226),
                        new LatLng(40.194793,-5.953051),
                        new LatLng(40.194569,-5.952331),
                        new LatLng(40.192749,-5.951373),
                        new LatLng(40.194773,-5.951198),
                        new LatLng(40.195246,-5.950813),
                        new LatLng(40.195823,-5.950609),
                        new LatLng(40.195950,-5.948352),
                        new LatLng(40.195343,-5.946469),
                        new LatLng(40.195895,-5.945559),
                        new LatLng(40.195994,-5.943553),
                        new LatLng(40.195496,-5.942677),
                        new LatLng(40.195601,-5.943489),
                        new LatLng(40.194940,-5.945358),
                        new LatLng(40.194279,-5.945900),
                        new LatLng(40.193987,-5.947101),
                        new LatLng(40.193191,-5.947931),
                        new LatLng(40.192149,-5.947324),
                        new LatLng(40.191573,-5.946331),
                        new LatLng(40.190952,-5.945454),
                        new LatLng(40.190981,-5.944398),
                        new LatLng(40.190719,-5.943661),
                        new LatLng(40.190347,-5.943321),
                        new LatLng(40.189464,-5.941640),
                        new LatLng(40.188955,-5.942635),
                        new LatLng(40.187931,-5.942704),
                        new LatLng(40.187405,-5.941916),
                        new LatLng(40.185671,-5.943141),
                        new LatLng(40.184990,-5.942073),
                        new LatLng(40.183572,-5.944847),
                        new LatLng(40.181379,-5.944467),
                        new LatLng(40.179722,-5.944961),
                        new LatLng(40.178572,-5.946922),
                        new LatLng(40.178850,-5.946042),
                        new LatLng(40.178871,-5.944247),
                        new LatLng(40.179885,-5.942725),
                        new LatLng(40.182576,-5.940691),
                        new LatLng(40.180330,-5.940940),
                        new LatLng(40.179175,-5.941175),
                        new LatLng(40.176955,-5.942483),
                        new LatLng(40.176315,-5.943850),
                        new LatLng(40.174257,-5.945595),
                        new LatLng(40.173590,-5.945679),
                        new LatLng(40.174595,-5.942282),
                        new LatLng(40.175300,-5.941484),
                        new LatLng(40.176647,-5.940305),
                        new LatLng(40.177246,-5.939081),
                        new LatLng(40.177015,-5.938591),
                        new LatLng(40.177536,-5.937957),
                        new LatLng(40.178088,-5.937763),
                        new LatLng(40.178210,-5.937462),
                        new LatLng(40.178476,-5.937334),
                        new LatLng(40.178707,-5.936722),
                        new LatLng(40.179880,-5.935134),
                        new LatLng(40.180010,-5.933505),
                        new LatLng(40.180470,-5.933101),
                        new LatLng(40.180792,-5.931998),
                        new LatLng(40.181200,-5.931540),
                        new LatLng(40.181676,-5.927818),
                        new LatLng(40.181989,-5.927319),
                        new LatLng(40.182033,-5.925139),
                        new LatLng(40.182779,-5.924442),
                        new LatLng(40.182842,-5.922238),
                        new LatLng(40.183985,-5.920767),
                        new LatLng(40.183965,-5.920082),
                        new LatLng(40.184123,-5.919651),
                        new LatLng(40.184797,-5.919323),
                        new LatLng(40.185341,-5.919822))
                .width(7)
                .color(Color.RED));



        // This route runs from INICIOLMADRIGALA to the coordinates of FINALLMADRIGALA1. Like the
        // others, it is 7 pixels wide and red, so all the routes look the same and are told apart
        // only by where they run.
        mMap.addPolyline(newRoute()
                .add(new LatLng(40.204142, -5.964253),
                        new LatLng(40.203484, -5.964436),
                        new LatLng(40.202937, -5.964747),
                        new LatLng(40.202633, -5.965873),
                        new LatLng(40.202230, -5.965958),
                        new LatLng(40.202010, -5.966980),
                        new LatLng(40.201014, -5.967751),
                        new LatLng(40.200770, -5.969937),
                        new LatLng(40.201814, -5.970442),
                        new LatLng(40.202010, -5.971067),
                        new LatLng(40.202593, -5.971647),
                        new LatLng(40.202892, -5.971605),
                        new LatLng(40.203663, -5.971904),
                        new LatLng(40.203764, -5.972389),
                        new LatLng(40.203186, -5.973140),
                        new LatLng(40.202778, -5.972799),
                        new LatLng(40.202222, -5.972625),
                        new LatLng(40.202412, -5.972967),
                        new LatLng(40.202412, -5.972967),
                        new LatLng(40.202150, -5.973614))
                .width(7)
                .color(Color.RED));



        // This route runs from INICIOMADRIGALAARRIBA down to FINALMADRIGALAARRIBA. Its first
        // vertex is a few metres from the start of the previous route, so the two lines begin
        // almost together.
        mMap.addPolyline(newRoute()
                .add(new LatLng(40.204076, -5.964089),
                        new LatLng(40.203429, -5.964294),
                        new LatLng(40.203019, -5.963389),
                        new LatLng(40.202498, -5.963167),
                        new LatLng(40.202139, -5.963209),
                        new LatLng(40.202093, -5.962828),
                        new LatLng(40.201437, -5.962421),
                        new LatLng(40.200700, -5.962275),
                        new LatLng(40.200386, -5.962370),
                        new LatLng(40.199907, -5.962288),
                        new LatLng(40.198760, -5.962618),
                        new LatLng(40.198082, -5.962340),
                        new LatLng(40.197969, -5.962021),
                        new LatLng(40.197192, -5.961935),
                        new LatLng(40.196475, -5.960875),
                        new LatLng(40.197160, -5.960650),
                        new LatLng(40.195964, -5.960214),
                        new LatLng(40.195520, -5.959439),
                        new LatLng(40.194655, -5.959166),
                        new LatLng(40.194316, -5.959483),
                        new LatLng(40.193259, -5.961647),
                        new LatLng(40.193180, -5.959428),
                        new LatLng(40.193570, -5.959428)
                )
                .width(7)
                .color(Color.RED));



        // This is the shortest route, from INICIOGANCHA to FINALGANCHA. Its vertices stay within a
        // few hundred metres of each other, which matches the short walk described in the start
        // marker's snippet.
        mMap.addPolyline(newRoute()
                .add(new LatLng(40.201473, -5.954978),
                        new LatLng(40.201538, -5.954860),
                        new LatLng(40.201450, -5.954542),
                        new LatLng(40.201442, -5.954301),
                        new LatLng(40.201508, -5.954320),
                        new LatLng(40.201398, -5.953508),
                        new LatLng(40.201318, -5.953200),
                        new LatLng(40.201372, -5.953062),
                        new LatLng(40.201500, -5.953066),
                        new LatLng(40.201507, -5.952828),
                        new LatLng(40.201459, -5.952539),
                        new LatLng(40.201564, -5.952278),
                        new LatLng(40.201511, -5.951994),
                        new LatLng(40.201697, -5.951761),
                        new LatLng(40.201854, -5.951772),
                        new LatLng(40.201921, -5.951885),
                        new LatLng(40.202077, -5.951785),
                        new LatLng(40.202140, -5.951803),
                        new LatLng(40.202373, -5.952122),
                        new LatLng(40.202503, -5.952493),
                        new LatLng(40.202489, -5.953040),
                        new LatLng(40.202618, -5.953560),
                        new LatLng(40.202630, -5.953891))
                .width(7)
                .color(Color.RED));




        // This route runs from INICIOHELECHAL to FINALHELECHAL. Its third to seventh vertices are
        // the same as those of the first route, so that stretch is drawn twice, one line on top of
        // the other.
        mMap.addPolyline(newRoute()
                .add(new LatLng(40.199717, -5.955120),
                        new LatLng(40.199645, -5.954839),
                        new LatLng(40.199634, -5.954385),
                        new LatLng(40.199518, -5.953039),
                        new LatLng(40.199838, -5.951889),
                        new LatLng(40.199758, -5.950836),
                        new LatLng(40.199504, -5.950220),
                        new LatLng(40.199330, -5.947757),
                        new LatLng(40.199506, -5.946649),
                        new LatLng(40.200069, -5.945899),
                        new LatLng(40.200318, -5.944950),
                        new LatLng(40.200691, -5.944158),
                        new LatLng(40.201314, -5.943583),
                        new LatLng(40.201678, -5.942921),
                        new LatLng(40.201905, -5.941959),
                        new LatLng(40.202300, -5.942165),
                        new LatLng(40.202863, -5.941720),
                        new LatLng(40.203361, -5.941551),
                        new LatLng(40.203363, -5.941400),
                        new LatLng(40.202965, -5.941289),
                        new LatLng(40.202657, -5.940874),
                        new LatLng(40.202590, -5.940543),
                        new LatLng(40.202125, -5.940661),
                        new LatLng(40.201058, -5.940268),
                        new LatLng(40.200580, -5.939718),
                        new LatLng(40.200994, -5.939681),
                        new LatLng(40.200348, -5.939265),
                        new LatLng(40.199193, -5.939124),
                        new LatLng(40.199009, -5.938699),
                        new LatLng(40.198876, -5.937743),
                        new LatLng(40.198652, -5.937219),
                        new LatLng(40.198568, -5.936695),
                        new LatLng(40.197901, -5.935825),
                        new LatLng(40.198068, -5.935169),
                        new LatLng(40.198715, -5.933897),
                        new LatLng(40.198342, -5.932897),
                        new LatLng(40.198266, -5.932378),
                        new LatLng(40.198165, -5.932062),
                        new LatLng(40.198335, -5.930735),
                        new LatLng(40.198776, -5.929830),
                        new LatLng(40.198663, -5.929084),
                        new LatLng(40.198781, -5.929110),
                        new LatLng(40.199063, -5.929531),
                        new LatLng(40.198968, -5.928811),
                        new LatLng(40.198699, -5.928608),
                        new LatLng(40.198703, -5.928229),
                        new LatLng(40.198901, -5.927649),
                        new LatLng(40.199221, -5.927401),
                        new LatLng(40.199041, -5.926769),
                        new LatLng(40.199331, -5.926262),
                        new LatLng(40.200199, -5.925722),
                        new LatLng(40.200411, -5.926402),
                        new LatLng(40.200555, -5.926566),
                        new LatLng(40.200473, -5.925934),
                        new LatLng(40.200365, -5.925420),
                        new LatLng(40.200692, -5.924547),
                        new LatLng(40.200628, -5.924355),
                        new LatLng(40.200211, -5.924263),
                        new LatLng(40.198824, -5.923550),
                        new LatLng(40.198382, -5.922956),
                        new LatLng(40.198082, -5.922673),
                        new LatLng(40.197922, -5.922276),
                        new LatLng(40.197847, -5.921822),
                        new LatLng(40.197808, -5.921866),
                        new LatLng(40.197711, -5.921406),
                        new LatLng(40.197488, -5.921033),
                        new LatLng(40.197444, -5.920452),
                        new LatLng(40.197519, -5.919878),
                        new LatLng(40.197418, -5.919389),
                        new LatLng(40.197509, -5.919059),
                        new LatLng(40.197767, -5.918403),
                        new LatLng(40.197271, -5.918158),
                        new LatLng(40.196338, -5.917860),
                        new LatLng(40.196458, -5.917431),
                        new LatLng(40.196392, -5.917074))
                .width(7)
                .color(Color.RED));

        // Only the on-screen zoom buttons are hidden. Zoom gestures are a separate UiSettings
        // option, and it is not changed here.
        mMap.getUiSettings().setZoomControlsEnabled(false);

        // Add some markers to the map.

        addMarkersToMap();

        // The adapter and listeners are set after the markers are added. They take effect on the
        // map, not on each marker, so markers added later by onResetMap use them too.
        mMap.setInfoWindowAdapter(new CustomInfoWindowAdapter());
        mMap.setOnMarkerClickListener(this);
        mMap.setOnInfoWindowClickListener(this);
        mMap.setOnMarkerDragListener(this);
        mMap.setOnInfoWindowCloseListener(this);
        mMap.setOnInfoWindowLongClickListener(this);

        // Override the default content description on the view, for accessibility mode.
        // Ideally this string would be localised.
        mMap.setContentDescription("Map with lots of markers.");


        LatLngBounds bounds = new LatLngBounds.Builder()
                .include(INICIOGANCHA)
                .include(FINALGANCHA)
                .include(INICIOLMADRIGALA)
                .include(FINALLMADRIGALA)
                .include(FINALLMADRIGALA1)
                .include(FINALLMADRIGALA2)
                .include(INICIOTORTUGA)
                .include(FINALTORTUGA)
                .include(INICIOMADRIGALAARRIBA)
                .include(FINALMADRIGALAARRIBA)
                .include(INICIOHELECHAL)
                .include(FINALHELECHAL)
                .include(ESCARPIA)
                .include(CORBICHE)
                .include(ROBLES)
                .build();

        // Zoom in, animating the camera.
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(40.193987, -5.947101), 13), 4000, null);

        // A missing permission is requested. If the system says a rationale should be shown, it
        // is shown first.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // The rationale toast appears only when the system reports that the user has already
            // refused once. The request below is made either way.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.ACCESS_FINE_LOCATION)) {
                Toast.makeText(this, R.string.location_rationale, Toast.LENGTH_LONG).show();
            }
            // The request opens the system dialog and returns at once. Its answer arrives with
            // MY_PERMISSIONS_REQUEST_LOCATION in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    MY_PERMISSIONS_REQUEST_LOCATION);
        }

        // The request above is answered asynchronously, so this check passes only for a permission
        // already held before this call. A grant made in the dialog is seen in
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            // This turns on the blue my-location dot. Calling it without the permission would
            // throw a SecurityException, which is why both places first check that the permission
            // is granted.
            mMap.setMyLocationEnabled(true);
        }



    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first entry of grantResults is read, because the request asks for exactly one
        // permission. An empty array, which a cancelled dialog can give, fails the length check
        // and leaves location off.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A screen made anew while the dialog was up may get the answer before its map; its
        // onMapReady then finds the permission held.
        if (requestCode == MY_PERMISSIONS_REQUEST_LOCATION && mMap != null
                && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            mMap.setMyLocationEnabled(true);
        }
    }

    /**
     * Options for a new route, kept in mRoutes. The caller fills them in and draws the route.
     */
    private PolylineOptions newRoute() {
        PolylineOptions route = new PolylineOptions();
        // The same options object is both stored and handed back to the caller, so the points,
        // width and colour set by the caller are what onResetMap draws later.
        mRoutes.add(route);
        return route;
    }

    /**
     * Adds all fifteen markers and stores each handle in its field. Calling it again without
     * clearing the map first would leave the old markers in place next to new ones, so onResetMap
     * clears before it calls this. Every marker can be dragged, but the new position is never
     * saved, and a reset puts each marker back at its constant.
     */
    private void addMarkersToMap() {

        // Start markers such as this one set no icon, so the map shows its default pin. End
        // markers use the lagar or tree drawables to stand apart from them.
        mINICIOGANCHA = mMap.addMarker(new MarkerOptions()
                .position(INICIOGANCHA)
                .title("INICIO RUTA AL LAGAR")
                .snippet("Aquí se inicia la ruta al lagar, durante la ruta de ida y vuelta" +
                        " se recorren aproximadamente 1100 m, con 130 m de desnivel.")
                .draggable(true));

        mFINALGANCHA = mMap.addMarker(new MarkerOptions()
                .position(FINALGANCHA)
                .title("LAGAR")
                .snippet("El lagar está en parte roto.")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ilagar))
                .draggable(true));

        mINICIOLMADRIGALA = mMap.addMarker(new MarkerOptions()
                .position(INICIOLMADRIGALA)
                .title("RUTA AL LAGAR Y TUMBAS")
                .snippet("Durante la ruta de ida y vuelta se recorren aproximadamente 2800 m," +
                        " la mitad por un pista apta para vehículos, los ultimos metros por una calleja estrecha.")
                .draggable(true));

        mFINALLMADRIGALA = mMap.addMarker(new MarkerOptions()
                .position(FINALLMADRIGALA)
                .title("LAGAR Y TUMBAS")
                .snippet("En el lugar existe un lagar y 4 tumbas, emparejadas dos a dos.")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ilagar))
                .draggable(true));

        // A snippet of "." is too short for render, which shows only snippets longer than 12
        // characters. So in either custom style this tomb marker shows its title and picture with
        // an empty snippet line.
        mFINALLMADRIGALA1 = mMap.addMarker(new MarkerOptions()
                .position(FINALLMADRIGALA1)
                .title("TUMBAS")
                .snippet(".")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ilagar))
                .draggable(true));

        mFINALLMADRIGALA2 = mMap.addMarker(new MarkerOptions()
                .position(FINALLMADRIGALA2)
                .title("TUMBAS")
                .snippet(".")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ilagar))
                .draggable(true));

        mINICIOTORTUGA = mMap.addMarker(new MarkerOptions()
                .position(INICIOTORTUGA)
                .title("RUTA A LA TORTUGA DE PIEDRA")
                .snippet("Durante la ruta de ida y vuelta se recorren aproximadamente 20 km" +
                        " desde la parte superior del pueblo, por una pist apta para conductores sin vértigo.")
                .draggable(true));

        mFINALTORTUGA = mMap.addMarker(new MarkerOptions()
                .position(FINALTORTUGA)
                .title("TORTUGA DE PIEDRA")
                .snippet("Impresionante tortuga de piedra, desde aquí existen unas estupendas vistas del valle del Ambroz.")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ilagar))
                .draggable(true));

        mINICIOMADRIGALAARRIBA = mMap.addMarker(new MarkerOptions()
                .position(INICIOMADRIGALAARRIBA)
                .title("RUTA AL LAGAR")
                .snippet("Durante la ruta de ida y vuelta se recorren aproximadamente 4000 m" +
                        ", la mitad de ellos por las traseras del pueblo.")
                .draggable(true));

        mFINALMADRIGALAARRIBA = mMap.addMarker(new MarkerOptions()
                .position(FINALMADRIGALAARRIBA)
                .title("LAGAR")
                .snippet("El lagar está en la parte baja de un prado.")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ilagar))
                .draggable(true));

        // Like the tomb markers, this start marker has a one-character snippet, so the custom
        // styles show no text under its title. It also has no picture in render and so gets an
        // empty badge.
        mINICIOHELECHAL= mMap.addMarker(new MarkerOptions()
                .position(INICIOHELECHAL)
                .title("RUTA A LOS CASTAÑOS Y HELECHAL")
                .snippet(".")
                .draggable(true));

        mFINALHELECHAL= mMap.addMarker(new MarkerOptions()
                .position(FINALHELECHAL)
                .title("HELECHAL")
                .snippet("Durante la ruta de ida y vuelta hasta el helechal de la Cabrera" +
                        " se recorren aproximadamente 10 km" +
                        ", desde la parte superior del pueblo.")
                .draggable(true));

        // The three tree markers share the iarbol icon, and render gives each one its own picture.
        mESCARPIA= mMap.addMarker(new MarkerOptions()
                .position(ESCARPIA)
                .title("CASTAÑO ESCARPIA")
                .snippet("Durante la ruta de ida y vuelta hasta el castaño de la Escarpia" +
                        " se recorren aproximadamente 6600 m" +
                        ", desde la parte superior del pueblo.")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.iarbol))
                .draggable(true));

        mCORBICHE= mMap.addMarker(new MarkerOptions()
                .position(CORBICHE)
                .title("CASTAÑO CORBICHE")
                .snippet("Castaño Corbiche.")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.iarbol))
                .draggable(true));

        mROBLES= mMap.addMarker(new MarkerOptions()
                .position(ROBLES)
                .title("ROBLES")
                .snippet("Dos robles pegados por la parte superior del tronco.")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.iarbol))
                .draggable(true));

    }
    private BitmapDescriptor vectorToBitmap(@DrawableRes int id, @ColorInt int color) {
        Drawable vectorDrawable = ResourcesCompat.getDrawable(getResources(), id, null);
        Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(),
                vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        DrawableCompat.setTint(vectorDrawable, color);
        vectorDrawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }


    /**
     * Guard used by every handler that needs mMap. It shows a short toast and returns false while
     * the map is not ready, so callers just return.
     */
    private boolean checkReady() {
        if (mMap == null) {
            Toast.makeText(this, R.string.map_not_ready, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Called when the Clear button is clicked.
     */
    public void onClearMap(View view) {
        if (!checkReady()) {
            return;
        }
        // This removes the routes and markers from the map, but mRoutes and the marker fields are
        // kept, so onResetMap can rebuild the same map later.
        mMap.clear();
    }

    /**
     * Called when the Reset button is clicked.
     */
    public void onResetMap(View view) {
        if (!checkReady()) {
            return;
        }
        // Clear the map because we don't want duplicates of the markers.
        mMap.clear();
        // The routes drawn in onMapReady are drawn again, then the markers are re-added.
        for (PolylineOptions route : mRoutes) {
            // Routes are drawn again in the order they were first built, so where two lines
            // overlap, the one added later still draws on top.
            mMap.addPolyline(route);
        }
        // New markers come back with new handles, and the fields are updated to them. Without this
        // reassignment, render would compare against removed markers and show no pictures.
        addMarkersToMap();
    }

    /**
     * Stores the clicked marker so that a later change of the radio option can refresh its open
     * window.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        // We return false to indicate that we have not consumed the event and that we wish
        // for the default behavior to occur (which is for the camera to move such that the
        // marker is centered and for the marker's info window to open, if it has one).
        mLastSelectedMarker = marker;
        return false;
    }


    /** Demonstrates customizing the info window and/or its contents. */
    class CustomInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

        // These are both view groups containing an ImageView with id "badge" and two TextViews with id
        // "title" and "snippet".
        private final View mWindow;

        /**
         * Two views, one for each custom style. getInfoWindow fills mWindow when the whole window
         * is replaced, and getInfoContents fills mContents when only the inner part inside the
         * default frame is replaced.
         */
        private final View mContents;

        /**
         * Both layouts are inflated once and reused for every marker. So render has to set the
         * badge, title and snippet every time, or text and pictures from the previous marker would
         * remain.
         */
        CustomInfoWindowAdapter() {
            mWindow = getLayoutInflater().inflate(R.layout.custom_info_window, null);
            mContents = getLayoutInflater().inflate(R.layout.custom_info_contents, null);
        }

        @Override
        public View getInfoWindow(Marker marker) {
            // The map asks getInfoWindow first and falls back to getInfoContents only when it gets
            // null. So with the window option not checked, the decision passes to the method
            // below.
            if (mOptions.getCheckedRadioButtonId() != R.id.custom_info_window) {
                // This means that getInfoContents will be called.
                return null;
            }
            // The same mWindow object is returned for every marker after render refills it.
            render(marker,mWindow);

            return mWindow;
        }

        @Override
        public View getInfoContents(Marker marker) {
            // If neither custom button is checked, both methods return null and the map draws its
            // own default window, with the marker's title and snippet.
            if (mOptions.getCheckedRadioButtonId()!= R.id.custom_info_contents) {
                // This means that the default info contents will be used.
                return null;
            }
            render(marker, mContents);
            return mContents;
        }

        /**
         * Fills the badge, title and snippet of the given view for one marker. Both adapter
         * methods call it, so the two styles differ only in their layouts.
         */
        private void render(Marker marker, View view) {
            // Markers with no match in the chain below keep 0, and setImageResource(0) then clears
            // any picture left in the reused view. The four route-start markers other than
            // mINICIOGANCHA end up here.
            int badge = 0 ;
            // Use the equals() method on a Marker to check for equals.  Do not use ==.
            if (marker.equals(mINICIOGANCHA)) {
                badge = R.drawable.pcastanos;
            }
            else if (marker.equals(mFINALGANCHA)) {
                badge = R.drawable.plagarancha;
            }
            else if (marker.equals(mFINALLMADRIGALA1)) {
                badge = R.drawable.ptumbamb;
            }
            else if (marker.equals(mFINALLMADRIGALA)) {
                badge = R.drawable.plagarmb;
            }
            else if (marker.equals(mFINALLMADRIGALA2)) {
                badge = R.drawable.ptumbamb1;
            }
            else if (marker.equals(mFINALTORTUGA)) {
                badge = R.drawable.ptortuga;
            }
            else if (marker.equals(mFINALMADRIGALAARRIBA)) {
                badge = R.drawable.plagarma;
            }
            else if (marker.equals(mFINALHELECHAL)) {
                badge = R.drawable.phelechal;
            }
            else if (marker.equals(mESCARPIA)) {
                badge = R.drawable.pescarpia;
            }
            else if (marker.equals(mCORBICHE)) {
                badge = R.drawable.pcorbiche;
            }
            else if (marker.equals(mROBLES)) {
                badge = R.drawable.problespegados;
            }

            else {
                // Passing 0 to setImageResource will clear the image view.
                badge = 0;
            }

            ((ImageView) view.findViewById(R.id.badge)).setImageResource(badge);

            // The title is coloured red over its full length. A null title becomes empty text
            // rather than keeping the previous marker's title.
            String title = marker.getTitle();
            TextView titleUi = ((TextView) view.findViewById(R.id.title));
            if (title != null) {
                // Spannable string allows us to edit the formatting of the text.
                SpannableString titleText = new SpannableString(title);
                titleText.setSpan(new ForegroundColorSpan(Color.RED), 0, titleText.length(), 0);
                titleUi.setText(titleText);
            } else {
                titleUi.setText("");
            }


            String snippet = marker.getSnippet();

            TextView snippetUi = ((TextView) view.findViewById(R.id.snippet));
            // The length test shows only snippets longer than 12 characters. For example, "Castaño
            // Corbiche." has 17 characters and is shown, while "." has 1 and gives an empty line,
            // as does a null snippet.
            if (snippet != null && snippet.length() > 12) {
                SpannableString snippetText = new SpannableString(snippet);
                snippetText.setSpan(new ForegroundColorSpan(Color.MAGENTA), 0, 0, 0);
                // This span covers the whole snippet, from 0 to its length, so the snippet text
                // appears in blue.
                snippetText.setSpan(new ForegroundColorSpan(Color.BLUE), 0, snippet.length(), 0);
                snippetUi.setText(snippetText);
            } else {
                snippetUi.setText("");
            }
        }
    }


    /**
     * The click is only acknowledged with a toast. The info window stays open and the marker is
     * unchanged.
     */
    @Override
    public void onInfoWindowClick(Marker marker) {
        Toast.makeText(this, "Click Info Window", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onInfoWindowClose(Marker marker) {

    }

    @Override
    public void onInfoWindowLongClick(Marker marker) {
        // A long click on an info window is answered only with this toast.
        Toast.makeText(this, "Info Window long click", Toast.LENGTH_SHORT).show();
    }

    /**
     * The three drag callbacks report progress in mTopText. Each one first checks that mTopText is
     * not null, since it comes from findViewById in onCreate.
     */
    @Override
    public void onMarkerDragStart(Marker marker) {
        if (mTopText != null) {
            mTopText.setText("onMarkerDragStart");
        }
    }

    @Override
    public void onMarkerDragEnd(Marker marker) {
        if (mTopText != null) {
            mTopText.setText("onMarkerDragEnd");
        }
    }

    @Override
    public void onMarkerDrag(Marker marker) {
        if (mTopText != null) {
            // Called over and over while the marker moves, so the text follows the marker's live
            // position. The position is lost once onResetMap adds the markers again.
            mTopText.setText("onMarkerDrag.  Current Position: " + marker.getPosition());
        }
    }


}
