/*
 * Shows thirteen photos with captions one at a time, moving an index through two parallel arrays
 * with back and forward buttons that wrap around at either end.
 */
package com.ejemplo.perico.seguradetoro;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class rincones extends AppCompatActivity implements View.OnClickListener{
	
	
	/**
	 * Thirteen photos, rincon0 to rincon12, so each drawable's number equals the index i that
	 * shows it.
	 */
	int[] foto12Id = {R.drawable.rincon0, R.drawable.rincon1, R.drawable.rincon2, R.drawable.rincon3, R.drawable.rincon4, R.drawable.rincon5, R.drawable.rincon6, R.drawable.rincon7, R.drawable.rincon8, R.drawable.rincon9, R.drawable.rincon10, R.drawable.rincon11, R.drawable.rincon12};
	int i=0;
	int total;
    /**
     * The last two captions repeat, but each photo still needs its own entry because onClick reads
     * texto at the same index.
     */
    String[] texto={"Siempre bonita la casa de Rufino con sus flores todo el año","Rincón en la zona del castillo","Casa típica","Rincón de Adela, junto a la plaza","Soportales en la plaza","Calle del medio","Paso estrecho al entrar en la plaza","Antigua casa palacio","La calle del medio con el torreón al fondo","Pontecilla, entrada del pueblo","Antiguo lagar de aceite","Antiguo molino harinero","Antiguo molino harinero"};
	ImageView foto12;
	TextView tv12;
	
	/** Called when the activity is first created. */
     
 @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rincones);
        Button button1 = (Button) findViewById(R.id.button45);
        Button button2 = (Button) findViewById(R.id.button44);
        button1.setOnClickListener(this);
        button2.setOnClickListener(this);
        foto12=(ImageView)findViewById(R.id.imageView12);
        tv12=(TextView)findViewById(R.id.textView12);
        total=foto12Id.length;
		
		
    }

	/**
	 * button44 steps back and button45 forward; back from 0 gives -1, wrapped to 12, and forward
	 * from 12 gives 13, equal to total, wrapped to 0. Other ids leave i unchanged and redraw the
	 * current entry.
	 */
	public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.button44) {
            i--;
            if (i==-1){i=total-1;}
        }

		if (id == R.id.button45) {
            i++;
            if (i==total){i=0;}
        }
        
        foto12.setImageResource(foto12Id[i]);
        tv12.setText(texto[i]);
		
	}
	
}
