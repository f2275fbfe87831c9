/*
 * Shows a set of walking routes and their points of interest on a Google map. onCreate wires the
 * four map type buttons and the info window radio group, then hands the map fragment and this
 * activity to OnMapAndViewReadyListener. When onMapReady receives the map, it stores it in mMap,
 * draws seven red polylines through newRoute (which keeps each PolylineOptions in mRoutes), adds
 * the markers, installs CustomInfoWindowAdapter and the marker listeners, moves the camera and
 * asks for fine location. mMap is the shared state that every button handler checks through
 * checkReady, and onResetMap clears the map before replaying mRoutes and addMarkersToMap.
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
 * This shows how to use different types of markers, including making a custom info window.
 */
public class rutacsegura extends AppCompatActivity implements View.OnClickListener,
        OnMapReadyCallback,
        GoogleMap.OnMarkerClickListener,
        GoogleMap.OnInfoWindowClickListener,
        GoogleMap.OnMarkerDragListener,
        GoogleMap.OnInfoWindowCloseListener,
        GoogleMap.OnInfoWindowLongClickListener,
        OnMapAndViewReadyListener.OnGlobalLayoutAndMapReadyListener {

    /**
     * Request code that onRequestPermissionsResult compares against to recognise the answer to the
     * location request made in onMapReady.
     */
    private static final int MY_PERMISSIONS_REQUEST_LOCATION = 4;

    /**
     * Fixed marker positions, each also fed into the LatLngBounds builder in onMapReady. Each
     * INICIO and FINAL pair sits at or beside the first and last points of one drawn polyline; for
     * example, INICIOPICUTE and FINALPICUTE are exactly the ends of the second route.
     */
    private static final LatLng TORO = new LatLng(40.223536, -5.947578);
    private static final LatLng GUERRERO = new LatLng(40.218492, -5.936727);
    private static final LatLng INICIOPICUTE= new LatLng(40.225307, -5.943804);
    private static final LatLng FINALPICUTE = new LatLng(40.228538, -5.943300);
    private static final LatLng INICIOMOLINERA = new LatLng(40.209064, -5.958054);
    private static final LatLng FINALMOLINERA = new LatLng(40.213830, -5.965288);
    private static final LatLng INICIOBAYONA = new LatLng(40.226545, -5.946569);
    private static final LatLng FINALBAYONA = new LatLng(40.228695, -5.956029);
    private static final LatLng INICIOPILON = new LatLng(40.222648, -5.949139);
    private static final LatLng FINALPILON = new LatLng(40.223091, -5.952066);
    private static final LatLng INICIOFONTARRON = new LatLng(40.221421, -5.950029);
    private static final LatLng FINALFONTARRON = new LatLng(40.220832, -5.962257);
    private static final LatLng FINALCOSTANILLA= new LatLng(40.218805, -5.956471);

    /**
     * onCreate sends clicks from all four map type buttons to onClick, which tells them apart by
     * view id.
     */
    Button bmapa, bterreno, bhibrido, bsatelite;

    /**
     * Handles from the latest addMarkersToMap call, which render compares against with equals to
     * pick a badge. After mMap.clear they still point at removed markers until addMarkersToMap
     * runs again and overwrites them.
     */
    private Marker mTORO;
    private Marker mGUERRERO;
    private Marker mFINALPICUTE;
    private Marker mFINALMOLINERA;
    private Marker mINICIOPICUTE;
    private Marker mINICIOMOLINERA;
    private Marker mINICIOBAYONA;
    private Marker mFINALBAYONA;
    private Marker mFINALPILON;
    private Marker mFINALFONTARRON;
    private Marker mFINALCOSTANILLA;

    private Marker mINICIOPILON;
    private Marker mINICIOFONTARRON;
    /**
     * Marker from the most recent marker click, set in onMarkerClick and null until the first
     * click; the radio group listener uses it to redraw an open info window.
     */
    private Marker mLastSelectedMarker;

    private final List<Marker> mMarkerRainbow = new ArrayList<>();

    /**
     * The routes that onMapReady draws, kept so that onResetMap can draw them again.
     */
    private final List<PolylineOptions> mRoutes = new ArrayList<>();

    /**
     * Status line that the three drag callbacks overwrite with the current drag phase and
     * position.
     */
    private TextView mTopText;

    /**
     * Its checked id decides which info window style CustomInfoWindowAdapter produces. It is read
     * on every getInfoWindow and getInfoContents call, so a change applies the next time a window
     * is built.
     */
    private RadioGroup mOptions;

    private CheckBox mFlatBox;

    private final Random mRandom = new Random();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must supply every id looked up below; findViewById returns null for an id it
        // lacks, and the setOnClickListener call that follows would then throw.
        setContentView(R.layout.marcadoresmapa);

        // Tells the user that map areas viewed while online can later be browsed without a
        // connection. The same long toast is queued twice, so the message stays up for two
        // LENGTH_LONG periods in a row.
        Toast.makeText(getApplicationContext(), "Si navegas por una zona del mapa se guarda en memoria, después podrás navegar por esa zona sin conexión, sin consumir datos", Toast.LENGTH_LONG).show();
        Toast.makeText(getApplicationContext(), "Si navegas por una zona del mapa se guarda en memoria, después podrás navegar por esa zona sin conexión, sin consumir datos", Toast.LENGTH_LONG).show();

        bmapa = (Button) findViewById(R.id.bmapa);
        bterreno = (Button) findViewById(R.id.bterreno);
        bhibrido = (Button) findViewById(R.id.bhibrido);
        bsatelite = (Button) findViewById(R.id.bsatelite);
        mTopText = (TextView) findViewById(R.id.top_text);
        bmapa.setOnClickListener(this);
        bterreno.setOnClickListener(this);
        bhibrido.setOnClickListener(this);
        bsatelite.setOnClickListener(this);

        mOptions = (RadioGroup) findViewById(R.id.custom_info_window_options);
        // An open info window is not rebuilt when the style changes, so calling showInfoWindow
        // again on the marker whose window is open makes the map ask the adapter anew, and the
        // adapter then reads the new checked id. The isInfoWindowShown test keeps this from
        // reopening a window the user has closed.
        mOptions.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if (mLastSelectedMarker != null && mLastSelectedMarker.isInfoWindowShown()) {
                    mLastSelectedMarker.showInfoWindow();
                }
            }
        });

        // The map fragment comes from the layout. mMap stays null until onMapReady stores the map,
        // and until then checkReady turns away the button handlers.
        final SupportMapFragment mapFragment =
                (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        new OnMapAndViewReadyListener(mapFragment, this);
    }

    @Override
    public void onClick(View v) {
        // Each map type button sets one GoogleMap constant. Clicks from views with other ids are
        // ignored, and so is every click before the map is ready.
        if (!checkReady()) {
            return;
        }
        switch (v.getId()) {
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
     * onMapReady is the only place this is assigned; every button handler goes through checkReady
     * before using it.
     */
    private GoogleMap mMap;

    /**
     * When the map is ready, draw the routes and add the markers.
     */
    @Override
    public void onMapReady(GoogleMap map) {
        // Stored first, because the steps below and every later button handler go through mMap.
        mMap = map;

        // Each route is built through newRoute so that its options are also kept in mRoutes for
        // onResetMap. All seven routes are 7 screen pixels wide and red. This first one runs from
        // TORO to GUERRERO.
        mMap.addPolyline(newRoute()
                .add(new LatLng(40.223536, -5.947578), new LatLng(40.223581, -5.947338), new LatLng(40.223478, -5.947352), new LatLng(40.223306, -5.947535),
                        new LatLng(40.222979, -5.947629), new LatLng(40.222676, -5.947368),new LatLng(40.223165, -5.946522), new LatLng(40.223166, -5.945556),
                        new LatLng(40.223165, -5.945128), new LatLng(40.223099,-5.944639), new LatLng(40.222723, -5.943877), new LatLng(40.222582, -5.942771),
                        new LatLng(40.222262, -5.941954), new LatLng(40.222169, -5.942022), new LatLng(40.222278, -5.942512), new LatLng(40.222117,-5.943404),
                        new LatLng(40.221890, -5.942611),new LatLng(40.221060, -5.941985), new LatLng(40.221372, -5.940741), new LatLng(40.220710, -5.939371),
                        new LatLng(40.220640, -5.938759), new LatLng(40.220021, -5.938189), new LatLng(40.219632, -5.937502), new LatLng(40.218892, -5.936836),
                        new LatLng(40.218492, -5.936727))
                .width(7)
                .color(Color.RED));



                // Runs from INICIOPICUTE to FINALPICUTE.
                mMap.addPolyline(newRoute()
                        .add(new LatLng(40.225307, -5.943804), new LatLng(40.225480, -5.943924), new LatLng(40.225720, -5.944538), new LatLng(40.226270, -5.945344),
                                new LatLng(40.228070, -5.946644), new LatLng(40.229026, -5.945830),new LatLng(40.229460, -5.943322), new LatLng(40.228990, -5.942213),
                                new LatLng(40.229052, -5.942995), new LatLng(40.228311, -5.942402), new LatLng(40.228538, -5.943300))
                        .width(7)
                        .color(Color.RED));


        // Runs from INICIOMOLINERA and ends at 40.213838, -5.965288, beside the FINALMOLINERA
        // marker at 40.213830.
        mMap.addPolyline(newRoute()
                .add(new LatLng(40.209064, -5.958054), new LatLng(40.209457, -5.960024), new LatLng(40.210094, -5.961934), new LatLng(40.210683, -5.962579),
                        new LatLng(40.210552, -5.962774), new LatLng(40.211910, -5.965297),new LatLng(40.212321, -5.965279), new LatLng(40.212640, -5.965399),
                        new LatLng(40.212773, -5.965265), new LatLng(40.213776, -5.965071), new LatLng(40.213838, -5.965288))
                .width(7)
                .color(Color.RED));


        // Runs from INICIOPILON to FINALPILON.
        mMap.addPolyline(newRoute()
                .add(new LatLng(40.222648, -5.949139), new LatLng(40.223533, -5.950631), new LatLng(40.224810, -5.951320), new LatLng(40.224696, -5.951474),
                        new LatLng(40.224207, -5.951366), new LatLng(40.224331, -5.951490), new LatLng(40.224249, -5.951586), new LatLng(40.224222, -5.951660),
                        new LatLng(40.224206, -5.951750), new LatLng(40.224160,-5.951804), new LatLng(40.224043, -5.951802), new LatLng(40.223715, -5.951567),
                        new LatLng(40.223631, -5.951559), new LatLng(40.223576, -5.951569), new LatLng(40.223511, -5.951546), new LatLng(40.223142, -5.951719),
                        new LatLng(40.223158, -5.951934),new LatLng(40.223091, -5.952066))
                .width(7)
                .color(Color.RED));



        // Runs from INICIOBAYONA to FINALBAYONA.
        mMap.addPolyline(newRoute()
                .add(new LatLng(40.226545, -5.946569), new LatLng(40.227429, -5.948177), new LatLng(40.227810, -5.948492), new LatLng(40.228348, -5.949845),
                        new LatLng(40.230433, -5.951439), new LatLng(40.229872, -5.951718),new LatLng(40.229147, -5.951456), new LatLng(40.228299, -5.951913),
                        new LatLng(40.228347, -5.952818), new LatLng(40.228830, -5.952912), new LatLng(40.229013, -5.953311), new LatLng(40.229204, -5.953658),
                        new LatLng(40.229053, -5.953864), new LatLng(40.228658, -5.953806), new LatLng(40.228037, -5.954224), new LatLng(40.227826, -5.954991),
                        new LatLng(40.228061, -5.955294),new LatLng(40.228330, -5.955310), new LatLng(40.228524, -5.955658), new LatLng(40.228636, -5.955952),
                        new LatLng(40.228695, -5.956029))
                .width(7)
                .color(Color.RED));



        // Runs from INICIOFONTARRON to FINALFONTARRON. Its first three points are identical to
        // those of the next route, so the two lines overlap there, matching the marker text about
        // a shared start.
        mMap.addPolyline(newRoute()
                .add(new LatLng(40.221421, -5.950029), new LatLng(40.221299, -5.950760), new LatLng(40.220540, -5.951936), new LatLng(40.219808, -5.953920),
                        new LatLng(40.219978, -5.954080), new LatLng(40.219990, -5.954546), new LatLng(40.220745, -5.955497),
                        new LatLng(40.220305, -5.956026), new LatLng(40.220341, -5.958098), new LatLng(40.221925, -5.959598), new LatLng(40.221984, -5.961735),
                        new LatLng(40.221600, -5.962682), new LatLng(40.221290, -5.962615), new LatLng(40.220820, -5.962330), new LatLng(40.220832, -5.962257))
                .width(7)
                .color(Color.RED));


        // Branch from INICIOFONTARRON to FINALCOSTANILLA over those same first three points.
        mMap.addPolyline(newRoute()
                .add(new LatLng(40.221421, -5.950029), new LatLng(40.221299, -5.950760), new LatLng(40.220540, -5.951936), new LatLng(40.219563, -5.954588),
                        new LatLng(40.218800, -5.955446), new LatLng(40.218805, -5.956471))
                .width(7)
                .color(Color.RED));


        // Only the on-screen zoom buttons are hidden; zoom gestures keep their default setting.
        mMap.getUiSettings().setZoomControlsEnabled(false);

        // Fills the marker fields that the adapter's render compares against.
        addMarkersToMap();

        // From here on, the map asks this adapter for every info window. The adapter reuses its
        // two inflated views for each marker.
        mMap.setInfoWindowAdapter(new CustomInfoWindowAdapter());

        // The activity itself handles marker clicks, info window clicks, long clicks and closes,
        // and drags. Every marker is created draggable, so the drag callbacks can fire for any of
        // them.
        mMap.setOnMarkerClickListener(this);
        mMap.setOnInfoWindowClickListener(this);
        mMap.setOnMarkerDragListener(this);
        mMap.setOnInfoWindowCloseListener(this);
        mMap.setOnInfoWindowLongClickListener(this);


        // Override the default content description on the view, for accessibility mode.
        // Ideally this string would be localised.
        mMap.setContentDescription("Map with lots of markers.");


        LatLngBounds bounds = new LatLngBounds.Builder()

                .include(TORO)
                .include(GUERRERO)
                .include(INICIOPICUTE)
                .include(FINALPICUTE)
                .include(INICIOMOLINERA)
                .include(FINALMOLINERA)
                .include(INICIOBAYONA)
                .include(FINALBAYONA)
                .include(INICIOPILON)
                .include(FINALPILON)
                .include(INICIOFONTARRON)
                .include(FINALFONTARRON)
                .include(FINALCOSTANILLA)
                .build();
        // Animates over 4000 ms to zoom level 13, centred on the sixteenth point of the first
        // route. The null callback means nothing runs when the animation ends or is cancelled.
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(40.222117, -5.943404), 13), 4000, null);

        // Without the fine location grant, the app asks for it. The answer arrives later,
        // asynchronously, in onRequestPermissionsResult with MY_PERMISSIONS_REQUEST_LOCATION.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // After an earlier refusal the platform asks for the reason to be shown before asking
            // again.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                Toast.makeText(this, R.string.location_rationale, Toast.LENGTH_LONG).show();
            }
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    MY_PERMISSIONS_REQUEST_LOCATION);
        }
        // Maneja automaticamente el permiso como en el caso anterior.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            // Reached only when the grant was already held. The check above does not wait for the
            // dialog, so a grant given in the dialog is applied in onRequestPermissionsResult
            // instead.
            mMap.setMyLocationEnabled(true);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A screen made anew while the dialog was up may get the answer before its map; its
        // onMapReady then finds the permission held.
        if (requestCode == MY_PERMISSIONS_REQUEST_LOCATION && mMap != null
                && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Only the first entry is read, because the request named just one permission. An
            // empty array, which the platform can deliver when the request is cancelled, skips
            // this step.
            mMap.setMyLocationEnabled(true);
        }
    }

    /**
     * Options for a new route, kept in mRoutes. The caller fills them in and draws the route.
     */
    private PolylineOptions newRoute() {
        // Added to mRoutes before the caller sets its points, width and colour. Because the caller
        // fills in this same object, the stored entry carries all of them when onResetMap replays
        // it.
        PolylineOptions route = new PolylineOptions();
        mRoutes.add(route);
        return route;
    }


    /**
     * Adds thirteen draggable markers, one per fixed LatLng, and overwrites the marker fields with
     * the new handles. Calling it again without mMap.clear would leave two markers at each
     * position, which is why onResetMap clears first. mMap must already be set.
     */
    private void addMarkersToMap() {
        // Route start markers keep the default pin, while the destination markers get a drawable
        // icon instead.
        mTORO = mMap.addMarker(new MarkerOptions().position(TORO)
                .title("INICIO RUTA DE LOS CASTAÑOS")
                .snippet("Aquí se inicia la ruta de los castaños de Segura de Toro, pasado el cementerio hay que abrir y dejar cerrada la puerta de acceso, con un coche todoterreno se puede realizar la mayor parte de la ruta en coche. La distancia a recorrer entre ida y vuelta es aproximadamente de 3200 m con un desnivel de 250 m.")
                .draggable(true));
        
        mGUERRERO = mMap.addMarker(new MarkerOptions().position(GUERRERO)
                .title("CASTAÑOS DEL ARROYO TEMBLAR")
                .snippet("Un lugar ideal para sentirte en la naturaleza.")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.iarbol))
                .draggable(true));

        mINICIOPICUTE = mMap.addMarker(new MarkerOptions().position(INICIOPICUTE)
                .title("RUTA AL MIRADOR DEL PICUTE")
                .snippet("Durante la ruta de ida y vuelta se recorren aproximadamente 2600 m y el desnivel es de 115 m.")
                .draggable(true));

        mFINALPICUTE = mMap.addMarker(new MarkerOptions().position(FINALPICUTE)
                .title("MIRADOR DEL PICUTE")
                .snippet("Un estupendo mirador para observar gran parte del valle del Ambroz.")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.imirador))
                .draggable(true));


        mINICIOMOLINERA = mMap.addMarker(new MarkerOptions().position(INICIOMOLINERA)
                .title("RUTA AL LAGAR DE LA MOLINERA")
                .snippet("Durante la ruta de ida y vuelta se recorren aproximadamente 1900 m.")
                .draggable(true));

        mFINALMOLINERA = mMap.addMarker(new MarkerOptions().position(FINALMOLINERA)
                .title("LAGAR DE LA MOLINERA")
                .snippet("Lagar en la Molinera en el límite del término municipal de Segura de Toro y Casas del Monte.")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ilagar))
                .draggable(true));

        mINICIOBAYONA = mMap.addMarker(new MarkerOptions().position(INICIOBAYONA)
                .title("RUTA AL LAGAR DE BAYONA")
                .snippet("Durante la ruta de ida y vuelta se recorren aproximadamente 2900 m, casi todo por una pista apta para vehículos.")
                .draggable(true));

        mFINALBAYONA = mMap.addMarker(new MarkerOptions().position(FINALBAYONA)
                .title("LAGAR EN BAYONA")
                .snippet("El lagar está junto a un olivo en una finca particular, 100 m hasta llegar al lagar .")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ilagar))
                .draggable(true));

        mINICIOPILON = mMap.addMarker(new MarkerOptions().position(INICIOPILON)
                .title("RUTA AL LAGAR DEL PILÓN")
                .snippet("Durante la ruta de ida y vuelta se recorren aproximadamente 1200 m.")
                .draggable(true));

        mFINALPILON = mMap.addMarker(new MarkerOptions().position(FINALPILON)
                .title("LAGAR EN EL PILÓN")
                .snippet("El lagar es el más grande de toda la comarca, está en una finca particular.")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ilagar))
                .draggable(true));

        mINICIOFONTARRON = mMap.addMarker(new MarkerOptions().position(INICIOFONTARRON)
                .title("RUTA AL LAGAR DEL FONTARRÓN Y DE LA COSTANILLA")
                .snippet("Los primeros 400 m son comunes a los dos lagares.")
                .draggable(true));

        mFINALFONTARRON = mMap.addMarker(new MarkerOptions().position(FINALFONTARRON)
                .title("LAGAR EN EL FONTARRÓN")
                .snippet("Durante la ruta de ida y vuelta se recorren aproximadamente 2800 m por una pista apta para vehículos. El lagar está junto al camino.")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ilagar))
                .draggable(true));

        mFINALCOSTANILLA = mMap.addMarker(new MarkerOptions().position(FINALCOSTANILLA)
                .title("LAGAR EN LA COSTANILLA")
                .snippet("Durante la ruta de ida y vuelta se recorren aproximadamente 1300 m por una pista apta para vehículos. El lagar está en la parte baja de un prado.")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ilagar))
                .draggable(true));

    }

    /**
     * Turns a drawable resource into a marker icon. It draws the drawable at its intrinsic size
     * onto an ARGB_8888 bitmap after tinting it with color, then wraps the bitmap in a
     * BitmapDescriptor. A drawable with no intrinsic size reports -1, and createBitmap then
     * throws.
     */
    private BitmapDescriptor vectorToBitmap(@DrawableRes int id, @ColorInt int color) {
        Drawable vectorDrawable = ResourcesCompat.getDrawable(getResources(), id, null);
        Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(),
                vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds must be set before draw; a drawable's default bounds are empty, so it would paint
        // nothing.
        vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        // The tint is applied before drawing so that the bitmap holds the tinted pixels.
        DrawableCompat.setTint(vectorDrawable, color);
        vectorDrawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }


    /**
     * If the map is not ready (this means GoogleMap is null), then display a toast letting user
     * know that the map is not ready and return false, otherwise return true.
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
        // clear removes every route and marker from the map but leaves mRoutes and the marker
        // fields untouched, so onResetMap can still draw them again.
        mMap.clear();
    }

    /**
     * Called when the Reset button is clicked.
     */
    public void onResetMap(View view) {
        if (!checkReady()) {
            return;
        }
        // Clear the map because we don't want duplicates of the markers, then draw the routes again.
        mMap.clear();
        // Replays the stored options; each call creates a new Polyline, so after clear there is
        // again exactly one line per route.
        for (PolylineOptions route : mRoutes) {
            mMap.addPolyline(route);
        }
        // Creates fresh markers and replaces the stale handles in the fields that render relies
        // on.
        addMarkersToMap();
    }


    @Override
    public boolean onMarkerClick(final Marker marker) {
        // Remembered for the radio group listener. Returning false keeps the map's default
        // behaviour, which moves the camera to the marker and opens its info window.
        mLastSelectedMarker = marker;
        return false;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        Toast.makeText(this, "Click Info Window", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onInfoWindowClose(Marker marker) {
    }


    @Override
    public void onInfoWindowLongClick(Marker marker) {
        Toast.makeText(this, "Info Window long click", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMarkerDragStart(Marker marker) {
        // All three drag callbacks write to mTopText, so it shows only the latest phase; during a
        // drag, onMarkerDrag rewrites it on every move.
        mTopText.setText("onMarkerDragStart");
    }

    @Override
    public void onMarkerDragEnd(Marker marker) {
        mTopText.setText("onMarkerDragEnd");
    }

    @Override
    public void onMarkerDrag(Marker marker) {
        // The position text comes from LatLng's toString.
        mTopText.setText("onMarkerDrag.  Current Position: " + marker.getPosition());
    }

    /**
     * Builds info windows according to the button checked in mOptions. The custom_info_window
     * choice replaces the whole window through getInfoWindow, and custom_info_contents replaces
     * only the contents inside the default frame through getInfoContents. Any other choice returns
     * null from both, so the map draws its default window. Both custom paths fill their view in
     * render.
     */
    class CustomInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

        /**
         * Both views are inflated once in the constructor and reused for every marker. For that
         * reason render resets each field it touches, writing empty text or a 0 image when a
         * marker lacks a value.
         */
        private final View mWindow;

        private final View mContents;

        CustomInfoWindowAdapter() {
            // The null parent leaves the view unattached to any layout; the map displays it as
            // returned.
            mWindow = getLayoutInflater().inflate(R.layout.custom_info_window, null);
            mContents = getLayoutInflater().inflate(R.layout.custom_info_contents, null);
        }

        @Override
        public View getInfoWindow(Marker marker) {
            if (mOptions.getCheckedRadioButtonId() != R.id.custom_info_window) {
                // This means that getInfoContents will be called.
                return null;
            }
            render(marker, mWindow);
            return mWindow;
        }

        @Override
        public View getInfoContents(Marker marker) {
            if (mOptions.getCheckedRadioButtonId() != R.id.custom_info_contents) {
                // This means that the default info contents will be used.
                return null;
            }
            render(marker, mContents);
            return mContents;
        }

        /**
         * Fills the badge, the red title and the blue snippet of view for marker. The badge is
         * chosen by comparing marker with the stored fields: mTORO and mGUERRERO share one image,
         * each FINAL marker has its own, and the five INICIO markers fall through to 0, which
         * clears any image left from a previous marker. A null title clears the title view. A null
         * snippet, or one of 12 characters or fewer, clears the snippet view; for example, a
         * 13-character snippet is shown and a 12-character one is not.
         */
        private void render(Marker marker, View view) {
            int badge;
            // Use the equals() method on a Marker to check for equals.  Do not use ==.
            if (marker.equals(mTORO) || marker.equals(mGUERRERO)) {
                badge = R.drawable.pcastanos;
            } else if (marker.equals(mFINALPICUTE)) {
                badge = R.drawable.ppicute;
            } else if (marker.equals(mFINALMOLINERA)) {
                badge = R.drawable.plagar5;
            } else if (marker.equals(mFINALBAYONA)) {
                badge = R.drawable.plagar1;
            } else if (marker.equals(mFINALPILON)) {
                badge = R.drawable.plagar3;
            } else if (marker.equals(mFINALFONTARRON)) {
                badge = R.drawable.plagar2;
            } else if (marker.equals(mFINALCOSTANILLA)) {
                badge = R.drawable.plagar4;
            } else {
                // Passing 0 to setImageResource will clear the image view.
                badge = 0;
            }

            ((ImageView) view.findViewById(R.id.badge)).setImageResource(badge);

            String title = marker.getTitle();
            TextView titleUi = ((TextView) view.findViewById(R.id.title));
            if (title != null) {
                // Spannable string allows us to edit the formatting of the text.
                SpannableString titleText = new SpannableString(title);
                // The span runs from 0 to the full length, so the whole title is red.
                titleText.setSpan(new ForegroundColorSpan(Color.RED), 0, titleText.length(), 0);
                titleUi.setText(titleText);
            } else {
                titleUi.setText("");
            }

            String snippet = marker.getSnippet();
            TextView snippetUi = ((TextView) view.findViewById(R.id.snippet));
            if (snippet != null && snippet.length() > 12) {
                SpannableString snippetText = new SpannableString(snippet);
                // A span from 0 to 0 covers no characters, so the snippet shows only in the blue
                // of the span set next.
                snippetText.setSpan(new ForegroundColorSpan(Color.MAGENTA), 0, 0, 0);
                snippetText.setSpan(new ForegroundColorSpan(Color.BLUE), 0, snippet.length(), 0);
                snippetUi.setText(snippetText);
            } else {
                snippetUi.setText("");
            }
        }
    }
}
