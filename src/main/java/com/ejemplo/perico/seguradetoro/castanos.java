/*
 * Shows five photos one at a time with a caption, stepping an index through parallel arrays with
 * back and forward buttons that wrap around.
 */
package com.ejemplo.perico.seguradetoro;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class castanos extends AppCompatActivity implements View.OnClickListener{
	
	
	int[] foto4Id = {R.drawable.castanos2, R.drawable.castanos3, R.drawable.castanos4, R.drawable.castanos5, R.drawable.castanos6};
	int i=0;
	int total;
    /**
     * All five captions are the same text, yet texto still needs one entry per photo because
     * onClick reads it at the same index as foto4Id.
     */
    String[] texto={"Castaños","Castaños","Castaños","Castaños","Castaños"};
	ImageView foto4;
	TextView tv4;
	
	/** Called when the activity is first created. */
     
 @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.castanos);
        Button button1 = (Button) findViewById(R.id.button29);
        Button button2 = (Button) findViewById(R.id.button28);
        button1.setOnClickListener(this);
        button2.setOnClickListener(this);
        foto4=(ImageView)findViewById(R.id.imageView4);
        tv4=(TextView)findViewById(R.id.textView4);
        total=foto4Id.length;
		
		
    }

	/**
	 * button28 steps back and button29 forward; with total 5, forward from 4 gives 5, wrapped to
	 * 0, and back from 0 gives -1, wrapped to 4.
	 */
	public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.button28) {
            i--;
            if (i==-1){i=total-1;}
        }

		if (id == R.id.button29) {
            i++;
            if (i==total){i=0;}
        }
        
        foto4.setImageResource(foto4Id[i]);
        tv4.setText(texto[i]);
		
	}
	
}
