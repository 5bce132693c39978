/*
 * Turns the screen into a sound board with seven touch pads, a drum loop and one fixed-sample pad.
 * Each of the seven pads loops a sample while it is held, and the fixed-sample pad does the same
 * with its one sample. The drum loop is toggled by tap and stepped with next and previous arrows.
 * The seven pad handlers and the change button all build players from all[current], so current is
 * the state that ties them together. The drum, next and previous handlers share track_number and
 * drumPlayer in the same way. A banner ad is requested at start, and an interstitial is requested
 * and then shown from the onLoadAd callback.
 */
package com.calnomex.musicianstudio;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.noqoush.adfalcon.android.sdk.ADFAd;
import com.noqoush.adfalcon.android.sdk.ADFInterstitial;
import com.noqoush.adfalcon.android.sdk.ADFListener;
import com.noqoush.adfalcon.android.sdk.constant.ADFErrorCode;

public class Panel extends Activity implements ADFListener {
    AdView adView;
    ADFInterstitial interstitial;
    Button changeButton;
    /**
     * Each pad handler owns its player and replaces it on every release. The change button also
     * replaces all seven. lololeshPlayer follows the same cycle for the fixed-sample pad.
     */
    MediaPlayer pad1Player,pad2Player,pad3Player,pad4Player,pad5Player,pad6Player,pad7Player,lololeshPlayer;
    ImageView pad1View,pad2View,pad3View,pad4View,pad5View,pad6View,pad7View,nextView
            ,prevView,drumView,lololeshView;
/**
 * Drum loops indexed by track_number, which the arrows keep within 0..13, the indices of these 14
 * entries.
 */
int tracks[] ={R.raw.e1,R.raw.e2,R.raw.e3,R.raw.e4,R.raw.e5,R.raw.e6,R.raw.e7,R.raw.e8,
        R.raw.e9,R.raw.e10,R.raw.e11,R.raw.e12,R.raw.e14,R.raw.e15};
    int track_number = 0;

    /**
     * Each set holds seven samples, one per pad: pad N plays index N-1 of the chosen row.
     */
    int oodTracks[]={R.raw.o1,R.raw.o2,R.raw.o3,R.raw.o4,R.raw.o5,R.raw.o6,R.raw.o7};
    int babTracks[]={R.raw.b1,R.raw.b2,R.raw.b3,R.raw.b4,R.raw.b5,R.raw.b6,R.raw.b7};
    int doom[]={R.raw.d1,R.raw.d2,R.raw.d3,R.raw.d4,R.raw.d5,R.raw.d6,R.raw.d7};
    int mejwez1Tracks[]={R.raw.m1,R.raw.m2,R.raw.m3,R.raw.m4,R.raw.m5,R.raw.m6,R.raw.m7};
    int mejwez2Tracks[]={R.raw.m8,R.raw.m9,R.raw.m10,R.raw.m11,R.raw.m12,R.raw.m13,R.raw.m14};
    int mshklTracks[]={R.raw.w1,R.raw.w2,R.raw.w3,R.raw.w4,R.raw.w5,R.raw.w6,R.raw.w7};
    int mawal[]={R.raw.mawal1,R.raw.mawal2,R.raw.mawal3,R.raw.mawal4,R.raw.mawal5,R.raw.mawal6,R.raw.mawal6};

    int nasTracks[]={R.raw.n1,R.raw.n2,R.raw.n3,R.raw.n4,R.raw.n5,R.raw.n6,R.raw.n7};
    int shbabeh[]={R.raw.h1,R.raw.h2,R.raw.h3,R.raw.h4,R.raw.h5,R.raw.h6,R.raw.h7};


/**
 * Rows of all line up with names by index, and current picks both the row and the button label.
 * Both arrays need the same length, nine. The change button wraps at the literal 8, so a new row
 * also means changing that constant.
 */
int all[][]={oodTracks,babTracks,doom,mejwez1Tracks,mejwez2Tracks,mshklTracks,mawal,nasTracks
,shbabeh};
    String names[]={"عود","النمس","طبلة","مجوز 1","مجوز 2","مشكل","موال","أصوات","شبابة"};
    int current=0;



boolean muted= false;
    boolean loaded = false;
    /**
     * Null means the drum loop is off. The drum handler toggles on this, and onPause and onResume
     * act on it only when it is set.
     */
    public MediaPlayer drumPlayer =null;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView. Called
        // afterwards, this would throw.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_panel);
        adView = findViewById(R.id.adView);
        changeButton = findViewById(R.id.button1);
        changeButton.setText(names[current]);
        // MediaPlayer.create returns an already prepared player, so building all seven here lets
        // the first touch on any pad start sound at once.
        pad1Player = MediaPlayer.create(getApplicationContext(),all[current][0]);
        pad2Player = MediaPlayer.create(getApplicationContext(),all[current][1]);
        pad3Player = MediaPlayer.create(getApplicationContext(),all[current][2]);
        pad4Player = MediaPlayer.create(getApplicationContext(),all[current][3]);
        pad5Player = MediaPlayer.create(getApplicationContext(),all[current][4]);
        pad6Player = MediaPlayer.create(getApplicationContext(),all[current][5]);
        pad7Player = MediaPlayer.create(getApplicationContext(),all[current][6]);

