/*
 * Shows a single photo and caption through the same back and forward stepping used by the other
 * galleries, so either button just redraws the only entry.
 */
package com.ejemplo.perico.seguradetoro;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class bares extends AppCompatActivity implements View.OnClickListener{
	
	
	int[] foto3Id = {R.drawable.tabernalalo};
	int i=0;
    int total;
	String[] texto={"Taberna de Anselmo"};
	ImageView foto3;
	TextView tv3;
	
	/** Called when the activity is first created. */
     
 @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bares);
        Button button1 = (Button) findViewById(R.id.button27);
        Button button2 = (Button) findViewById(R.id.button26);
        button1.setOnClickListener(this);
        button2.setOnClickListener(this);
        foto3=(ImageView)findViewById(R.id.imageView3);
        tv3=(TextView)findViewById(R.id.textView3);
        // With one entry total is 1, so the only valid index is 0.
        total=foto3Id.length;
		
		
    }

	/**
	 * button26 steps back and button27 forward: back makes i -1 and resets it to 0, forward makes
	 * it 1, equal to total, and also resets it to 0.
	 */
	public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.button26) {
            i--;
            if (i==-1){i=total-1;}
        }

		if (id == R.id.button27) {
            i++;
            if (i==total){i=0;}
        }
        
        foto3.setImageResource(foto3Id[i]);
        tv3.setText(texto[i]);
		
	}
	
}
