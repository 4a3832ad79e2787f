/*
 * Shows a fixed block of informational text as light-on-dark formatted content. It takes ten
 * string resources in order, wraps each in enlarged-text markup separated by line breaks, and
 * renders the result through Html.fromHtml into an EditText. The lifecycle overrides beyond
 * onCreate only call their superclass.
 */
package com.wellelor.calendar.activitys;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.widget.EditText;

import com.wellelor.calendar.R;

public class BaoyiApp_About extends Activity {
	EditText infoText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.baoyi_app_about);
        
        infoText = (EditText) findViewById(R.id.infoText);   
        infoText.setBackgroundColor(Color.BLACK);
        // Opaque white text on the black background.
        infoText.setTextColor(Color.WHITE);
        // Each of the ten resource strings becomes one enlarged paragraph, and breaks come both
        // after and before it, so entries are spaced apart; a new entry needs its own show_info
        // resource and another segment here.
        String info = "<big>" + getString(R.string.show_info1) + "</big><br>" +
     		   "</br>" + "<big>" + getString(R.string.show_info2) + "</big><br>" +        		
     		   "</br>" + "<big>" + getString(R.string.show_info3) + "</big><br>" +
     		   "</br>" + "<big>" + getString(R.string.show_info4) + "</big><br>" +
        		"</br>" + "<big>" + getString(R.string.show_info5) + "</big><br>" +
        		"</br>" + "<big>" + getString(R.string.show_info6) + "</big><br>" +
        		"</br>" + "<big>" + getString(R.string.show_info7) + "</big><br>" +
        		"</br>" + "<big>" + getString(R.string.show_info8) + "</big><br>" +
        		"</br>" + "<big>" + getString(R.string.show_info9) + "</big><br>" +
        		"</br>" + "<big>" + getString(R.string.show_info10) + "</big><br>" +
        		"</br>";
        // Html.fromHtml turns the big and br tags into styled spans, so the field shows formatting
        // rather than the raw tags.
        infoText.setText(Html.fromHtml(info));
     }
     @Override
     protected void onPause(){
     	super.onPause();
     }
     @Override
     protected void onResume(){
     	super.onResume();
     }
}
