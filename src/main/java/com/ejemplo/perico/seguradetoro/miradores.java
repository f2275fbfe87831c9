/*
 * Shows three photos with captions one at a time, stepping an index through two parallel arrays
 * with back and forward buttons that wrap at both ends.
 */
package com.ejemplo.perico.seguradetoro;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class miradores extends AppCompatActivity implements View.OnClickListener{
	
	
	/**
	 * Three photos, so valid indices are 0 to 2, and texto needs a caption at each.
	 */
	int[] foto9Id = {R.drawable.mirador1, R.drawable.mirador2, R.drawable.mirador3};
	int i=0;
    int total;
	String[] texto={"Mirador de la torre","Mirador de la Atalaya","Mirador de la cuesta"};
	ImageView foto9;
	TextView tv9;
	
	/** Called when the activity is first created. */
     
 @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.miradores);
        Button button1 = (Button) findViewById(R.id.button39);
        Button button2 = (Button) findViewById(R.id.button38);
        button1.setOnClickListener(this);
        button2.setOnClickListener(this);
        foto9=(ImageView)findViewById(R.id.imageView9);
        tv9=(TextView)findViewById(R.id.textView9);
        total=foto9Id.length;
		
		
    }

	/**
	 * button38 steps back and button39 forward; back from 0 gives -1, wrapped to 2, and forward
	 * from 2 gives 3, wrapped to 0.
	 */
	public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.button38) {
            i--;
            if (i==-1){i=total-1;}
        }

		if (id == R.id.button39) {
            i++;
            if (i==total){i=0;}
        }
        
        foto9.setImageResource(foto9Id[i]);
        tv9.setText(texto[i]);
		
	}
	
}
