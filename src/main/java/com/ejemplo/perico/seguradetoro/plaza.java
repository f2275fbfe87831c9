/*
 * Shows five photos with captions one at a time, moving an index through two parallel arrays with
 * back and forward buttons that wrap at either end.
 */
package com.ejemplo.perico.seguradetoro;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class plaza extends AppCompatActivity implements View.OnClickListener{
	
	
	int[] foto10Id = {R.drawable.toroa, R.drawable.guerrero, R.drawable.ayuntamiento, R.drawable.berraco, R.drawable.berracoautentico};
	int i=0;
    int total;
	/**
	 * Caption k belongs to photo k in foto10Id, so adding a photo without a caption would throw
	 * once i reached it.
	 */
	String[] texto={"Toro en la plaza","Guerrero, es una copi","El toro y el ayuntamiento al fondo","Berraco, es una copia","Berraco original, está en el museo de Cáceres"};
	ImageView foto10;
	TextView tv10;
	
	/** Called when the activity is first created. */
     
 @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plaza);
        Button button1 = (Button) findViewById(R.id.button41);
        Button button2 = (Button) findViewById(R.id.button40);
        button1.setOnClickListener(this);
        button2.setOnClickListener(this);
        foto10=(ImageView)findViewById(R.id.imageView10);
        tv10=(TextView)findViewById(R.id.textView10);
        total=foto10Id.length;
		
		
    }

	/**
	 * button40 steps back and button41 forward; with total 5, back from 0 gives -1, wrapped to 4.
	 * onCreate sets no image or text itself, so the layout's content stays until the first tap.
	 */
	public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.button40) {
            i--;
            if (i==-1){i=total-1;}
        }

		if (id == R.id.button41) {
            i++;
            if (i==total){i=0;}
        }
        
        foto10.setImageResource(foto10Id[i]);
        tv10.setText(texto[i]);
		
	}
	
}
