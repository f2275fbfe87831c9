/*
 * Shows five photos with captions one at a time, moving an index through two parallel arrays with
 * back and forward buttons that wrap around at both ends.
 */
package com.ejemplo.perico.seguradetoro;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class lagares extends AppCompatActivity implements View.OnClickListener{
	
	
	int[] foto8Id = {R.drawable.lagar1, R.drawable.lagar2, R.drawable.lagar3, R.drawable.lagar4, R.drawable.lagar5};
	int i=0;
    int total;
	/**
	 * Each caption names the photo at the same index in foto8Id, so both arrays must stay the same
	 * length and order.
	 */
	String[] texto={"Lagar de Bayona","Lagar del Fonatrrón","Lagar del Pilón","Lagar de la Costanilla","Lagar de la Molinera"};
	ImageView foto8;
	TextView tv8;
	
	/** Called when the activity is first created. */
     
 @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lagares);
        Button button1 = (Button) findViewById(R.id.button37);
        Button button2 = (Button) findViewById(R.id.button36);
        button1.setOnClickListener(this);
        button2.setOnClickListener(this);
        foto8=(ImageView)findViewById(R.id.imageView8);
        tv8=(TextView)findViewById(R.id.textView8);
        total=foto8Id.length;
		
		
    }

	/**
	 * button36 steps back and button37 forward; with total 5, forward from 4 wraps to 0 and back
	 * from 0 wraps to 4. Any other id leaves i as it is and just reloads the current entry.
	 */
	public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.button36) {
            i--;
            if (i==-1){i=total-1;}
        }

		if (id == R.id.button37) {
            i++;
            if (i==total){i=0;}
        }
        
        foto8.setImageResource(foto8Id[i]);
        tv8.setText(texto[i]);
		
	}
	
}
