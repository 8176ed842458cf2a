/*
 * onCreate pads the title bar, configures the scanner from the intent and asks for one decode. The
 * first result, or a press of the history button, sets the answer and finishes. The camera follows
 * the activity's own resume and pause.
 */
package com.google.zxing.client.android;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.gartezo.nsfw12366.R;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * The app's scanner, on zxing-android-embedded's scanner view: the formats come from the starting
 * intent (SCAN_FORMATS), the title bar sits below the status bar (extra gaodu, in pixels). It
 * answers RESULT_OK with barCode, the decoded text, or with type "ls" when the history button is
 * pressed.
 */
public class CaptureActivity extends AppCompatActivity implements BarcodeCallback {

    private DecoratedBarcodeView barcodeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_capture);
        findViewById(R.id.ll_title).setPadding(0, getIntent().getIntExtra("gaodu", 0), 0, 0);
        barcodeView = (DecoratedBarcodeView) findViewById(R.id.zxing_barcode_scanner);
        barcodeView.initializeFromIntent(getIntent());
        // decodeSingle delivers at most one barcodeResult, so the activity answers only once.
        barcodeView.decodeSingle(this);
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back finishes without setResult, so the caller gets RESULT_CANCELED and no data.
                finish();
            }
        });
        findViewById(R.id.tv_lishi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, new Intent().putExtra("type", "ls"));
                finish();
            }
        });
    }

    @Override
    public void barcodeResult(BarcodeResult result) {
        setResult(RESULT_OK, new Intent().putExtra("barCode", result.getText()));
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pausing and resuming the view along with the activity keeps the camera running only
        // while the screen is in front.
        barcodeView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        barcodeView.pause();
    }
}
