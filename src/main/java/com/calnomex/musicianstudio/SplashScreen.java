/*
 * Shows a splash image for three seconds, then opens Panel and finishes itself, so Back does not
 * return to it. Tapping the image during the wait opens a web page in an outside viewer.
 */
package com.calnomex.musicianstudio;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

public class SplashScreen extends ActionBarActivity {
ImageView	page;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, as Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_splash_screen);
        page =(ImageView) findViewById(R.id.imageView2);
        page.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
		        Intent myWebLink = new Intent(Intent.ACTION_VIEW);
	            myWebLink.setData(Uri.parse("https://www.facebook.com/example.page"));
	            startActivity(myWebLink);
			}
		});
        // The wait runs on a background thread so the main thread keeps drawing and can still
        // handle the tap. If the sleep is interrupted, the stack trace is printed and Panel is
        // never opened.
        new Thread() {
            public void run() {
                try {
                    sleep(3000);
                    Intent intent = new Intent(SplashScreen.this, Panel.class);
                    startActivity(intent);
                    finish();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

}
