/*
 * Shows five photos with captions one at a time, with back and forward buttons that move an index
 * through two parallel arrays and wrap at either end.
 */
package com.ejemplo.perico.seguradetoro;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class fuentes extends AppCompatActivity implements View.OnClickListener{
	
	
	int[] foto7Id = {R.drawable.fuente1, R.drawable.fuente2, R.drawable.fuente3, R.drawable.fuente4, R.drawable.fuente5};
	int i=0;
	int total;
    String[] texto={"Fuente primera","Fuente segunda","Fuente tercera","El caño Santana","El Chorrito"};
	ImageView foto7;
	TextView tv7;
	
	/** Called when the activity is first created. */
     
 @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fuentes);
        Button button1 = (Button) findViewById(R.id.button35);
        Button button2 = (Button) findViewById(R.id.button34);
        button1.setOnClickListener(this);
        button2.setOnClickListener(this);
        foto7=(ImageView)findViewById(R.id.imageView7);
        tv7=(TextView)findViewById(R.id.textView7);
		// onClick reads total as the wrap point; it is derived from foto7Id alone, so texto must
		// have at least as many entries.
		total=foto7Id.length;
    }

	/**
	 * button34 steps back and button35 forward; for example, back from 0 gives -1, wrapped to 4.
	 */
	public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.button34) {
            i--;
            if (i==-1){i=total-1;}
        }

		if (id == R.id.button35) {
            i++;
            if (i==total){i=0;}
        }
        
        foto7.setImageResource(foto7Id[i]);
        tv7.setText(texto[i]);
		
	}
	
}
