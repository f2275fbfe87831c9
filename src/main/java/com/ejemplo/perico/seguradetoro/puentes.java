/*
 * Shows five photos with captions one at a time, stepping an index through two parallel arrays
 * with back and forward buttons that wrap around at both ends.
 */
package com.ejemplo.perico.seguradetoro;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class puentes extends AppCompatActivity implements View.OnClickListener{
	
	
	int[] foto11Id = {R.drawable.puente, R.drawable.puentebayona, R.drawable.puentedehierro, R.drawable.puenteabadia, R.drawable.puentesierra};
	int i=0;
    int total;
	/**
	 * Captions line up with foto11Id by position, so both arrays must be edited together.
	 */
	String[] texto={"Puente, en la carretera a Aldeanueva del Camino","El puente en el camoino a Bayona se lo llevó la riada","Puente de hierro en el ferrocarril abandonado","Puente en el camino hacia la Abadía, sobre el ferrocarril abandonado","Puente sobre la garganta en la sierra"};
	ImageView foto11;
	TextView tv11;
	
	/** Called when the activity is first created. */
     
 @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.puentes);
        Button button1 = (Button) findViewById(R.id.button43);
        Button button2 = (Button) findViewById(R.id.button42);
        button1.setOnClickListener(this);
        button2.setOnClickListener(this);
        foto11=(ImageView)findViewById(R.id.imageView11);
        tv11=(TextView)findViewById(R.id.textView11);
        // Computed once after the views are found; onClick compares i against it in both wrap
        // checks.
        total=foto11Id.length;
		
		
    }

	/**
	 * button42 steps back and button43 forward; forward from 4 gives 5, equal to total, and resets
	 * to 0.
	 */
	public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.button42) {
            i--;
            if (i==-1){i=total-1;}
        }

		if (id == R.id.button43) {
            i++;
            if (i==total){i=0;}
        }
        
        foto11.setImageResource(foto11Id[i]);
        tv11.setText(texto[i]);
		
	}
	
}
