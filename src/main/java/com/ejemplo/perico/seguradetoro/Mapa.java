/*
 * Shows a Google map of fixed points of interest, each with a title, a descriptive snippet and
 * usually a custom icon, and builds their info windows with a photo chosen for each marker.
 * onCreate wires the map-type buttons and the info-window option radio group, then waits for the
 * map. onMapReady stores the GoogleMap in mMap, adds the markers through addMarkersToMap, installs
 * CustomInfoWindowAdapter and the marker listeners, animates the camera and turns on the location
 * layer when permission allows. Anything that touches the map needs mMap, so the button handlers
 * go through checkReady first. The Marker fields written by addMarkersToMap are the shared state
 * that render matches against to pick a photo, and mLastSelectedMarker, set on marker taps, lets a
 * radio change redraw the open window.
 */
package com.ejemplo.perico.seguradetoro;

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

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The activity is itself the listener for button clicks, the map-ready signal and every marker and
 * info-window event. onMapReady hands this to each GoogleMap setter, so the interfaces listed here
 * and those registrations have to change together.
 */
public class Mapa extends AppCompatActivity implements
        View.OnClickListener,
        OnMapReadyCallback,
        GoogleMap.OnMarkerClickListener,
        GoogleMap.OnInfoWindowClickListener,
        GoogleMap.OnMarkerDragListener,
        GoogleMap.OnInfoWindowLongClickListener,
        GoogleMap.OnInfoWindowCloseListener,
        OnMapAndViewReadyListener.OnGlobalLayoutAndMapReadyListener {

    /**
     * Request code passed to requestPermissions in onMapReady. onRequestPermissionsResult acts
     * only on results that carry this same value, so both places must keep using the constant
     * rather than a literal.
     */
    private static final int MY_PERMISSIONS_REQUEST_LOCATION = 4;

    /**
     * Coordinates are in decimal degrees (latitude, longitude), one for each marker created in
     * addMarkersToMap. The opening camera move in onMapReady centres on TORO.
     */
    private static final LatLng TORO = new LatLng(40.224440, -5.949446);
    /**
     * GUERRERO, AYUNTAMIENTO and BERRACO lie within about 10 m of TORO. A degree of latitude spans
     * about 111 km, so GUERRERO's 0.000081 degree offset in latitude is roughly 9 m. At the zoom
     * 10 used for the opening camera these pins sit on top of one another.
     */
    private static final LatLng GUERRERO = new LatLng(40.224521, -5.949398);
    /**
     * AYUNTAMIENTO is only 0.000004 degrees of latitude (about 0.4 m) and 0.000018 degrees of
     * longitude (about 1.5 m, since a degree of longitude is near 85 km at this latitude) from
     * GUERRERO. The two pins overlap at every practical zoom level.
     */
    private static final LatLng AYUNTAMIENTO = new LatLng(40.224517, -5.949380);
    private static final LatLng BERRACO = new LatLng(40.224507, -5.949502);
    private static final LatLng CASAPALACIO = new LatLng(40.224541, -5.948996);
    private static final LatLng IGLESIA = new LatLng(40.224477, -5.948749);
    private static final LatLng TIENDA = new LatLng(40.224588, -5.948854);
    private static final LatLng CAMPANARIO = new LatLng(40.224750, -5.948798);
    private static final LatLng CRUZ = new LatLng(40.224599, -5.948616);
    private static final LatLng MIRADOR1 = new LatLng(40.224923, -5.948773);
    private static final LatLng CALLEMEDIO = new LatLng(40.224267, -5.948821);
    private static final LatLng CASATIPICA = new LatLng(40.224284, -5.948923);
    private static final LatLng RINCONMARIA = new LatLng(40.224602, -5.949503);
    private static final LatLng SOPORTALES = new LatLng(40.224526, -5.949521);
    private static final LatLng RINCON1 = new LatLng(40.224312, -5.949220);
    private static final LatLng CUATROESQUINAS = new LatLng(40.224805, -5.948975);
    private static final LatLng FILIN = new LatLng(40.224409, -5.948492);
    private static final LatLng CASTILLO1 = new LatLng(40.224423, -5.948010);
    private static final LatLng CASTILLO2 = new LatLng(40.224423, -5.948203);
    private static final LatLng CASTILLO3 = new LatLng(40.224276, -5.948016);
    private static final LatLng RINCON2 = new LatLng(40.224193, -5.947900);
    private static final LatLng VERDEOLIVA = new LatLng(40.223950, -5.948328);
    private static final LatLng SANTANA = new LatLng(40.223776, -5.948509);
    private static final LatLng PONTECILLA = new LatLng(40.223940, -5.947714);
    private static final LatLng AUTOBUS = new LatLng(40.223496, -5.947626);
    private static final LatLng ALMAZARA = new LatLng(40.223720, -5.947357);
    private static final LatLng MOLINO1 = new LatLng(40.223682, -5.947262);
    private static final LatLng MOLINO2 = new LatLng(40.223540, -5.947326);
    private static final LatLng MIRADOR2 = new LatLng(40.222002, -5.947349);
    private static final LatLng TABERNA = new LatLng(40.223174, -5.947886);
    private static final LatLng FUENTE1 = new LatLng(40.224052, -5.946065);
    private static final LatLng FUENTE2 = new LatLng(40.224104, -5.945257);
    private static final LatLng FUENTE3 = new LatLng(40.224265, -5.944572);
    private static final LatLng CHORRITO = new LatLng(40.225857, -5.949794);
    private static final LatLng PUENTE = new LatLng(40.224976, -5.943853);
    private static final LatLng PISCINAS = new LatLng(40.224799, -5.943405);
    private static final LatLng CHIRINGUITO1 = new LatLng(40.224614, -5.943350);
    private static final LatLng CHIRINGUITO2 = new LatLng(40.224515, -5.943115);
    private static final LatLng PICUTE = new LatLng(40.228530, -5.943241);
    private static final LatLng PICUTE2 = new LatLng(40.228080, -5.943438);
    private static final LatLng HERRERO = new LatLng(40.225316, -5.934819);
    private static final LatLng HERRERO2 = new LatLng(40.225470, -5.934669);
    private static final LatLng CHOZON= new LatLng(40.225902, -5.946648);
    private static final LatLng PORTUGUES = new LatLng(40.225988,-5.946209);
    private static final LatLng LAGARBAYONA = new LatLng(40.228607,-5.956056);
    private static final LatLng PUENTEBAYONA = new LatLng(40.227560,-5.954990);
    private static final LatLng PUENTEHIERRO = new LatLng(40.227987,-5.960568);
    private static final LatLng PUENTEABADIA = new LatLng(40.230218,-5.960376);
    private static final LatLng LAGARPILON = new LatLng(40.223038,-5.952016);
    private static final LatLng LAGARFONTARRON = new LatLng(40.220822,-5.962279);
    private static final LatLng LAGARCOSTANILLA = new LatLng(40.218764,-5.956496);
    private static final LatLng LAGARMOLINERA = new LatLng(40.213842,-5.965252);
    private static final LatLng LAGARPISCINAS = new LatLng(40.225353,-5.942954);
    private static final LatLng ESCUELAS = new LatLng(40.223275,-5.949154);
    private static final LatLng ATALAYA = new LatLng(40.224202,-5.949924);
    private static final LatLng TORRETA = new LatLng(40.220449,-5.944751);
    private static final LatLng PEÑASANCHO = new LatLng(40.217820,-5.942919);
    private static final LatLng CANCHALCUEVA = new LatLng(40.216247,-5.930025);
    private static final LatLng CASTAÑOS = new LatLng(40.218424,-5.936759);
    private static final LatLng CASTAÑOPEÑASANCHO = new LatLng(40.216668,-5.942750);
    private static final LatLng PUENTESIERRA = new LatLng(40.220700,-5.933422);
    private static final LatLng INSCRIPCIONSIERRA = new LatLng(40.206637,-5.921888);
    private static final LatLng HUELLAPIE = new LatLng(40.209718,-5.936811);
    private static final LatLng ROBLECOPA = new LatLng(40.209425,-5.928609);
    private static final LatLng CAMOCHO = new LatLng(40.198249,-5.901556);
    /**
     * The points from here on lie well outside the village. GASOLINERA2, at longitude -6.038524,
     * is about 0.089 degrees west of TORO, roughly 7.5 km. GASOLINERA3, at latitude 40.142520, is
     * about 0.082 degrees south, roughly 9 km. The zoom 10 used for the opening camera keeps much
     * of this area in view.
     */
    private static final LatLng GASOLINERA1 = new LatLng(40.265239,-5.916853);
    private static final LatLng GASOLINERA2 = new LatLng(40.232282,-6.038524);
    private static final LatLng GASOLINERA3 = new LatLng(40.142520,-6.043365);
    private static final LatLng GRANADILLA = new LatLng(40.269175,-6.105637);
    private static final LatLng GRANADILLA1 = new LatLng(40.263156,-6.101177);
    private static final LatLng PLABRADAS = new LatLng(40.175206,-5.970151);
    private static final LatLng PLABRADASMONSTRUO = new LatLng(40.177299,-5.973118);
    private static final LatLng PLABRADASJARILLA = new LatLng(40.177219,-5.973179);
    private static final LatLng HONDURAS = new LatLng(40.241541,-5.898465);
    private static final LatLng HELECHAL = new LatLng(40.196263,-5.916722);
    private static final LatLng ROBLESPEGADOS = new LatLng(40.196360,-5.917848);
    private static final LatLng ESCARPIA = new LatLng(40.199471,-5.927381);
    private static final LatLng CORBICHE = new LatLng(40.197947,-5.923553);
    private static final LatLng INGESTO = new LatLng(40.200054,-5.905190);
    private static final LatLng TORTUGA = new LatLng(40.185343,-5.919827);
    private static final LatLng MONSTRUOCM = new LatLng(40.193424,-5.904683);
    private static final LatLng FUENTEYEGUAS = new LatLng(40.185190,-5.908241);
    private static final LatLng GRANJAIGLESIA = new LatLng(40.238859,-5.992318);
    private static final LatLng GRANJAIGLESIA1 = new LatLng(40.236888,-5.993831);
    private static final LatLng ZARZATORO = new LatLng(40.227501,-6.056670);
    private static final LatLng SOTOFERMOSO = new LatLng(40.260931,-5.974214);
    private static final LatLng BIENPARADA = new LatLng(40.255360,-5.989979);
    private static final LatLng ABADIAPLAZA = new LatLng(40.259402,-5.978137);
    private static final LatLng ARCOCAPARRA = new LatLng(40.166586,-6.100969);


    private final List<Marker> mMarkerRainbow = new ArrayList<>();

    private final Random mRandom = new Random();

    //Nuestro mapa
    private GoogleMap mMap;

    //BOTONES DEL MAPA
    Button bmapa;
    /**
     * Each of the four map-type buttons is looked up in onCreate and sends its clicks to onClick,
     * which picks the map type from the view id.
     */
    Button bterreno;
    Button bhibrido;
    Button bsatelite;

    /**
     * Holds the chosen info-window style. CustomInfoWindowAdapter reads the checked id every time
     * the map asks for a window, so a change always applies to the next window built. The listener
     * set in onCreate re-shows the open window so the change also applies at once.
     */
    private RadioGroup mOptions;

    private CheckBox mFlatBox;

    /**
     * Target of the drag callbacks. They test it for null because findViewById returns null when
     * the layout has no view with that id.
     */
    private TextView mTopText;

    /**
     * Each marker field keeps the Marker that addMarkersToMap got back from addMarker. render
     * identifies the tapped marker by comparing it with these fields, so a marker added without
     * being stored, or stored in the wrong field, gets the wrong photo or none. onResetMap
     * reassigns all of them to the new markers after clearing the map.
     */
    private Marker mTORO;
    private Marker mGUERRERO;
    private Marker mAYUNTAMIENTO;
    private Marker mBERRACO;
    private Marker mCASAPALACIO;
    private Marker mIGLESIA;
    private Marker mTIENDA;
    private Marker mCAMPANARIO;
    private Marker mCRUZ;
    private Marker mMIRADOR1;
    private Marker mCALLEMEDIO;
    private Marker mCASATIPICA;
    private Marker mRINCONMARIA;
    private Marker mSOPORTALES;
    private Marker mRINCON1;
    private Marker mCUATROESQUINAS;
    private Marker mFILIN;
    private Marker mCASTILLO1;
    private Marker mCASTILLO2;
    private Marker mCASTILLO3;
    private Marker mRINCON2;
    private Marker mVERDEOLIVA;
    private Marker mSANTANA;
    private Marker mPONTECILLA;
    private Marker mAUTOBUS;
    private Marker mALMAZARA;
    private Marker mMOLINO1;
    private Marker mMOLINO2;
    private Marker mMIRADOR2;
    private Marker mTABERNA;
    private Marker mFUENTE1;
    private Marker mFUENTE2;
    private Marker mFUENTE3;
    private Marker mCHORRITO;
    private Marker mPUENTE;
    private Marker mPISCINAS;
    private Marker mCHIRINGUITO1;
    private Marker mCHIRINGUITO2;
    private Marker mPICUTE;
    private Marker mPICUTE2;
    private Marker mHERRERO;
    private Marker mHERRERO2;
    private Marker mCHOZON;
    private Marker mPORTUGUES;
    private Marker mLAGARBAYONA;
    private Marker mPUENTEBAYONA;
    private Marker mPUENTEHIERRO;
    private Marker mPUENTEABADIA;
    private Marker mLAGARPILON;
    private Marker mLAGARFONTARRON;
    private Marker mLAGARCOSTANILLA;
    private Marker mLAGARMOLINERA;
    private Marker mLAGARPISCINAS;
    private Marker mESCUELAS;
    private Marker mATALAYA;
    private Marker mTORRETA;
    private Marker mPEÑASANCHO;
    private Marker mCANCHALCUEVA;
    private Marker mCASTAÑOS;
    private Marker mCASTAÑOPEÑASANCHO;
    private Marker mPUENTESIERRA;
    private Marker mINSCRIPCIONSIERRA;
    private Marker mHUELLAPIE;
    private Marker mROBLECOPA;
    private Marker mCAMOCHO;
    private Marker mGASOLINERA1;
    private Marker mGASOLINERA2;
    private Marker mGASOLINERA3;
    private Marker mGRANADILLA;
    private Marker mGRANADILLA1;
    private Marker mPLABRADAS;
    private Marker mPLABRADASMONSTRUO;
    private Marker mPLABRADASJARILLA;
    private Marker mHONDURAS;
    private Marker mHELECHAL;
    private Marker mROBLESPEGADOS;
    private Marker mESCARPIA;
    private Marker mCORBICHE;
    private Marker mINGESTO;
    private Marker mTORTUGA;
    private Marker mMONSTRUOCM;
    private Marker mFUENTEYEGUAS;
    private Marker mGRANJAIGLESIA;
    private Marker mGRANJAIGLESIA1;
    private Marker mZARZATORO;
    private Marker mSOTOFERMOSO;
    private Marker mBIENPARADA;
    private Marker mABADIAPLAZA;
    private Marker mARCOCAPARRA;

    /**
     * The last marker the user tapped, set in onMarkerClick and read by the radio group listener.
     * It stays null until the first tap, and nothing resets it when its window closes, which is
     * why the listener also asks isInfoWindowShown.
     */
    private Marker mLastSelectedMarker;

    /**
     * Builds the screen in a fixed order. setContentView comes first because every findViewById
     * below needs the inflated layout, then the views and their listeners are set up, and the map
     * hookup comes last. By the time the map can call back, mOptions and mTopText are set, which
     * CustomInfoWindowAdapter and the drag callbacks rely on.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Must run before setContentView so the AppCompat machinery of the activity is in place.
        // The saved state is not read anywhere else in this activity.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.marcadoresmapa);

        Toast.makeText(this.getApplicationContext(),"Si navegas por una zona del mapa se guarda en memoria, después" +
                " podrás navegar por esa zona sin conexión, sin consumir datos", Toast.LENGTH_LONG).show();
        Toast.makeText(this.getApplicationContext(),"Si navegas por una zona del mapa se guarda en memoria, después" +
                " podrás navegar por esa zona sin conexión, sin consumir datos", Toast.LENGTH_LONG).show();

        // The casts assume that these ids name a Button or a TextView in the marcadoresmapa
        // layout. A view of another type under one of these ids throws ClassCastException here at
        // start-up.
        bmapa= (Button) findViewById(R.id.bmapa);
        bterreno=(Button) findViewById(R.id.bterreno);
        bhibrido=(Button) findViewById(R.id.bhibrido);
        bsatelite= (Button) findViewById(R.id.bsatelite);
        mTopText = (TextView) findViewById(R.id.top_text);

        //Respuesta a los botonees seteando listeners
        bmapa.setOnClickListener(this);
        bterreno.setOnClickListener(this);
        bhibrido.setOnClickListener(this);
        bsatelite.setOnClickListener(this);


        // Get the google map options radio buttons
        mOptions = (RadioGroup) findViewById(R.id.custom_info_window_options);
        //Para que cuando se cambia una de las opciones, se refresque el infoWindow de la última marca seleccionada.
        mOptions.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Calling showInfoWindow on a marker whose window is already open makes the map
                // ask the adapter again, so getInfoWindow or getInfoContents run again with the
                // newly checked id. With no tapped marker, or with its window closed, nothing
                // happens and the new option waits for the next tap.
                if(mLastSelectedMarker != null && mLastSelectedMarker.isInfoWindowShown()) {
                    mLastSelectedMarker.showInfoWindow();
                }
            }
        });


        // Init map fragment
        SupportMapFragment mapFragment = ((SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map));

        // Registers this activity as the listener for the map fragment
        new OnMapAndViewReadyListener(mapFragment, this);

    }

    //LISTENER de los botones, cambia el tipo de mapa
    @Override
    public void onClick(View v) {

        // mMap is set only in onMapReady. Until then checkReady shows its toast and nothing changes.
        if (!checkReady()) {
            return;
        }
        // The case labels match the ids of the four buttons registered in onCreate. For example,
        // tapping bterreno switches the map to terrain tiles. A view with any other id matches no
        // case, and the map type stays as it was.
        switch (v.getId()) {
            case R.id.bmapa:
                mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                break;

            case R.id.bterreno:
                mMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
                break;

            case R.id.bsatelite:
                mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                break;

            case R.id.bhibrido:
                mMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                break;
        }
    }



    //Cuando el mapa está preparado para jugar con él
    @Override
    public void onMapReady(GoogleMap map) {

        // Stored before anything else, because addMarkersToMap and every later handler reach the
        // map only through mMap. Once it is set, checkReady lets the buttons act. The camera then
        // animates to TORO at zoom 10 over 4000 ms with no completion callback.
        mMap = map;

        //Hago los botones +/- de la parte derecha, invisibles
        mMap.getUiSettings().setZoomControlsEnabled(false);

        //addMarkers llamada el creador de los marcadores
        addMarkersToMap();

        //seteamos listenes
        // Set up the info window adapter
        mMap.setInfoWindowAdapter(new CustomInfoWindowAdapter());

        // Set listeners for marker events.
        mMap.setOnMarkerClickListener(this);
        // Click, info-window click and drag events all come back to this activity. Drag events
        // only arrive for the three markers created with draggable(true) in addMarkersToMap: TORO,
        // GUERRERO and AYUNTAMIENTO.
        mMap.setOnInfoWindowClickListener(this);
        mMap.setOnMarkerDragListener(this);

        mMap.setOnInfoWindowCloseListener(this);
        mMap.setOnInfoWindowLongClickListener(this);

        // Sets the text that accessibility services read out for the map view. It has no effect on
        // the markers or the camera.
        mMap.setContentDescription("Map with lots of markers.");


        new LatLngBounds.Builder()
                .include(TORO).include(GUERRERO).include(AYUNTAMIENTO).include(BERRACO).include(CASAPALACIO).include(IGLESIA)
                .include(TIENDA).include(CAMPANARIO).include(CRUZ).include(MIRADOR1).include(CALLEMEDIO).include(CASATIPICA)
                .include(RINCONMARIA).include(SOPORTALES).include(RINCON1).include(CUATROESQUINAS).include(FILIN)
                .include(CASTILLO1).include(CASTILLO2).include(CASTILLO3).include(RINCON2).include(VERDEOLIVA).include(SANTANA).include(PONTECILLA)
                .include(AUTOBUS).include(ALMAZARA).include(MOLINO1).include(MOLINO2).include(MIRADOR2).include(TABERNA)
                .include(FUENTE1).include(FUENTE2).include(FUENTE3).include(CHORRITO).include(PUENTE)
                .include(PISCINAS).include(CHIRINGUITO1).include(CHIRINGUITO2).include(PICUTE).include(PICUTE2).include(HERRERO)
                .include(HERRERO2).include(CHOZON).include(PORTUGUES).include(LAGARBAYONA).include(PUENTEBAYONA).include(PUENTEHIERRO)
                .include(PUENTEABADIA).include(LAGARPILON).include(LAGARFONTARRON).include(LAGARCOSTANILLA).include(LAGARMOLINERA)
                .include(LAGARPISCINAS).include(ESCUELAS).include(ATALAYA).include(TORRETA).include(PEÑASANCHO).include(CANCHALCUEVA)
                .include(CASTAÑOS).include(CASTAÑOPEÑASANCHO).include(PUENTESIERRA).include(INSCRIPCIONSIERRA).include(HUELLAPIE)
                .include(ROBLECOPA).include(CAMOCHO).include(GASOLINERA1).include(GASOLINERA2).include(GASOLINERA3).include(GRANADILLA)
                .include(GRANADILLA1).include(PLABRADAS).include(PLABRADASMONSTRUO).include(PLABRADASJARILLA).include(HONDURAS)
                .include(HELECHAL).include(ROBLESPEGADOS).include(ESCARPIA).include(CORBICHE).include(INGESTO).include(TORTUGA)
                .include(MONSTRUOCM).include(FUENTEYEGUAS).include(GRANJAIGLESIA).include(GRANJAIGLESIA1).include(ZARZATORO)
                .include(SOTOFERMOSO).include(MONSTRUOCM).include(ABADIAPLAZA).include(ARCOCAPARRA).build();


        //Centramos la cámara sobre el toro de piedra
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(TORO, 10),
                4000, null);



        // Enable the location layer. Request the location permission if needed.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {

            // The permission is requested whenever it is missing. After an earlier refusal the
            // reason is shown first.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest
                    .permission.ACCESS_FINE_LOCATION)) {
                // shouldShowRequestPermissionRationale is true only after the user has refused
                // once without asking not to be asked again. A first request, or a permanent
                // refusal, therefore skips this toast.
                Toast.makeText(this, R.string.location_rationale, Toast.LENGTH_LONG).show();
            }
            // After a permanent refusal the system answers at once with a denial and shows no
            // dialog, so the location layer simply stays off.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission
                            .ACCESS_FINE_LOCATION},
                    MY_PERMISSIONS_REQUEST_LOCATION);

        } if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            // This branch runs only when the permission was already held at the moment onMapReady
            // ran. requestPermissions above answers asynchronously, so a grant given in that
            // dialog enables the location layer in onRequestPermissionsResult. The check also keeps
            // setMyLocationEnabled, which throws SecurityException without the permission, from
            // running when the permission is absent.
            mMap.setMyLocationEnabled(true);
        }

    }

    /**
     * Turns on the location layer when the grant arrives after onMapReady has already run without
     * it. The request code must be this activity's own, and mMap must already exist. grantResults
     * is empty when the request is cancelled, and the length test keeps index 0 from throwing in
     * that case.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A screen made anew while the dialog was up may get the answer before its map; its
        // onMapReady then finds the permission held.
        if (requestCode == MY_PERMISSIONS_REQUEST_LOCATION && mMap != null
                && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Only grantResults[0] is read because the request in onMapReady asked for a single
            // permission.
            mMap.setMyLocationEnabled(true);
        }
    }

    /**
     * Adds every point of interest to mMap and stores each returned Marker in its field. It has no
     * guard of its own and uses mMap directly, so it may only run after onMapReady. Running it
     * twice without mMap.clear() leaves two copies of every marker on the map, with the fields
     * pointing only at the second set, which is why onResetMap clears first. Icons come from
     * drawable resources through BitmapDescriptorFactory.fromResource, and a marker with no icon
     * gets the default pin.
     */
    private void addMarkersToMap() {

        //Seteo de Marcadores. Marcador: title, snippet, position, Iconos, otras...
        mTORO = mMap.addMarker(new MarkerOptions()
                .position(TORO)
                .title("TORO DE PIEDRA")
                .snippet("Cuenta el estudioso y arquitecto Vicente Paredes Guillén que 'unos codiciosos gallegos " +
                        "rompieron el toro pensando encontar un tesoro dentro, El motivo de estos destrozos, han " +
                        "sido las relaciones de tesoros que traen los libros importados de Africa por los españoles " +
                        "cautivos de los moros, los cuales como dicen que en Segura frente del Toro está el arca " +
                        "del tesoro, hartos de cavar en las ruinas de un edificio que hay frente del toro, el cual " +
                        "edificio tuvo muchos sillares grandes que por allí se hallan esparcido, y no encontrar nada, " +
                        "presumieron lo tendría el toro dentro del cuerpo'.")
                .draggable(true));


        // Like TORO above and AYUNTAMIENTO below, this marker is draggable: a long press starts a
        // drag, reported through the onMarkerDrag callbacks. The new position lasts only until the
        // map is cleared or reset, because addMarkersToMap always places the marker at its
        // constant.
        mGUERRERO=mMap.addMarker(new MarkerOptions()
                .position(GUERRERO)
                .title("GUERRERO CELTA")
                .snippet("Es una copia del original que se encuentra en el museo provincial de Cáceres. " +
                        "Se encontró caída al lado de una pared en el collao Melchor, dos vaciamientos " +
                        "representan los ojos, en el cuerpo aparece de forma oblicua una espada.")

                .draggable(true));


        mAYUNTAMIENTO=mMap.addMarker(new MarkerOptions()
                .position(AYUNTAMIENTO)
                .title("AYUNTAMIENTO")
                .snippet("El toro de piedra en primer término con el ayuntamiento al fondo.")

                .draggable(true));


        // infoWindowAnchor takes fractions of the icon's width and height. (0.5, 0.5) anchors the
        // window at the centre of the pin instead of the default (0.5, 0) at its top centre, so
        // this window opens lower over its marker than the others. This marker is not draggable.
        mBERRACO=mMap.addMarker(new MarkerOptions()
                .position(BERRACO)
                .title("BERRACO")
                .snippet("Es una copia, el original se encuentra en el museo provincial de Cáceres, se " +
                        "encontraba entre unos zarzales más abajo que el toro")

                // Set the desired anchor
                .infoWindowAnchor(0.5f, 0.5f));


        // No icon is set, so the default pin is drawn. The same holds for the first four markers,
        // CALLEMEDIO, CHOZON and the two CUEVA markers. render still gives each of them a photo.
        mCASAPALACIO=mMap.addMarker(new MarkerOptions()
                .position(CASAPALACIO)
                .title("CASAPALACIO")
                .snippet("Aquí existió una casapalacio"));


        // The iiglesia resource is shared with GRANJAIGLESIA, GRANJAIGLESIA1 and BIENPARADA. Only
        // the photo chosen in render and the snippet tell these markers apart.
        mIGLESIA=mMap.addMarker(new MarkerOptions()
                .position(IGLESIA)
                .title("IGLESIA")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.iiglesia))
                .snippet("Iglesia de S Juan Bautista"));


        // render has no branch for this marker, so the custom window clears its photo. Its snippet
        // has 14 characters, just over render's 12-character limit, so the snippet is shown.
        mTIENDA=mMap.addMarker(new MarkerOptions()
                .position(TIENDA)
                .title("TIENDA")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.itienda))
                .snippet("De comestibles"));

        mCAMPANARIO=mMap.addMarker(new MarkerOptions()
                .position(CAMPANARIO)
                .title("TORRE CAMPANARIO")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.itorre))
                .snippet("La torre-campanario está separada de la Iglesia"));


        mCRUZ=mMap.addMarker(new MarkerOptions()
                .position(CRUZ)
                .title("CRUZ")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icruz))
                .snippet("Monumento a los muertos en una guerra incivil. Esto sí que fue una rebelion."));


        mMIRADOR1=mMap.addMarker(new MarkerOptions()
                .position(MIRADOR1)
                .title("MIRADOR")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.imirador))
                .snippet("Este mirador está junto a la torre-campanario, desde aquí se tienen unas bonitas vistas de la garganta Cabrera, del Picute y de parte del Valle del Ambroz."));


        mCALLEMEDIO=mMap.addMarker(new MarkerOptions()
                .position(CALLEMEDIO)
                .title("TORREÓN DEL CASTILLO")
                .snippet("El torreón del castillo desde la calle del medio"));


        // irincon is the shared icon for the small village spots: CASATIPICA, RINCONMARIA,
        // SOPORTALES, RINCON1, FILIN, RINCON2, PONTECILLA, ALMAZARA and both MOLINO markers.
        mCASATIPICA=mMap.addMarker(new MarkerOptions()
                .position(CASATIPICA)
                .title("CASA TÍPICA")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.irincon))
                .snippet("Casa típica en la calle del medio"));


        mRINCONMARIA=mMap.addMarker(new MarkerOptions()
                .position(RINCONMARIA)
                .title("RINCON DE ROSALIA")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.irincon))
                .snippet("En un rincón de la plaza"));


        mSOPORTALES=mMap.addMarker(new MarkerOptions()
                .position(SOPORTALES)
                .title("SOPORTALES")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.irincon))
                .snippet("Al fondo de la plaza."));


        mRINCON1=mMap.addMarker(new MarkerOptions()
                .position(RINCON1)
                .title("CALLE DEL MEDIO")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.irincon))
                .snippet("La calle del medio al confluir en la plaza"));


        // CUATROESQUINAS and VERDEOLIVA share the ihotel icon, and render gives each its own
        // photo.
        mCUATROESQUINAS=mMap.addMarker(new MarkerOptions()
                .position(CUATROESQUINAS)
                .title("CASA RURAL CUATROESQINAS")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ihotel))
                .snippet("Un lugar estupendo para descansar"));


        mFILIN=mMap.addMarker(new MarkerOptions()
                .position(FILIN)
                .title("CASA DE ANSELMO")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.irincon))
                .snippet("Siempre bonita la casa de Anselmo, con sus flores todo el año."));


        // The three CASTILLO markers share the same title and icon, so only their snippets and
        // photos tell them apart. render separates them by field identity, not by title.
        mCASTILLO1=mMap.addMarker(new MarkerOptions()
                .position(CASTILLO1)
                .title("CASTILLO")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icastillo))
                .snippet("Junta a esta pared del castillo existió hasta hace unos años un antiguo cementerio"));


        mCASTILLO2=mMap.addMarker(new MarkerOptions()
                .position(CASTILLO2)
                .title("CASTILLO")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icastillo))
                .snippet("Este es el único lateral que se conserva completo del castillo"));


        mCASTILLO3=mMap.addMarker(new MarkerOptions()
                .position(CASTILLO3)
                .title("CASTILLO")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icastillo))
                .snippet("Rincón del castillo"));


        mRINCON2=mMap.addMarker(new MarkerOptions()
                .position(RINCON2)
                .title("RINCÓN")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.irincon))
                .snippet("Rincón en la zona del castillo"));


        mVERDEOLIVA=mMap.addMarker(new MarkerOptions()
                .position(VERDEOLIVA)
                .title("CASA RURAL VERDEOLIVA")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ihotel))
                .snippet("Un lugar estupendo para descansar"));


        // The snippet "Fuente" has 6 characters, fewer than the more than 12 that render requires,
        // so both custom styles leave the snippet line empty. The default window still shows it.
        mSANTANA=mMap.addMarker(new MarkerOptions()
                .position(SANTANA)
                .title("Fuente del caño Santana")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ifuente))
                .snippet("Fuente"));


        mPONTECILLA=mMap.addMarker(new MarkerOptions()
                .position(PONTECILLA)
                .title("PONTECILLA")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.irincon))
                .snippet("Entrada del pueblo"));


        // No render branch exists for AUTOBUS, so its custom window has no photo. Its 18-character
        // snippet is still shown.
        mAUTOBUS=mMap.addMarker(new MarkerOptions()
                .position(AUTOBUS)
                .title("AUTOBÚS")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ibus))
                .snippet("Parada del autobús"));


        mALMAZARA=mMap.addMarker(new MarkerOptions()
                .position(ALMAZARA)
                .title("ALMAZARA")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.irincon))
                .snippet("Antigua almazara"));


        mMOLINO1=mMap.addMarker(new MarkerOptions()
                .position(MOLINO1)
                .title("MOLINO")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.irincon))
                .snippet("Antiguo molino y fábrica de luz"));


        // "Molino" has 6 characters, so render blanks this snippet in the custom styles, just as
        // it does for SANTANA.
        mMOLINO2=mMap.addMarker(new MarkerOptions()
                .position(MOLINO2)
                .title("MOLINO")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.irincon))
                .snippet("Molino"));


        mMIRADOR2=mMap.addMarker(new MarkerOptions()
                .position(MIRADOR2)
                .title("MIRADOR DE LA CUESTA")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.imirador))
                .snippet("Desde este mirador se tienen unas excelentes vistas del Valle del Ambroz"));


        mTABERNA=mMap.addMarker(new MarkerOptions()
                .position(TABERNA)
                .title("TABERNA DE RAMIRO")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ibar))
                .snippet("Excelente lugar para tomar unas cervezas"));


        // FUENTE1, FUENTE2, FUENTE3 and CHORRITO share the title FUENTE. Their snippets, each
        // longer than 12 characters (for example "Fuente primera" has 14), are what the custom
        // windows show to tell them apart.
        mFUENTE1=mMap.addMarker(new MarkerOptions()
                .position(FUENTE1)
                .title("FUENTE")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ifuente))
                .snippet("Fuente primera"));


        mFUENTE2=mMap.addMarker(new MarkerOptions()
                .position(FUENTE2)
                .title("FUENTE")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ifuente))
                .snippet("Fuente segunda"));


        mFUENTE3=mMap.addMarker(new MarkerOptions()
                .position(FUENTE3)
                .title("FUENTE")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ifuente))
                .snippet("Fuente tercera"));


        mCHORRITO=mMap.addMarker(new MarkerOptions()
                .position(CHORRITO)
                .title("FUENTE")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ifuente))
                .snippet("Fuente del Chorrito"));


        mPUENTE=mMap.addMarker(new MarkerOptions()
                .position(PUENTE)
                .title("PUENTE")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ipuente))
                .snippet("Puente en la carretera a Aldeanueva del Camino"));


        mPISCINAS=mMap.addMarker(new MarkerOptions()
                .position(PISCINAS)
                .title("PISCINAS")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ipiscina))
                .snippet("Piscinas en la garganta Cabrera"));


        // The empty snippet here, and the single "." of CHIRINGUITO2, fall under render's
        // 12-character limit, so the custom windows show only the title. Neither marker has a
        // render branch, so the photo is cleared as well.
        mCHIRINGUITO1=mMap.addMarker(new MarkerOptions()
                .position(CHIRINGUITO1)
                .title("CHIRINGUITO")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ibar))
                .snippet(""));


        mCHIRINGUITO2=mMap.addMarker(new MarkerOptions()
                .position(CHIRINGUITO2)
                .title("CHIRINGUITO")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ibar))
                .snippet("."));


        mPICUTE=mMap.addMarker(new MarkerOptions()
                .position(PICUTE)
                .title("PICUTE")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.imirador))
                .snippet("Desde el Picute se tienen las mejores vistas del valle del Ambroz"));


        mPICUTE2=mMap.addMarker(new MarkerOptions()
                .position(PICUTE2)
                .title("PICUTE")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.imirador))
                .snippet("Desde el Picute se tiene una buena vista de Segura"));


        mHERRERO=mMap.addMarker(new MarkerOptions()
                .position(HERRERO)
                .title("COLLADO HERRERO")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.imirador))
                .snippet("Riscos del collado Herrero"));


        mHERRERO2=mMap.addMarker(new MarkerOptions()
                .position(HERRERO2)
                .title("COLLADO HERRERO")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.imirador))
                .snippet("Desde el collado Herrero se tienen unas bonitas vistas"));


        mCHOZON=mMap.addMarker(new MarkerOptions()
                .position(CHOZON)
                .title("CHOZÓN")
                .snippet("Antiguo chozón, donde se cuidaban los cerdos"));


        mPORTUGUES=mMap.addMarker(new MarkerOptions()
                .position(PORTUGUES)
                .title("PIEDRAS DEL PORTUGUÉS")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.imirador))
                .snippet("Desde aquí se tiene una bonita vista del pueblo de Segura"));


        // ilagar is also reused outside the LAGAR markers, for the INSCRIPCIÓN, HUELLA, PIEDRAS
        // LABRADAS, both MONSTRUO, CANCHAL INGESTO and TORTUGA PÉTREA markers.
        mLAGARBAYONA=mMap.addMarker(new MarkerOptions()
                .position(LAGARBAYONA)
                .title("LAGAR")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ilagar))
                .snippet("Lagar celta en Bayona"));


        mPUENTEBAYONA=mMap.addMarker(new MarkerOptions()
                .position(PUENTEBAYONA)
                .title("PUENTE")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ipuente))
                .snippet("Puente en el camino a Bayona, se lo llevó la riada"));


        mPUENTEHIERRO=mMap.addMarker(new MarkerOptions()
                .position(PUENTEHIERRO)
                .title("PUENTE")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ipuente))
                .snippet("Puente de hierro del ferrocarril"));


        mPUENTEABADIA=mMap.addMarker(new MarkerOptions()
                .position(PUENTEABADIA)
                .title("PUENTE")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ipuente))
                .snippet("Puente sobre el ferrocarril en el camino de la Abadía"));


        mLAGARPILON=mMap.addMarker(new MarkerOptions()
                .position(LAGARPILON)
                .title("LAGAR")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ilagar))
                .snippet("Lagar celta en el lugar del Pilón, es complicado acceder hasta él"));


        mLAGARFONTARRON=mMap.addMarker(new MarkerOptions()
                .position(LAGARFONTARRON)
                .title("LAGAR")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ilagar))
                .snippet("Lagar celta en el lugar del Fontarrón"));


        mLAGARCOSTANILLA=mMap.addMarker(new MarkerOptions()
                .position(LAGARCOSTANILLA)
                .title("LAGAR")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ilagar))
                .snippet("Lagar celta en el lugar de la Costanilla"));


        mLAGARMOLINERA=mMap.addMarker(new MarkerOptions()
                .position(LAGARMOLINERA)
                .title("LAGAR")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ilagar))
                .snippet("Lagar celta en lugar de la Molinera"));


        mLAGARPISCINAS=mMap.addMarker(new MarkerOptions()
                .position(LAGARPISCINAS)
                .title("LAGAR")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ilagar))
                .snippet("Lagar junto a las piscinas"));


        // ESCUELAS has no render branch, so its custom window shows the title and the 27-character
        // snippet but no photo.
        mESCUELAS=mMap.addMarker(new MarkerOptions()
                .position(ESCUELAS)
                .title("ESCUELAS")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.iescuela))
                .snippet("Escuelas de Segura de Toro."));


        mATALAYA=mMap.addMarker(new MarkerOptions()
                .position(ATALAYA)
                .title("MIRADOR DE LA ATALAYA")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.imirador))
                .snippet("Desde el mirador de la Atalaya se tienen unas impresionantes vistas del pantano de Gabriel y Galán."));


        mTORRETA=mMap.addMarker(new MarkerOptions()
                .position(TORRETA)
                .title("TORRETA")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.imirador))
                .snippet("Torreta de piedra."));


        // The field and constant names contain Ñ. Java accepts non-ASCII letters in identifiers,
        // but the source must be compiled with the encoding it was saved in, such as UTF-8, for
        // these names to resolve.
        mPEÑASANCHO=mMap.addMarker(new MarkerOptions()
                .position(PEÑASANCHO)
                .title("CUEVA")
                .snippet("Cueva de la Peña Sancho, es muy pequeña."));


        mCANCHALCUEVA=mMap.addMarker(new MarkerOptions()
                .position(CANCHALCUEVA)
                .title("CUEVA")
                .snippet("Canchal de la Cueva."));


        mCASTAÑOS=mMap.addMarker(new MarkerOptions()
                .position(CASTAÑOS)
                .title("CASTAÑOS")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.iarbol))
                .snippet("Castaños."));


        mCASTAÑOPEÑASANCHO=mMap.addMarker(new MarkerOptions()
                .position(CASTAÑOPEÑASANCHO)
                .title("CASTAÑO")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.iarbol))
                .snippet("Castaño situado por encima de la Peña Sancho."));


        mPUENTESIERRA=mMap.addMarker(new MarkerOptions()
                .position(PUENTESIERRA)
                .title("PUENTE")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ipuente))
                .snippet("Puente en la sierra."));


        mINSCRIPCIONSIERRA=mMap.addMarker(new MarkerOptions()
                .position(INSCRIPCIONSIERRA)
                .title("INSCRIPCIÓN")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ilagar))
                .snippet("Inscripción en un canchal en el límite entre Segura de Toro y Casas del Monte, " +
                        "en la zona llamada Collado Berezo. Se piensa que la inscripción está hecha en la época de la desamortización (1828)."));


        mHUELLAPIE=mMap.addMarker(new MarkerOptions()
                .position(HUELLAPIE)
                .title("HUELLA")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ilagar))
                .snippet("Huella del pie izquierdo de un gigante."));


        mROBLECOPA=mMap.addMarker(new MarkerOptions()
                .position(ROBLECOPA)
                .title("ROBLE")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.iarbol))
                .snippet("Roble con tronco en forma de copa."));


        mCAMOCHO=mMap.addMarker(new MarkerOptions()
                .position(CAMOCHO)
                .title("CAMOCHO")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.imirador))
                .snippet("En el Camocho confluyen los términos de Segura de Toro, Casas del Monte y Navaconcejo, 1826 metros de altitud."));


        // The title is empty and the snippet is ".". For any window built for these three
        // GASOLINERA markers, render sets an empty red title, blanks the snippet and, having no
        // branch for them, clears the photo.
        mGASOLINERA1=mMap.addMarker(new MarkerOptions()
                .position(GASOLINERA1)
                .title("")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.igasolinera))
                .snippet("."));


        mGASOLINERA2=mMap.addMarker(new MarkerOptions()
                .position(GASOLINERA2)
                .title("")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.igasolinera))
                .snippet("."));


        mGASOLINERA3=mMap.addMarker(new MarkerOptions()
                .position(GASOLINERA3)
                .title("")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.igasolinera))
                .snippet("."));


        mGRANADILLA=mMap.addMarker(new MarkerOptions()
                .position(GRANADILLA)
                .title("GRANADILLA")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icastillo))
                .snippet("Pueblo abandonado de Granadilla."));


        mGRANADILLA1=mMap.addMarker(new MarkerOptions()
                .position(GRANADILLA1)
                .title("GRANADILLA")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icastillo))
                .snippet("Vista de Granadilla desde otro lado."));


        mPLABRADAS=mMap.addMarker(new MarkerOptions()
                .position(PLABRADAS)
                .title("PIEDRAS LABRADAS")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ilagar))
                .snippet("Templo romano de Piedras Labradas"));


        mPLABRADASMONSTRUO=mMap.addMarker(new MarkerOptions()
                .position(PLABRADASMONSTRUO)
                .title("MONSTRUO")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ilagar))
                .snippet("Monstruo junto a Piedras Labradas"));


        mPLABRADASJARILLA=mMap.addMarker(new MarkerOptions()
                .position(PLABRADASJARILLA)
                .title("JARILLA")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.imirador))
                .snippet("Vista de Jarilla desde cerca de Piedras Labradas"));


        mHONDURAS=mMap.addMarker(new MarkerOptions()
                .position(HONDURAS)
                .title("PUERTO HONDURAS")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.imirador))
                .snippet("Curvas en el Puerto Honduras, en el término municipal de Gargantilla, en la carretera de Hervás al valle del Jerte."));


        mHELECHAL=mMap.addMarker(new MarkerOptions()
                .position(HELECHAL)
                .title("HELECHAL DE LA CABRERA")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.imirador))
                .snippet("El helechal de la Cabrera en la sierra de Casas del Monte"));


        mROBLESPEGADOS=mMap.addMarker(new MarkerOptions()
                .position(ROBLESPEGADOS)
                .title("ROBLES")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.iarbol))
                .snippet("Estos dos robles están unidos por la parte superior del tronco"));


        mESCARPIA=mMap.addMarker(new MarkerOptions()
                .position(ESCARPIA)
                .title("CASTAÑO DE LA ESCARPIA")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.iarbol))
                .snippet("Este castaño está declarado como árbol singular por la Junta de Extremadura"));


        mCORBICHE=mMap.addMarker(new MarkerOptions()
                .position(CORBICHE)
                .title("CASTAÑO CORBICHE")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.iarbol))
                .snippet("Este castaño debió ser imponente en sus mejores tiempos, actualmente está bastante deteriorado."));


        mINGESTO=mMap.addMarker(new MarkerOptions()
                .position(INGESTO)
                .title("CANCHAL INGESTO")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ilagar))
                .snippet("Canchal Ingesto, desde aquí hay unas impresionantes vistas."));


        mTORTUGA=mMap.addMarker(new MarkerOptions()
                .position(TORTUGA)
                .title("TORTUGA PÉTREA")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ilagar))
                .snippet("Canchal con forma de tortuga."));


        mMONSTRUOCM=mMap.addMarker(new MarkerOptions()
                .position(MONSTRUOCM)
                .title("MONSTRUO")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ilagar))
                .snippet("Monstruo en la sierra de Casas del Monte."));


        // FUENTEYEGUAS has no render branch, so its custom window gets no photo. Its 34-character
        // snippet is still shown in blue.
        mFUENTEYEGUAS=mMap.addMarker(new MarkerOptions()
                .position(FUENTEYEGUAS)
                .title("FUENTE")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ifuente))
                .snippet("Fuente en el collado de las Yeguas."));


        mGRANJAIGLESIA=mMap.addMarker(new MarkerOptions()
                .position(GRANJAIGLESIA)
                .title("IGLESIA")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.iiglesia))
                .snippet("Iglesia de la Magdalena."));


        mGRANJAIGLESIA1=mMap.addMarker(new MarkerOptions()
                .position(GRANJAIGLESIA1)
                .title("IGLESIA")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.iiglesia))
                .snippet("Iglesia de la Magdalena desde lejos."));


        // ZARZATORO, SOTOFERMOSO, ABADIAPLAZA and ARCOCAPARRA set no icon and get the default pin.
        // render still has a photo for each of them.
        mZARZATORO=mMap.addMarker(new MarkerOptions()
                .position(ZARZATORO)
                .title("PLAZA DE TOROS")
                .snippet("De Zarza de Granadilla."));


        mSOTOFERMOSO=mMap.addMarker(new MarkerOptions()
                .position(SOTOFERMOSO)
                .title("PALACIO")
                .snippet("Palacio de Sotofermoso."));


        mBIENPARADA=mMap.addMarker(new MarkerOptions()
                .position(BIENPARADA)
                .title("CONVENTO")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.iiglesia))
                .snippet("Convento de la Bien Parada."));


        mABADIAPLAZA=mMap.addMarker(new MarkerOptions()
                .position(ABADIAPLAZA)
                .title("PLAZA")
                .snippet("Plaza de Abadía."));


        // Last marker added. Its field is also the last one that render's chain tests before the
        // fallback that clears the photo.
        mARCOCAPARRA=mMap.addMarker(new MarkerOptions()
                .position(ARCOCAPARRA)
                .title("ARCO")
                .snippet("Arco romano de Cáparra."));


    }

    //Proceso de creación ícono a partir de VectorDrawable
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
     * Returns whether mMap has been set. When it has not, it first shows map_not_ready as a short
     * toast, so a caller only needs to return on false. onClick, onClearMap and onResetMap all
     * call it before touching the map.
     */
    private boolean checkReady() {
        if (mMap == null) {
            Toast.makeText(this, R.string.map_not_ready, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Clears everything from the map.
     */
    public void onClearMap(View view) {
        if (!checkReady()) {
            return;
        }
        // The public void name(View) shape is what a layout's android:onClick attribute needs, and
        // nothing in this class calls the method. clear removes every marker, but the Marker
        // fields and mLastSelectedMarker keep their references until onResetMap assigns new ones.
        mMap.clear();
    }

    /**
     * Clears the map and adds the markers again.
     */
    public void onResetMap(View view) {
        if (!checkReady()) {
            return;
        }
        // Clear the map because we don't want duplicates of the markers.
        mMap.clear();
        // addMarkersToMap reassigns every Marker field to the new markers, so render keeps finding
        // photos after a reset. mLastSelectedMarker is not reassigned here and keeps its old
        // reference until the next tap.
        addMarkersToMap();
    }


    // Eventos relativos a los marcadores.
    @Override
    public boolean onMarkerClick(final Marker marker) {

        // Remembered so that the radio group listener in onCreate can redraw this marker's window
        // when the info-window option changes.
        mLastSelectedMarker = marker;

        // Return false to indicate that we have not consumed the event and that we wish
        // for the default behavior to occur (which is for the camera to move such that the
        // marker is centered and for the marker's info window to open, if it has one).
        return false;
    }

    /**
     * Only shows a fixed toast. The marker argument is not used, so every info window responds the
     * same way.
     */
    @Override
    public void onInfoWindowClick(Marker marker) {
        Toast.makeText(this, "Click Info Window", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onInfoWindowLongClick(Marker marker) {
        // Same as a plain click but for a long press on the window, with a different fixed text.
        // The marker argument is not used.
        Toast.makeText(this, "Info Window long click", Toast.LENGTH_SHORT).show();
    }

    /**
     * The drag callbacks show each step of a drag in mTopText, the top_text view.
     */
    @Override
    public void onMarkerDragStart(Marker marker) {
        if (mTopText != null) {
            mTopText.setText("onMarkerDragStart");
        }
    }

    @Override
    public void onMarkerDragEnd(Marker marker) {
        // The final position is not stored anywhere, so onResetMap puts the marker back at its
        // constant position.
        if (mTopText != null) {
            mTopText.setText("onMarkerDragEnd");
        }
    }

    @Override
    public void onMarkerDrag(Marker marker) {
        if (mTopText != null) {
            // getPosition gives the marker's current LatLng during the drag, and string
            // concatenation uses LatLng's toString, which prints it as lat/lng:
            // (latitude,longitude). The text is replaced on every move event.
            mTopText.setText("onMarkerDrag.  Current Position: " + marker.getPosition());
        }
    }

    /**
     * Required by the close listener set in onMapReady. Doing nothing here means
     * mLastSelectedMarker outlives a closed window, and the radio listener's isInfoWindowShown
     * test is what keeps it from reopening.
     */
    @Override
    public void onInfoWindowClose(Marker marker) {
    }

    /**
     * The map calls getInfoWindow first and uses getInfoContents only when that returns null; when
     * both return null, it draws its default window. The checked radio id decides which method, if
     * any, returns a view. As an inner class it can read mOptions, the Marker fields and the
     * activity's layout inflater.
     */
    class CustomInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

        //Se necesita inflar caso de que se quiera usar más tarde
        private final View mWindow = getLayoutInflater().inflate(R.layout.custom_info_window, null);
        /**
         * Both views are inflated once, when onMapReady creates the adapter, and are reused for
         * every marker. render overwrites the photo, title and snippet each time, so nothing from
         * the previous marker remains. A null parent inflates them unattached, because the map,
         * not a parent view, takes the returned view.
         */
        private final View mContents = getLayoutInflater().inflate(R.layout.custom_info_contents, null);

        /**
         * Returning mWindow replaces the whole window, frame and background included, with this
         * layout. The map draws the returned view as an image, so later changes show only after
         * showInfoWindow is called again, which is what the radio listener does.
         */
        @Override
        public View getInfoWindow(Marker marker) {

            //switch según era la opción escogida
            if (mOptions.getCheckedRadioButtonId() != R.id.custom_info_window) {
                // This means that getInfoContents will be called.
                return null;
            }
            render(marker, mWindow);
            return mWindow;
        }

        /**
         * Reached only when getInfoWindow has returned null. Returning mContents keeps the map's
         * default frame and places this layout inside it. With the third option checked, both
         * methods return null and the map's own title-and-snippet window is used, without render's
         * photo or colours.
         */
        @Override
        public View getInfoContents(Marker marker) {
            //switch según era la opción escogida
            if (mOptions.getCheckedRadioButtonId() != R.id.custom_info_contents) {
                // This means that the default info contents will be used.
                return null;
            }
            render(marker, mContents);
            return mContents;
        }

        /**
         * Fills a view from either layout, so both layouts need views with the ids badge, title
         * and snippet. Otherwise findViewById returns null and the calls below throw
         * NullPointerException. The photo comes from a chain of equals tests against the Marker
         * fields, and the title and snippet are copied with colour spans.
         */
        private void render(Marker marker, View view) {
            // Assigned on every path of the chain below. Marker.equals compares marker identity,
            // not position or title, so markers that share a title, like the three CASTILLO ones,
            // still get different photos. The first matching field wins, and a field that is still
            // null never matches, since equals(null) is false.
            int badge;

            // Foto correspondiente a cada marcador
            if (marker.equals(mTORO)) {
                badge = R.drawable.ptoro;
            } else if (marker.equals(mGUERRERO)) {
                badge = R.drawable.pguerrero;
            } else if (marker.equals(mAYUNTAMIENTO)) {
                badge = R.drawable.payuntamiento;
            } else if (marker.equals(mBERRACO)) {
                badge = R.drawable.pberraco;
            } else if (marker.equals(mCASAPALACIO)) {
                badge = R.drawable.princon7;
            } else if (marker.equals(mIGLESIA)) {
                badge = R.drawable.ppiglesia;
            } else if (marker.equals(mCUATROESQUINAS)) {
                badge = R.drawable.palojamientotorre;

            } else if (marker.equals(mCAMPANARIO)) {
                badge = R.drawable.pportada;
            } else if (marker.equals(mCRUZ)) {
                badge = R.drawable.pguerraincivil;
            } else if (marker.equals(mMIRADOR1)) {
                badge = R.drawable.pmirador1;
            } else if (marker.equals(mCALLEMEDIO)) {
                badge = R.drawable.princon8;
            } else if (marker.equals(mCASATIPICA)) {
                badge = R.drawable.princon2;
            } else if (marker.equals(mRINCONMARIA)) {
                badge = R.drawable.princon3;
            } else if (marker.equals(mSOPORTALES)) {
                badge = R.drawable.princon4;

            } else if (marker.equals(mRINCON1)) {
                badge = R.drawable.princon5;

            } else if (marker.equals(mRINCON2)) {
                badge = R.drawable.princon1;

            } else if (marker.equals(mFILIN)) {
                badge = R.drawable.pcasadefilin;
            }else if (marker.equals(mCASTILLO1)) {
                badge = R.drawable.pcastillo1;
            }else if (marker.equals(mCASTILLO2)) {
                badge = R.drawable.pcastillo3;
            }else if (marker.equals(mCASTILLO3)) {
                badge = R.drawable.pcastillo2;

            } else if (marker.equals(mVERDEOLIVA)) {
                badge = R.drawable.pciudaddeverdeoliva;
            } else if (marker.equals(mPONTECILLA)) {
                badge = R.drawable.princon9;
            } else if (marker.equals(mMIRADOR2)) {
                badge = R.drawable.pvalleambroz0;
            } else if (marker.equals(mTABERNA)) {
                badge = R.drawable.ptabernalalo;
            } else if (marker.equals(mMOLINO1)) {
                badge = R.drawable.pmolino2;
            } else if (marker.equals(mMOLINO2)) {
                badge = R.drawable.pmolino1;
            } else if (marker.equals(mALMAZARA)) {
                badge = R.drawable.palmazara;
            } else if (marker.equals(mFUENTE1)) {
                badge = R.drawable.pfuente1;
            } else if (marker.equals(mFUENTE2)) {
                badge = R.drawable.pfuente2;
            } else if (marker.equals(mFUENTE3)) {
                badge = R.drawable.pfuente3;
            } else if (marker.equals(mSANTANA)) {
                badge = R.drawable.pfuente4;
            } else if (marker.equals(mCHORRITO)) {
                badge = R.drawable.pfuente5;
            } else if (marker.equals(mPUENTE)) {
                badge = R.drawable.ppuente;
            } else if (marker.equals(mPISCINAS)) {
                badge = R.drawable.ppiscina;
            } else if (marker.equals(mPICUTE)) {
                badge = R.drawable.ppicute;
            } else if (marker.equals(mPICUTE2)) {
                badge = R.drawable.ppicute2;
            } else if (marker.equals(mHERRERO)) {
                badge = R.drawable.pherrero;
            } else if (marker.equals(mHERRERO2)) {
                badge = R.drawable.pherrero1;
            } else if (marker.equals(mCHOZON)) {
                badge = R.drawable.pchozon;
            } else if (marker.equals(mPORTUGUES)) {
                badge = R.drawable.ppiedrasdelportugues;
            } else if (marker.equals(mLAGARBAYONA)) {
                badge = R.drawable.plagar1;
            } else if (marker.equals(mPUENTEBAYONA)) {
                badge = R.drawable.ppuentebayona;
            } else if (marker.equals(mPUENTEHIERRO)) {
                badge = R.drawable.ppuentedehierro;
            } else if (marker.equals(mPUENTEABADIA)) {
                badge = R.drawable.ppuenteabadia;
            } else if (marker.equals(mLAGARPILON)) {
                badge = R.drawable.plagar3;
            } else if (marker.equals(mLAGARFONTARRON)) {
                badge = R.drawable.plagar2;
            } else if (marker.equals(mLAGARCOSTANILLA)) {
                badge = R.drawable.plagar4;
            } else if (marker.equals(mLAGARMOLINERA)) {
                badge = R.drawable.plagar5;
            } else if (marker.equals(mLAGARPISCINAS)) {
                badge = R.drawable.plagar6;
            } else if (marker.equals(mATALAYA)) {
                badge = R.drawable.patalaya;
            } else if (marker.equals(mTORRETA)) {
                badge = R.drawable.ptorreta;
            } else if (marker.equals(mPEÑASANCHO)) {
                badge = R.drawable.ppenasancho;
            } else if (marker.equals(mCANCHALCUEVA)) {
                badge = R.drawable.pcanchaldelacueva;
            } else if (marker.equals(mCASTAÑOS)) {
                badge = R.drawable.pcastanos;
            } else if (marker.equals(mCASTAÑOPEÑASANCHO)) {
                badge = R.drawable.pcastanopenasancho;
            } else if (marker.equals(mPUENTESIERRA)) {
                badge = R.drawable.ppuentesierra;
            } else if (marker.equals(mINSCRIPCIONSIERRA)) {
                badge = R.drawable.pinscripcionsierra;
            } else if (marker.equals(mHUELLAPIE)) {
                badge = R.drawable.phuellapie;
            } else if (marker.equals(mROBLECOPA)) {
                badge = R.drawable.problecopa;
            } else if (marker.equals(mCAMOCHO)) {
                badge = R.drawable.pcamocho;
            } else if (marker.equals(mGRANADILLA)) {
                badge = R.drawable.pgranadilla;
            } else if (marker.equals(mGRANADILLA1)) {
                badge = R.drawable.pgranadilla1;
            } else if (marker.equals(mPLABRADAS)) {
                badge = R.drawable.ppiedraslabradas;
            } else if (marker.equals(mPLABRADASMONSTRUO)) {
                badge = R.drawable.plabradasmonstruo;
            } else if (marker.equals(mPLABRADASJARILLA)) {
                badge = R.drawable.plabradasjarilla;
            } else if (marker.equals(mHONDURAS)) {
                badge = R.drawable.phonduras;
            } else if (marker.equals(mHELECHAL)) {
                badge = R.drawable.phelechal;
            } else if (marker.equals(mROBLESPEGADOS)) {
                badge = R.drawable.problespegados;
            } else if (marker.equals(mESCARPIA)) {
                badge = R.drawable.pescarpia;
            } else if (marker.equals(mCORBICHE)) {
                badge = R.drawable.pcorbiche;
            } else if (marker.equals(mINGESTO)) {
                badge = R.drawable.pcanchalingesto;
            } else if (marker.equals(mTORTUGA)) {
                badge = R.drawable.ptortuga;
            } else if (marker.equals(mMONSTRUOCM)) {
                badge = R.drawable.pmonstruocm;
            } else if (marker.equals(mGRANJAIGLESIA)) {
                badge = R.drawable.piglesiagranja;
            } else if (marker.equals(mGRANJAIGLESIA1)) {
                badge = R.drawable.piglesiagranja1;
            } else if (marker.equals(mZARZATORO)) {
                badge = R.drawable.pzarzaplazatoro;
            } else if (marker.equals(mSOTOFERMOSO)) {
                badge = R.drawable.psotofermoso;
            } else if (marker.equals(mBIENPARADA)) {
                badge = R.drawable.pbienparada;
            } else if (marker.equals(mABADIAPLAZA)) {
                badge = R.drawable.pabadiaplaza;
            } else if (marker.equals(mARCOCAPARRA)) {
                // ARCOCAPARRA is the last branch. Markers with no branch, such as TIENDA, AUTOBUS,
                // ESCUELAS, FUENTEYEGUAS and the CHIRINGUITO and GASOLINERA markers, fall to the
                // else below, where a badge of 0 clears any photo left in the reused view by an
                // earlier marker.
                badge = R.drawable.parcocaparra;
            } else {
                // Passing 0 to setImageResource will clear the image view.
                badge = 0;
            }
            ((ImageView) view.findViewById(R.id.badge)).setImageResource(badge);

            // getTitle is null when no title was set. Every marker here sets one, but the null
            // branch still empties the reused TextView so that an earlier marker's title cannot
            // remain.
            String title = marker.getTitle();
            TextView titleUi = ((TextView) view.findViewById(R.id.title));
            if (title != null) {
                // Spannable string allows us to edit the formatting of the text.
                SpannableString titleText = new SpannableString(title);
                // The span runs from 0 to the title's length and so colours every character red.
                // SpannableString is used because a plain String cannot carry styling.
                titleText.setSpan(new ForegroundColorSpan(Color.RED), 0, titleText.length(), 0);
                titleUi.setText(titleText);
            } else {
                titleUi.setText("");
            }

            String snippet = marker.getSnippet();
            TextView snippetUi = ((TextView) view.findViewById(R.id.snippet));
            // Snippets of 12 characters or fewer are blanked: "Fuente" (6) and "." (1) give an
            // empty line, while "Fuente primera" (14) is shown. The blue span runs from 0 to the
            // snippet's length and covers all of it.
            if (snippet != null && snippet.length() > 12) {
                SpannableString snippetText = new SpannableString(snippet);
                snippetText.setSpan(new ForegroundColorSpan(Color.MAGENTA), 0, 0, 0);
                snippetText.setSpan(new ForegroundColorSpan(Color.BLUE), 0, snippet.length(), 0);
                snippetUi.setText(snippetText);
            } else {
                // Clearing matters because the view is reused. Without it, a short snippet would
                // leave the previous marker's text on screen.
                snippetUi.setText("");
            }
        }
    }
}
