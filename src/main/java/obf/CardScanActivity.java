/*
 * Hosts the camera preview for card scanning and returns the result to the caller. On resume it
 * asks for camera permission when needed, then attaches a new CardNumberAnalyzer to a lazily
 * created CameraController and starts the preview. The analyzer's callback finishes the activity
 * with code 200 and the card data, or 300 when nothing was read; pausing stops the preview's
 * camera and destruction releases the controller.
 */
package obf;

import androidx.core.content.ContextCompat;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

import es.welnoria.security.R;
import es.welnoria.security.card_scan.view.CameraSourcePreview;
import es.welnoria.security.card_scan.view.GraphicOverlay;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;

public class CardScanActivity extends AppCompatActivity implements CardScanListener {

    /**
     * Intent extra key under which onCardScanned stores the CardData.
     */
    public static final String RESULT_KEY = "es.welnoria.security.card_scan.scanResult";
    private CameraSourcePreview cameraPreview;
    private GraphicOverlay graphicOverlay;
    private CameraController cameraConfig = null;

    /**
     * Static bridge to the private cancel handler; cancelling finishes without setting a result,
     * so the caller sees RESULT_CANCELED.
     */
    public static void handleCancelClick(CardScanActivity activity, View view) {
        activity.onCancelClick(view);
    }

    private void onCancelClick(View view) {
        finish();
    }

    private void startPreview() {
        CameraController cameraConfig = this.cameraConfig;
        if (cameraConfig != null) {
            try {
                this.cameraPreview.start(this.cameraConfig, this.graphicOverlay);
            } catch (IOException e) {
                this.cameraConfig.release();
                this.cameraConfig = null;
            }
        }
    }

    private void startScanning() {
        if (this.cameraConfig == null) {
            this.cameraConfig = new CameraController(this, this.graphicOverlay);
        }
        try {
            // A new analyzer, with its own ten-second timer, is attached on every call, including
            // each resume; runtime failures while creating or attaching it are ignored, leaving
            // the camera without an analyzer.
            this.cameraConfig.setFrameAnalyzer(new CardNumberAnalyzer(new TextRecognizerOptions.Builder().build(), this));
        } catch (RuntimeException e) {
        }
    }

    @Override
    public final void onCardScanned(CardData cardData) {
        final Intent intent = new Intent();
        // The empty case is name empty with value and count both zero; it yields code 300 and no
        // extra, anything else code 200 with the data.
        if (!(cardData.name.isEmpty() && cardData.value == 0 && cardData.count == 0)) {
            intent.putExtra(RESULT_KEY, cardData);
            setResult(200, intent);
            finish();
            return;
        }
        setResult(300, intent);
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_mlkit);
        this.cameraPreview = (CameraSourcePreview) findViewById(R.id.preview_view);
        this.graphicOverlay = (GraphicOverlay) findViewById(R.id.graphic_overlay);
        ((AppCompatButton) findViewById(R.id.cancelButton)).setOnClickListener(new jd.a_2(this, 15));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CameraController cameraConfig = this.cameraConfig;
        if (cameraConfig != null) {
            cameraConfig.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the camera held by the preview view, not this activity's own controller field.
        CameraController previewConfig = this.cameraPreview.cameraConfig;
        if (previewConfig != null) {
            previewConfig.stopCamera();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(requestCode, strArr, iArr);
        // 101 is the request code used in onResume; a denied or empty result shows a toast and
        // closes the activity.
        if (requestCode != 101) {
            return;
        }
        if (iArr.length <= 0 || iArr[0] != 0) {
            Toast.makeText(this, R.string.camera_permission_denied, Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        startScanning();
        startPreview();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 0 is PackageManager.PERMISSION_GRANTED; when it is missing, scanning waits for
        // onRequestPermissionsResult instead of starting here.
        if (Build.VERSION.SDK_INT > 23 && ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") != 0) {
            requestPermissions(new String[]{"android.permission.CAMERA"}, 101);
            return;
        }
        startScanning();
        startPreview();
    }


}