        adView.loadAd(new AdRequest.Builder().build());
        interstitial = new ADFInterstitial(this);
        interstitial.loadInterstitialAd();

        pad1View=findViewById(R.id.imageView7);
        pad1View.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Pressing starts the sample and sets it to loop, so it keeps sounding for as long
				// as the finger stays down.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					pad1Player.start();
					pad1Player.setLooping(true);
				}
				// After reset() the player can't start again without being prepared. It is
				// released and replaced with a fresh one, so the next press starts from the
				// beginning. The replacement reads current, so it follows an instrument change.
				if(event.getAction() == MotionEvent.ACTION_UP){
					pad1Player.reset();
					pad1Player.release();
					pad1Player = MediaPlayer.create(getApplicationContext(), all[current][0]);

				}
				// Consuming the event is what routes the later ACTION_UP to this listener.
				// Returning false on ACTION_DOWN would drop the rest of the gesture, and the loop
				// would never stop.
				return true;
			}
        });

        pad2View=findViewById(R.id.imageView8);
        pad2View.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					pad2Player.start();
					pad2Player.setLooping(true);
				}
				// Same hold-to-loop cycle as pad 1, on index 1 of the current row.
				if(event.getAction()== MotionEvent.ACTION_UP){
					pad2Player.reset();
					pad2Player.release();
					pad2Player = MediaPlayer.create(getApplicationContext(), all[current][1]);

				}
				return true;
			}
        });

        pad3View=findViewById(R.id.imageView9);
        pad3View.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					pad3Player.start();
					pad3Player.setLooping(true);
				}
				// Same cycle on index 2 of the current row.
				if(event.getAction() == MotionEvent.ACTION_UP){
					pad3Player.reset();
					pad3Player.release();
					pad3Player = MediaPlayer.create(getApplicationContext(), all[current][2]);

				}
				return true;
			}
        });

        pad4View=findViewById(R.id.imageView10);
        pad4View.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					pad4Player.start();
					pad4Player.setLooping(true);
				}
				// Same cycle on index 3 of the current row.
				if(event.getAction() == MotionEvent.ACTION_UP){
					pad4Player.reset();
					pad4Player.release();
					pad4Player = MediaPlayer.create(getApplicationContext(), all[current][3]);

				}
				return true;
			}
        });


        pad5View=findViewById(R.id.imageView11);
        pad5View.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					pad5Player.start();
					pad5Player.setLooping(true);
				}
				// Same cycle on index 4 of the current row.
				if(event.getAction() == MotionEvent.ACTION_UP){
					pad5Player.reset();
					pad5Player.release();
					pad5Player = MediaPlayer.create(getApplicationContext(), all[current][4]);

				}
				return true;
			}
        });

        pad6View=findViewById(R.id.imageView12);
        pad6View.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					pad6Player.start();
					pad6Player.setLooping(true);
				}
				// Same cycle on index 5 of the current row.
				if(event.getAction() == MotionEvent.ACTION_UP){
					pad6Player.reset();
					pad6Player.release();
					pad6Player = MediaPlayer.create(getApplicationContext(), all[current][5]);

				}
				return true;
			}
        });
        pad7View=findViewById(R.id.imageView13);
        pad7View.setOnTouchListener(new View.OnTouchListener() {
    		@Override
    		public boolean onTouch(View v, MotionEvent event) {
    			if (event.getAction() == MotionEvent.ACTION_DOWN) {
    				pad7Player.start();
					pad7Player.setLooping(true);
    			}
    			// Same cycle on index 6, the last sample of each row.
    			if(event.getAction() == MotionEvent.ACTION_UP){
    				pad7Player.reset();
    				pad7Player.release();
    				pad7Player = MediaPlayer.create(getApplicationContext(), all[current][6]);

    			}
    			return true;
    		}
        });

        drumView =findViewById(R.id.imageView1);
        drumView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap toggles the loop. With no player, it builds one for
                // tracks[track_number] and loops it. Otherwise it stops and frees the player, and
                // setting the field to null lets the next tap start again.
                if(drumPlayer==null){
                    drumPlayer = MediaPlayer.create(getApplicationContext(),tracks[track_number]);
                    drumPlayer.start();
					drumPlayer.setLooping(true);
                }else{
                    drumPlayer.stop();
                    drumPlayer.release();
                    drumPlayer=null;
                }
            }
        });
        nextView=findViewById(R.id.imageView2);
        nextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At the last index, 13, a click only hides this arrow and leaves track_number
                // unchanged. For example, from 12 a click moves to 13 with the arrow still shown,
                // and only the click after that hides it. The previous arrow makes it visible
                // again.
                if (track_number==13){
                    nextView.setVisibility(View.GONE);
                }else{
                    nextView.setVisibility(View.VISIBLE);
                    prevView.setVisibility(View.VISIBLE);
                    track_number++;
                }
                // A silent drum stays off here, and the new track_number is read on the next drum
                // tap.
                if(drumPlayer!=null){
                    drumPlayer.stop();
                    drumPlayer.release();
                    drumPlayer =null;
                    // drumPlayer is null by now, so this click starts the newly selected track.
                    // Without it, changing track while playing would only stop the drum.
                    drumView.performClick();
                }
            }
        });

        prevView=findViewById(R.id.imageView3);
        prevView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the next arrow: at index 0 a click hides this arrow and keeps the
                // track. From 1 a click moves to 0, and only the following click hides it.
                if (track_number==0){
                    prevView.setVisibility(View.GONE);
                }else{
                    nextView.setVisibility(View.VISIBLE);
                    prevView.setVisibility(View.VISIBLE);
                    track_number--;
                }
                // A playing drum is rebuilt on the new track, as the next arrow does.
                if(drumPlayer!=null){
                    drumPlayer.stop();
                    drumPlayer.release();
                    drumPlayer =null;
                    drumView.performClick();
                }

            }
        });

        lololeshView=findViewById(R.id.imageView5);
        // The fixed-sample pad's player is built here rather than with the others because its
        // sample never depends on current.
        lololeshPlayer = MediaPlayer.create(getApplicationContext(),R.raw.lololesh);
        lololeshView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event ){
    			if (event.getAction() == MotionEvent.ACTION_DOWN) {
    				lololeshPlayer.start();
					lololeshPlayer.setLooping(true);
				}
				// Same release-and-rebuild as the pads, always with the same sample, so each hold
				// starts from the top.
				if(event.getAction() == MotionEvent.ACTION_UP){
					lololeshPlayer.reset();
					lololeshPlayer.release();
					lololeshPlayer = MediaPlayer.create(getApplicationContext(),R.raw.lololesh);

				}
				return true;
            }
        });

        changeButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
    			// Cycles current through 0..8. For example, at 8 a click sets it to 0 and the
    			// label goes back to names[0].
    			if(current==8){
    				current=0;
        			changeButton.setText(names[current]);
    			}else{
                    current++;
        			changeButton.setText(names[current]);
    			}
    			// The old players are released and new ones are built for the new set. A pad
    			// held during the change falls silent.
    			pad1Player.release();
    			pad1Player = MediaPlayer.create(getApplicationContext(),all[current][0]);
        		pad2Player.release();
        		pad2Player = MediaPlayer.create(getApplicationContext(),all[current][1]);
        		pad3Player.release();
        		pad3Player = MediaPlayer.create(getApplicationContext(),all[current][2]);
        		pad4Player.release();
        		pad4Player = MediaPlayer.create(getApplicationContext(),all[current][3]);
        		pad5Player.release();
        		pad5Player = MediaPlayer.create(getApplicationContext(),all[current][4]);
        		pad6Player.release();
        		pad6Player = MediaPlayer.create(getApplicationContext(),all[current][5]);
        		pad7Player.release();
        		pad7Player = MediaPlayer.create(getApplicationContext(),all[current][6]);
			}
		});


    }
    @Override
    public void onPause() {
        super.onPause();
        // Only the banner and a running drum loop are paused while the screen is hidden. The pad
        // players are not touched here.
        adView.pause();
        if (drumPlayer != null) {
            drumPlayer.pause();
        }

    }
    /**
     * Restarts the drum loop paused above. drumPlayer is still set because onPause does not clear
     * it.
     */
    @Override
    public void onResume() {
        super.onResume();
        adView.resume();
        if (drumPlayer != null) {
            drumPlayer.start();
        }
    }
    /**
     * These listener callbacks take no action; only onLoadAd does anything.
     */
    @Override
    public void onDismissAdScreen(ADFAd ad) {

    }

    @Override
    public void onError(ADFAd ad, ADFErrorCode code, String message) {

    }

    @Override
    public void onLeaveApplication() {

    }

    @Override
    public void onLoadAd(ADFAd ad) {
        // Only an interstitial is shown, and at once when it finishes loading. Other ad kinds
        // reported here are ignored.
        if (ad instanceof ADFInterstitial) {
            ((ADFInterstitial) ad).showInterstitialAd();
        }
    }

    @Override
    public void onPresentAdScreen(ADFAd ad) {

    }
}
