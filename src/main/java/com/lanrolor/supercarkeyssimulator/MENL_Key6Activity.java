/*
 * Runs one car-key simulator screen: the key image named by the launching intent slides in, then a
 * start button appears, and holding it long enough reveals an accelerator button. Lock, unlock,
 * trunk, panic, start and gas sounds all play from app assets through one shared MediaPlayer, so
 * each new sound releases the previous player first. A single native ad is loaded into a hidden
 * placeholder and shown once it arrives, and an interstitial loaded at creation is shown on back
 * press before the screen finishes. setupLayout sizes the back and start buttons from the screen's
 * pixel size against a 1080x1920 design.
 */
package com.lanrolor.supercarkeyssimulator;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MENL_Key6Activity extends AppCompatActivity {

    Button accelerator_btn, start_btn, none_btn, lock_btn , unlock_btn, trunk_btn, back_btn, panic_btn;
    String name, key_name, start_audio, unlock_audio, lock_audio, trunk_audio, panic_audio, acc_audio;

    String root_key_path = "file:///android_asset/keys/" ;
    String root_audio_path = "file:///android_asset/sfx/" ;
    String audio_dir = "sfx/";

    ImageView key_imv;

    InterstitialAd interstitialAd;

    Animation anim_key_slide_up, anim_fade_in, anim_slide_down, anim_slide_up;

    /**
     * The only player in the screen; every touch or click handler releases it before building a
     * new one, which is why a new sound cuts off the one playing.
     */
    MediaPlayer mediaPlayer;

    private AdView mAdView;

    /**
     * Press timestamp in milliseconds, written on ACTION_DOWN by both the start and accelerator
     * listeners but read only by the start button's ACTION_UP.
     */
    long startClickTime;

    /**
     * Count passed to loadAds; the loaded callback shows a native ad only once the loader reports
     * it is no longer loading.
     */
    public static final int NUMBER_OF_ADS=1;
    FrameLayout frameLayout;


    private AdLoader adLoader;

    private List<UnifiedNativeAd> mNativeAds = new ArrayList<>();
    private UnifiedNativeAd nativeAd;
    private UnifiedNativeAdView nativeAdView;
    private FrameLayout flNativeAds;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menl_activity_key6);

        // The intent must carry a "name" extra, since a null name throws on the replace call. For
        // "car.jpg" the key image is keys/car.png, the start sound sfx/start-car.mp3 and the gas
        // sound sfx/gas-car.mp3.
        name = getIntent().getStringExtra("name");
        key_name = name.replace(".jpg",".png");
        start_audio = audio_dir + "start-"+name.replaceAll(".jpg",".mp3");
        acc_audio = audio_dir+"gas-"+name.replaceAll(".jpg", ".mp3");
        panic_audio = audio_dir+"panic.mp3";
        lock_audio = audio_dir+"lock.mp3";
        unlock_audio = audio_dir+"unlock.mp3";
        trunk_audio = audio_dir+"trunk.mp3";

        flNativeAds = findViewById(R.id.fl_adplaceholder);

        // Runs before the key image and buttons are set up, so the ad placeholder is already
        // hidden when the layout first draws.
        initNativeAdvanceAds();

        loadInterstitial();
        MobileAds.initialize(this);

        key_imv = findViewById(R.id.key_imv);
        Glide.with(this).load(root_key_path + key_name).into(key_imv);

        accelerator_btn = findViewById(R.id.accelerator_btn);
        start_btn = findViewById(R.id.start_btn);
        panic_btn = findViewById(R.id.panic_btn);
        none_btn = findViewById(R.id.none_btn);
        trunk_btn = findViewById(R.id.truck_btn);
        unlock_btn = findViewById(R.id.unlock_btn);
        lock_btn = findViewById(R.id.lock_btn);
        back_btn = findViewById(R.id.back_btn);

        // Must run after the findViewById calls above, because it sets layout params on back_btn
        // and start_btn directly.
        setupLayout();

        // Both buttons start hidden: the start button is revealed when the key animation ends, the
        // accelerator only after a long press on start.
        accelerator_btn.setVisibility(View.GONE);
        start_btn.setVisibility(View.GONE);


        anim_key_slide_up = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.slide_up);
        anim_fade_in = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.fade_in);
        anim_slide_down = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.acc_slide_down);
        anim_slide_up = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.acc_slide_up);

        // The listener is attached before key_imv starts the animation below, so its end always
        // triggers the reveal of the start button.
        anim_key_slide_up.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                start_btn.setVisibility(View.VISIBLE);
                start_btn.startAnimation(anim_fade_in);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        key_imv.startAnimation(anim_key_slide_up);


        start_btn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                         // Kept for the ACTION_UP branch, which compares the hold time against
                         // 1200 ms.
                         startClickTime = Calendar.getInstance().getTimeInMillis();
                         start_btn.setBackground(getDrawable(R.drawable.start));

                         if (mediaPlayer != null ) {
                             mediaPlayer.release();
                         }

                        mediaPlayer = new MediaPlayer();
                        try {
                            // Assets are opened as a descriptor with offset and length so the
                            // player reads the file straight from the APK; any IOException is only
                            // printed and the button stays silent.
                            AssetFileDescriptor descriptor = getAssets().openFd(start_audio);
                            mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
                            // Safe to close here because setDataSource has already taken the
                            // descriptor's data.
                            descriptor.close();
                            mediaPlayer.prepare();
                            mediaPlayer.start();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        return true;

                    case MotionEvent.ACTION_UP:


                        // A press shorter than 1200 ms counts as a tap: the button shows the stop
                        // drawable and the start sound is cut off. For example 800 ms stops the
                        // sound, while 1500 ms keeps the start drawable, lets the sound finish and
                        // shows the accelerator.
                        if (Calendar.getInstance().getTimeInMillis()-startClickTime<1200) {
                             start_btn.setBackground(getDrawable(R.drawable.stop));

                             if (mediaPlayer != null) {
                                 mediaPlayer.release();
                             }

                        } else {
                          start_btn.setBackground(getDrawable(R.drawable.start));
                          accelerator_btn.setVisibility(View.VISIBLE);
                        }

                        return true;
                }
                return false;
            }
        });


        accelerator_btn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        startClickTime = Calendar.getInstance().getTimeInMillis();
                        // The slide-down animation while pressed and the slide-up on release make
                        // the pedal look pushed in.
                        accelerator_btn.startAnimation(anim_slide_down);

                        if (mediaPlayer != null ) {
                            mediaPlayer.release();
                        }

                        mediaPlayer = new MediaPlayer();
                        try {
                            AssetFileDescriptor descriptor = getAssets().openFd(acc_audio);
                            mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
                            descriptor.close();
                            mediaPlayer.prepare();
                            mediaPlayer.start();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        return true;

                    case MotionEvent.ACTION_UP:
                        accelerator_btn.startAnimation(anim_slide_up);

                        // Releasing on lift means the gas sound plays only while the pedal is
                        // held.
                        if (mediaPlayer != null ) {
                            mediaPlayer.release();
                        }

                        return true;
                }
                return false;
            }
        });


        playOnClick(lock_btn, lock_audio);
        playOnClick(unlock_btn, unlock_audio);
        playOnClick(trunk_btn, trunk_audio);
        playOnClick(panic_btn, panic_audio);

        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Binds a button to play one asset path on each click. Audio is final so the anonymous
     * listener can capture it.
     */
    private void playOnClick(Button button, final String audio) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer != null ) {
                    mediaPlayer.release();
                }

                mediaPlayer = new MediaPlayer();
                try {
                    AssetFileDescriptor descriptor = getAssets().openFd(audio);
                    mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
                    descriptor.close();
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Registers each asset view with the UnifiedNativeAdView so populateNativeAdView can read them
     * back and cast them to TextView, Button and ImageView; loading starts only after this binding
     * is done.
     */
    private void initNativeAdvanceAds(){
        flNativeAds = findViewById(R.id.fl_adplaceholder);
        // Stays hidden until an ad has loaded, so a failed load never shows an empty frame.
        flNativeAds.setVisibility(View.GONE);

        nativeAdView = findViewById(R.id.ad_view);
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_icon));

        loadNativeAds();
    }

    /**
     * Fills headline, body and call-to-action text from the ad. A missing icon is made INVISIBLE
     * rather than GONE, so the layout keeps its space.
     */
    private void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        NativeAd.Image icon = nativeAd.getIcon();

        if (icon == null) {
            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // Called last so the ad is attached to a view whose assets are already filled in.
        adView.setNativeAd(nativeAd);
    }
    private void loadNativeAds() {

        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(false)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        // Video ads start with sound on, and the ad unit id comes from string resources.
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_ad_unit_id));
        adLoader = builder.forUnifiedNativeAd(
                new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {

                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // Kept in a field so onDestroy can destroy it, even when it is never
                        // displayed.
                        nativeAd = unifiedNativeAd;
                        if (!adLoader.isLoading()) {
                            flNativeAds.setVisibility(View.VISIBLE);
                            populateNativeAdView(unifiedNativeAd, nativeAdView);
                        }
                    }
                }).withAdListener(
                new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // On failure only a log line is written and the placeholder stays hidden.
                        Log.e("Softkeyboard", " previous  failed to load. Attempting to load another.");
                        if (!adLoader.isLoading()) {

                        }
                    }
                }).withNativeAdOptions(adOptions).build();

        adLoader.loadAds(new AdRequest.Builder().build(), NUMBER_OF_ADS);
    }

    private void loadInterstitial(){

        interstitialAd = new InterstitialAd(this);
        // set the ad unit ID
        interstitialAd.setAdUnitId(getString(R.string.fullscreen_id));

        // The request comes from ConsentSDK.getAdRequest, so it is built from the consent library
        // rather than a plain AdRequest.
        interstitialAd.loadAd(ConsentSDK.getAdRequest(this));

    }

    @Override
    public void onBackPressed() {
        // With a loaded interstitial the screen closes only after the ad is dismissed, through
        // onAdClosed. Otherwise the default back handling runs and finish is called directly.
        if (interstitialAd.isLoaded()) {
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    MENL_Key6Activity.this.finish();
                }
            });
            interstitialAd.show();
        }
        else{
            super.onBackPressed();
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Frees the shared player and the native ad held in fields when the screen is torn down.
        if (mediaPlayer != null ) {
            mediaPlayer.release();
        }
        if (nativeAd != null) {
            nativeAd.destroy();
        }

        super.onDestroy();
    }

    /**
     * Integer scaling against a 1080x1920 design, with results in pixels. The back button is 90
     * wide at 1080 px; a width of 720 gives 720*90/1080 = 60.
     */
    public void setupLayout()
    {
        // The product is exactly 90 only for widths 1080 to 1091, since integer division
        // truncates; those screens get a fixed height of 90.
        if (((getResources().getDisplayMetrics().widthPixels)*90/1080) == 90){
            RelativeLayout.LayoutParams params_back = new RelativeLayout.LayoutParams(((getResources().getDisplayMetrics().widthPixels)*90/1080), 90);
            params_back.addRule(RelativeLayout.CENTER_IN_PARENT);
            params_back.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            back_btn.setLayoutParams(params_back);
        }
        else if (((getResources().getDisplayMetrics().heightPixels) > 1280)){
            RelativeLayout.LayoutParams params_back = new RelativeLayout.LayoutParams(((getResources().getDisplayMetrics().widthPixels)*90/1080), ((getResources().getDisplayMetrics().heightPixels-60)*90/1920) );
            params_back.addRule(RelativeLayout.CENTER_IN_PARENT);
            params_back.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            back_btn.setLayoutParams(params_back);
        }
        else {
            // Shorter screens scale the full height: 1280 gives 1280*90/1920 = 60.
            RelativeLayout.LayoutParams params_back = new RelativeLayout.LayoutParams(((getResources().getDisplayMetrics().widthPixels)*90/1080), ((getResources().getDisplayMetrics().heightPixels)*90/1920) );
            params_back.addRule(RelativeLayout.CENTER_IN_PARENT);
            params_back.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            back_btn.setLayoutParams(params_back);
        }

        // Same scheme with 224 as the design size, but the exact-match band is narrower, widths
        // 1080 to 1084, because 1085*224/1080 already truncates to 225.
        if (((getResources().getDisplayMetrics().widthPixels)*224/1080) == 224){
            RelativeLayout.LayoutParams params_start = new RelativeLayout.LayoutParams(((getResources().getDisplayMetrics().widthPixels)*224/1080), 224);
            params_start.addRule(RelativeLayout.CENTER_IN_PARENT);
            params_start.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            params_start.topMargin=20;
            start_btn.setLayoutParams(params_start);
        }
        else if (((getResources().getDisplayMetrics().heightPixels) > 1280)){
            // For a height of 2340 this gives (2340-60)*224/1920 = 266 px.
            RelativeLayout.LayoutParams params_start = new RelativeLayout.LayoutParams(((getResources().getDisplayMetrics().widthPixels)*224/1080), ((getResources().getDisplayMetrics().heightPixels-60)*224/1920));
            params_start.addRule(RelativeLayout.CENTER_IN_PARENT);
            params_start.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            // A 20 px top margin keeps the start button off the screen's top edge; it is applied
            // in all three branches.
            params_start.topMargin=20;
            start_btn.setLayoutParams(params_start);
        }
        else {
            RelativeLayout.LayoutParams params_start = new RelativeLayout.LayoutParams(((getResources().getDisplayMetrics().widthPixels)*224/1080), ((getResources().getDisplayMetrics().heightPixels)*224/1920));
            params_start.addRule(RelativeLayout.CENTER_IN_PARENT);
            params_start.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            params_start.topMargin=20;
            start_btn.setLayoutParams(params_start);
        }
    }
}
