/*
 * Stand-in for Google Maps, which cannot run here: it keeps what the app hands it and draws no map.
 */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A support fragment with a plain view where the map would be drawn. It has one map, which
 * getMapAsync hands to the callback on the main thread.
 */
public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns a plain colored frame, where the real fragment would draw a map.
        FrameLayout view = new FrameLayout(inflater.getContext());
        view.setBackgroundColor(0xFFB9D7A8);
        return view;
    }

    public void getMapAsync(final OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(map);
            }
        });
    }
}
