/*
 * Shows seven photos with captions one at a time, stepping an index through two parallel arrays
 * with back and forward buttons that wrap at both ends.
 */
package com.ejemplo.perico.seguradetoro;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class alrededores extends AppCompatActivity implements View.OnClickListener{

    int[] foto1Id = {R.drawable.piedrasdelportugues, R.drawable.piedrasdelportugues2, R.drawable.piedrasdelportugues3, R.drawable.torreta, R.drawable.picute, R.drawable.canchalcueva, R.drawable.cuevasancho};
    int i=0;
    int total;
    /**
     * Caption k describes photo k; a texto shorter than foto1Id would throw when i reached the
     * missing index.
     */
    String[] texto={"Segura desde las piedras del portugués","Junto a las piedras del portugués","Chozón, junto a las piedras del portugués","Torreta","Picute","Canchal de la cueva","Cueva de la Peña Sancho"};
    ImageView foto1;
    TextView tv1;

	/** Called when the activity is first created. */

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alrededores);
        Button button1 = (Button) findViewById(R.id.button23);
        Button button2 = (Button) findViewById(R.id.button22);
        button1.setOnClickListener(this);
        button2.setOnClickListener(this);
        foto1=(ImageView)findViewById(R.id.imageView1);
        tv1=(TextView)findViewById(R.id.textView1);
        // total is fixed at 7 here and used by onClick as the wrap point.
        total=foto1Id.length;


    }

	/**
	 * button22 steps back and button23 forward; back from 0 gives -1, wrapped to total-1 = 6.
	 * Until the first tap the layout's own image and text stay visible, since onCreate sets
	 * neither.
	 */
	public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.button22) {
            i--;
            if (i==-1){i=total-1;}
        }
		
		if (id == R.id.button23) {
            i++;
            if (i==total){i=0;}
        }

        foto1.setImageResource(foto1Id[i]);
        tv1.setText(texto[i]);

	}
	
}
