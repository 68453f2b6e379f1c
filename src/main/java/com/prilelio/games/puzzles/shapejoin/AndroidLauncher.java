/*
 * Runs the game on Android. The activity creates the libGDX application, places its view in a
 * full-screen layout, and acts as the game's callback object for ads, network checks and sharing.
 * onCreate sets up the ads entry point and the rewarded ad first, then creates ShapeJoinGame with
 * this activity as its callbacks, and requests the first interstitial once the content view is
 * set. Ad show and load requests can arrive on any thread: each one checks the looper and posts
 * itself to the UI thread when it is not on the main looper. The rewarded ad follows the
 * activity's pause, resume and destroy, and each reward is passed to game.onRewardEarned.
 */
package com.prilelio.games.puzzles.shapejoin;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.android.gms.internal.ads.AdsEntryPoint;
import com.google.android.gms.internal.ads.RewardItem;
import com.google.android.gms.internal.ads.RewardedVideoAdImpl;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidGraphics;

public class AndroidLauncher extends AndroidApplication implements GameCallbacks,
        com.google.android.gms.ads.Reward.RewardedVideoAdListener {

    /**
     * Set in onCreate and read by onRewarded and onDestroy.
     */
    private ShapeJoinGame game;
    /**
     * Obtained from the entry point in onCreate. Each use casts it to RewardedVideoAdImpl, because
     * the load, show and lifecycle calls are made on that type.
     */
    private com.google.android.gms.ads.Reward.RewardedVideoAd rewardedAd;
	/**
	 * A new instance replaces this one every time loadInterstitialAd runs. The first one is
	 * created by requestInterstitialAd at the end of onCreate.
	 */
	private com.google.android.gms.ads.InterstitialAd interstitialAd;

    /**
     * Holds the view returned by initializeForView, which onCreate pins to the bottom of the
     * RelativeLayout.
     */
    protected View gameView;

    @Override
    public void showInterstitialAd() {
        // Off the main looper, the load check and the show are posted to the UI thread; on the
        // main looper they run at once. If no ad is loaded, nothing is shown and nothing is queued
        // for later.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    }
                }
            });
        } else {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        }
    }

    /**
     * Has an empty body, so a failed rewarded load is not retried here, and showRewardedAd shows
     * nothing until G() loads again.
     */
    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    /**
     * This override and the ones up to D() have empty bodies, so those listener events cause no
     * action.
     */
    @Override
    public void f() {

    }

    @Override
    public void y() {

    }

    @Override
    public void e() {
    }


    @Override
    public void z() {
    }

    @Override
    public void D() {

    }

    @Override
    public void showRewardedAd() {
        // Uses the same thread routing and isLoaded guard as showInterstitialAd, applied to the
        // rewarded ad.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (((RewardedVideoAdImpl)rewardedAd).isLoaded()) {
                        ((RewardedVideoAdImpl)rewardedAd).show();
                    }
                }
            });
        } else {
            if (((RewardedVideoAdImpl)rewardedAd).isLoaded()) {
                ((RewardedVideoAdImpl)rewardedAd).show();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        AndroidApplicationConfiguration configuration = new AndroidApplicationConfiguration();

        // The same configuration, with accelerometer and compass off, is passed to both initialize
        // and initializeForView.
        configuration.useAccelerometer = false;
        configuration.useCompass = false;

        String id = this.getString(R.string.addmob_app_id);

        // The listener is attached before loadRewardedAd so that reward events from the first load
        // already reach onRewarded.
        AdsEntryPoint.getInstance().initialize((Context) this, id, null);
        rewardedAd = AdsEntryPoint.getInstance().getRewardedVideoAdInstance((Context) this);
        ((RewardedVideoAdImpl)rewardedAd).setRewardedVideoAdListener((com.google.android.gms.ads.Reward.RewardedVideoAdListener) this);
        loadRewardedAd();

        // billing is assigned before initialize hands the game to the backend.
        game = new ShapeJoinGame(this);
        game.billing = new com.badlogic.gdx.pay.g.a.a_2(this);

        // Android requires window features to be requested before any content is added, so this
        // call comes before initialize and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        initialize(game, configuration);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);


        RelativeLayout layout = new RelativeLayout(this);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(layoutParams);

        // The returned view fills the width, wraps its height and is aligned to the bottom centre
        // of the layout.
        gameView = initializeForView(game, configuration);

        RelativeLayout.LayoutParams gameViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        gameViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        gameViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        gameView.setLayoutParams(gameViewParams);

        layout.addView(gameView);

        // Keeping the EGL context means GL resources survive onPause when the view is a
        // GLSurfaceView.
        if (gameView instanceof GLSurfaceView)
            ((GLSurfaceView)gameView).setPreserveEGLContextOnPause(true);


        setContentView(layout);

        // Requested only after setContentView, so the first interstitial load starts once the
        // layout is in place.
        requestInterstitialAd();
    }

    @Override
    public void requestInterstitialAd() {
        // Loading is routed the same way as showing: it is posted to the UI thread when called off
        // the main looper.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
						loadInterstitialAd();
                }
            });
        } else {
				loadInterstitialAd();
        }
    }

	/**
	 * Builds a fresh interstitial using the unit id from resources, attaches a listener and starts
	 * a load. The listener's a() starts another load on the same instance, and failed loads are
	 * ignored.
	 */
	private void loadInterstitialAd() {
			interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
            interstitialAd.setAdUnitId(this.getString(R.string.shapejoininterstitial));
            interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void a() {
                    interstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
                }

                @Override
                public void d() {

                }

                @Override
                public void onAdFailedToLoad(int i) {

                }
            });
			interstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
	}
    /**
     * Loads the rewarded ad using the unit id from resources. It is called once from onCreate and
     * again each time G() runs.
     */
    private void loadRewardedAd() {
        ((RewardedVideoAdImpl)rewardedAd).loadAd(this.getString(R.string.shapejoinrewarded), new com.google.android.gms.ads.AdRequest.Builder().build());
    }

    @Override
    public void G() {
        loadRewardedAd();
    }

    @Override
    public boolean isNetworkAvailable() {
        ConnectivityManager connMgr = (ConnectivityManager)
                this.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connMgr.getActiveNetworkInfo() == null) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void shareGame() {
        // Opens a share chooser with a plain-text message. If starting the chooser throws, the
        // stack trace is printed and the activity carries on.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "Hi. I think you will like this new word game Shape Join. https://play.google.com/store/apps/details?id=com.example.shapejoin");
        intent.setType("text/plain");
        try {
            startActivity(Intent.createChooser(intent, "Shape Join"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        ((RewardedVideoAdImpl)rewardedAd).destroy((Context) this);
        super.onDestroy();
        game.dispose();
    }

    @Override
    public void onPause() {
        ((RewardedVideoAdImpl)rewardedAd).pause(this);
        super.onPause();
        ((AndroidGraphics) Gdx.graphics).onPauseGLSurfaceView();
    }

    @Override
    public void onResume() {
        ((RewardedVideoAdImpl)rewardedAd).resume(this);
        super.onResume();
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        game.onRewardEarned();
    }
}
