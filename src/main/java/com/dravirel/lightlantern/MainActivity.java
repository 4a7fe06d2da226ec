/*
 * A flashlight activity that cycles among four light modes: the camera torch, a full-brightness
 * white screen, both together, and a torch that stays lit while the app is in the background. A
 * tap steps MODO_FLASH to MODO_TELA to MODO_FLASH_TELA and back to MODO_FLASH, and a long press
 * toggles MODO_FLASH_ESC. Each change sets the torch, window brightness and button and background
 * look, then saves the mode under "estado" in the default shared preferences, which
 * verificarPreferencias reads back on creation. The camera is opened in onStart, the torch is lit
 * in onResume and turned off in onPause, and the field modo decides which of these steps are
 * skipped.
 */
package com.dravirel.lightlantern;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.Camera;
import android.hardware.Camera.Parameters;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class MainActivity extends Activity {

	private Button mNextLevelButton;
	private RelativeLayout mudarModo, bg;
	/**
	 * Mode codes are saved under "estado", so their numbers must stay stable or a saved state
	 * reopens as the wrong mode.
	 */
	private static final int MODO_FLASH = 1;
	private static final int MODO_TELA = 2;
	private static final int MODO_FLASH_TELA = 3;
	private static final int MODO_FLASH_ESC = 4;
	/**
	 * Read in onCreate before any override, and written back whenever a mode without screen light
	 * is entered.
	 */
	private float previousScreenBrightness;
	private int modo = MODO_FLASH;
	/**
	 * Set to false once an interstitial closes; after that showInterstitial only reloads and never
	 * shows again in this activity instance.
	 */
	private Boolean ad = true;
	/**
	 * Lets ligarFlash and desligarFlash skip changing the camera when the torch is already in the
	 * requested state.
	 */
	private Boolean flashLigado = false;
	private Camera camera;
	private Boolean possuiFlash;
	/**
	 * Non-null only after obterCamera has read the parameters once; the flash methods use it as a
	 * guard.
	 */
	private Parameters p;
	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	String dataAtual;

	private InterstitialAd mInterstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		mNextLevelButton = findViewById(R.id.next_level_button);
		bg = findViewById(R.id.rl_bg);
		mudarModo = findViewById(R.id.mudarModo);

		WindowManager.LayoutParams lp = getWindow().getAttributes();
		previousScreenBrightness = lp.screenBrightness;

		DateFormat df = new SimpleDateFormat("MM/dd HH:mm");
		dataAtual = df.format(Calendar.getInstance().getTime());

		// Must come before setarListeners, which attaches the close listener to mInterstitialAd
		// and would otherwise find it null.
		loadInterstitial();
		setarListeners();
		// Runs before onStart opens the camera, so its torch calls do nothing here; onResume
		// lights the torch afterwards for every mode except MODO_TELA.
		verificarPreferencias();

	}

	private void verificarPreferencias() {
		PreferenceManager.setDefaultValues(this, R.xml.preferencias, false);

		if (getPackageManager().hasSystemFeature(
				PackageManager.FEATURE_CAMERA_FLASH)) {
		}

		prefs = PreferenceManager
				.getDefaultSharedPreferences(MainActivity.this);

		Integer res = prefs.getInt("estado", MODO_FLASH);

		switch (res) {
		// FLASH
		case MODO_FLASH:

			// modo already starts as MODO_FLASH, so this case only sets brightness and visuals.
			alterarBrilho();

			findViewById(R.id.next_level_button).setBackgroundResource(
					R.drawable.wb1);
			bg.setBackgroundColor(Color.BLACK);
			break;
		// TELA
		case MODO_TELA:
			modo = MODO_TELA;
			desligarFlash();
			alterarBrilho();

			findViewById(R.id.next_level_button).setBackgroundResource(
					R.drawable.wb2);
			bg.setBackgroundColor(Color.WHITE);
			break;
		// FLASH+TELA
		case MODO_FLASH_TELA:
			modo = MODO_FLASH_TELA;

			ligarFlash();
			alterarBrilho();

			findViewById(R.id.next_level_button).setBackgroundResource(
					R.drawable.wb3);
			break;
		// FLASH CONT
		case MODO_FLASH_ESC:
			modo = MODO_FLASH_ESC;
			alterarBrilho();
			ligarFlash();
			findViewById(R.id.next_level_button).setBackgroundResource(
					R.drawable.wb);
			bg.setBackgroundColor(Color.BLACK);
			break;
		}
	}

	private void setarListeners() {
		mudarModo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				clicou();

			}
		});

		mudarModo.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				segurou();
				return true;
			}
		});

		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				// Code to be executed when the interstitial ad is closed.
				super.onAdClosed();
				ad = false;
			}
		});

	}

	private void clicou() {
		// A tap in MODO_FLASH_ESC matches no case, so modo is saved unchanged and an ad may still
		// show.
		editor = prefs.edit();
		switch (modo) {
		// FLASH -> MUDA PARA TELA
		case MODO_FLASH:

			modo = MODO_TELA;
			desligarFlash();
			alterarBrilho();

			findViewById(R.id.next_level_button).setBackgroundResource(
					R.drawable.wb2);
			bg.setBackgroundColor(Color.WHITE);
			break;
		// TELA -> FLASH+TELA
		case MODO_TELA:
			modo = MODO_FLASH_TELA;

			// Brightness is already full and the background white from MODO_TELA, so only the
			// torch is added.
			ligarFlash();

			findViewById(R.id.next_level_button).setBackgroundResource(
					R.drawable.wb3);

			break;
		// FLASH+TELA -> FLASH
		case MODO_FLASH_TELA:
			// The torch stays on from the previous mode; only brightness and background return to
			// the dark look.
			modo = MODO_FLASH;
			alterarBrilho();

			findViewById(R.id.next_level_button).setBackgroundResource(
					R.drawable.wb1);
			bg.setBackgroundColor(Color.BLACK);

			break;
		}
		editor.putInt("estado", modo);

		editor.apply();
		showInterstitial();
	}

	private void segurou() {
		editor = prefs.edit();
		// In MODO_FLASH_ESC a long press returns to MODO_FLASH with the torch left on; from any
		// other mode it enters MODO_FLASH_ESC at normal brightness with the torch lit.
		switch (modo) {
		case MODO_FLASH_ESC:
			modo = MODO_FLASH;
			alterarBrilho();
			findViewById(R.id.next_level_button).setBackgroundResource(
					R.drawable.wb1);
			bg.setBackgroundColor(Color.BLACK);
			break;
		default:
			modo = MODO_FLASH_ESC;
			alterarBrilho();
			ligarFlash();
			findViewById(R.id.next_level_button).setBackgroundResource(
					R.drawable.wb);
			bg.setBackgroundColor(Color.BLACK);
			break;
		}

		editor.putInt("estado", modo);

		editor.apply();

	}

	private void alterarBrilho() {
		// Only the two screen modes override brightness; every other mode restores the value read
		// in onCreate.
		if (modo == MODO_TELA || modo == MODO_FLASH_TELA) {
			WindowManager.LayoutParams lp = getWindow().getAttributes();
			lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
			getWindow().setAttributes(lp);
		} else {
			WindowManager.LayoutParams lp = getWindow().getAttributes();
			lp.screenBrightness = previousScreenBrightness;
			getWindow().setAttributes(lp);
		}
	}

	private void obterCamera() {

		// onStop and onDestroy set camera to null after releasing it, so onStart opens it again.
		if (camera == null) {
			try {
				camera = Camera.open();
				p = camera.getParameters();
			} catch (RuntimeException e) {
				Log.e("Falhou ao abrir. Erro: ", e.getMessage());
			}
		}
	}

	// Shows the ad if it is loaded, otherwise requests a new one.
	private void showInterstitial() {

		if (mInterstitialAd != null && mInterstitialAd.isLoaded() && ad) {
			mInterstitialAd.show();
		} else {
			loadInterstitial();
		}
	}

	private void loadInterstitial() {
		// Create the interstitial ad once, so it keeps the close listener, and load it.
		if (mInterstitialAd == null) {
			mInterstitialAd = new InterstitialAd(MainActivity.this);
			mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
		}

		AdRequest adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);
	}

	private void ligarFlash() {

		if (!flashLigado && camera != null && p != null) {

			// The parameters are read from the camera again before each change instead of reusing
			// the stored copy.
			p = camera.getParameters();
			p.setFlashMode(Parameters.FLASH_MODE_TORCH);
			camera.setParameters(p);
			camera.startPreview();
			flashLigado = true;
		}
	}

	private void desligarFlash() {
		if (flashLigado && camera != null && p != null) {
			p = camera.getParameters();
			p.setFlashMode(Parameters.FLASH_MODE_OFF);
			camera.setParameters(p);
			camera.stopPreview();
			flashLigado = false;

		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Also releases the camera in MODO_FLASH_ESC, so the torch goes out when the activity is
		// destroyed.
		if (camera != null) {
			camera.release();
			camera = null;
		}

	}

	@Override
	protected void onStop() {

		super.onStop();

		// Outside MODO_FLASH_ESC the torch is off, so the camera is released for other apps, and
		// onStart opens it again.
		if (modo != MODO_FLASH_ESC && camera != null) {
			// In MODO_FLASH_ESC the camera stays open so the torch keeps shining after the
			// activity is stopped.
			camera.release();
			camera = null;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Relights the torch after onStart has reopened a camera that onStop released, in every
		// mode except MODO_TELA.
		if (modo != MODO_TELA) {
			ligarFlash();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		obterCamera();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// In MODO_FLASH_ESC the torch is left lit while paused, and onStop keeps the camera open
		// to match.
		if (modo != MODO_FLASH_ESC) {
			desligarFlash();
		}
	}

}
