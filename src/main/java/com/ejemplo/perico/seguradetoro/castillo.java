/*
 * Shows four photos with their captions one at a time, moving an index through parallel arrays by
 * back and forward buttons that wrap at both ends.
 */
package com.ejemplo.perico.seguradetoro;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class castillo extends AppCompatActivity implements View.OnClickListener{
	
	
	int[] foto5Id = {R.drawable.castillo1, R.drawable.castillo2, R.drawable.castillo3, R.drawable.castillo4};
	int i=0;
    int total;
	/**
	 * Captions are matched to foto5Id by position, so reordering the photos means reordering these
	 * strings the same way.
	 */
	String[] texto={"Junto a esta parte del castillo existió un antiguo cementerio","Esta zona estaba situada en el interior del castillo","En la torre de la derecha todos los años las cigüeñas anidan","Los dos laterales del castillo que aún quedan"};
	ImageView foto5;
	TextView tv5;
	
	/** Called when the activity is first created. */
     
 @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.castillo);
        Button button1 = (Button) findViewById(R.id.button31);
        Button button2 = (Button) findViewById(R.id.button30);
        button1.setOnClickListener(this);
        button2.setOnClickListener(this);
        foto5=(ImageView)findViewById(R.id.imageView5);
        tv5=(TextView)findViewById(R.id.textView5);
        total=foto5Id.length;
	
		
    }

	/**
	 * button30 steps back and button31 forward; with total 4, back from 0 gives -1, wrapped to 3,
	 * and forward from 3 gives 4, wrapped to 0.
	 */
	public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.button30) {
            i--;
            if (i==-1){i=total-1;}
        }

		if (id == R.id.button31) {
            i++;
            if (i==total){i=0;}
        }
        
        foto5.setImageResource(foto5Id[i]);
        tv5.setText(texto[i]);
		
	}
	
}
