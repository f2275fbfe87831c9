/*
 * Shows one photo and caption at a time from two parallel arrays, with a back and a forward button
 * that step an index through them and wrap around at either end.
 */
package com.ejemplo.perico.seguradetoro;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class alojamientos extends AppCompatActivity implements View.OnClickListener {

    /**
     * foto2Id and texto must keep the same length and order, since both are read at index i and
     * total comes only from foto2Id.
     */
    int[] foto2Id = {R.drawable.alojamientotorre, R.drawable.ciudaddeverdeoliva};
    int i=0;
    int total;
    String[] texto={"Junto a la torre","En la entrada del pueblo"};
    ImageView foto2;
    TextView tv2;

	/** Called when the activity is first created. */


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.alojamientos);
        Button button1 = (Button) findViewById(R.id.button25);
        Button button2 = (Button) findViewById(R.id.button24);
        button1.setOnClickListener(this);
        button2.setOnClickListener(this);
        foto2=(ImageView)findViewById(R.id.imageView2);
        tv2=(TextView)findViewById(R.id.textView2);
        total=foto2Id.length;


    }

    /**
     * button24 steps back and button25 forward; with total 2, back from 0 gives -1, wrapped to 1,
     * and forward from 1 gives 2, wrapped to 0.
     */
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.button24) {
            i--;
            if (i==-1){i=total-1;}
        }

        if (id == R.id.button25) {
            i++;
            if (i==total){i=0;}
        }

        foto2.setImageResource(foto2Id[i]);
        tv2.setText(texto[i]);

    }

}
