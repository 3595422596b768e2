/*
 * Hosts a CompoundBarcodeView in single-decode mode: the first decoded code ends the activity with
 * RESULT_OK and puts the text in an extra. onResume and onPause start and stop the camera along
 * with the activity.
 */
package com.briterel.hahagou.zxing.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.briterel.hahagou.R;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CompoundBarcodeView;

import java.util.List;

/**
 * 扫码页面：扫到一个码后把内容以 "scan_return_goodid" 返回给调用者
 */
public class CaptureActivity extends Activity {
    private CompoundBarcodeView barcodeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        barcodeView = (CompoundBarcodeView) findViewById(R.id.capture_barcode_view);
        barcodeView.setStatusText("扫一扫（二维码／条码)");
        // decodeSingle delivers at most one result, so finish runs once. Leaving without a scan
        // sets no result, so the caller receives RESULT_CANCELED.
        barcodeView.decodeSingle(new BarcodeCallback() {
            @Override
            public void barcodeResult(BarcodeResult result) {
                Intent intent = new Intent();
                intent.putExtra("scan_return_goodid", result.getText());
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void possibleResultPoints(List<ResultPoint> resultPoints) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        barcodeView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        barcodeView.pause();
    }
}
