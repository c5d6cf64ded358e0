package com.dravevel.resource.resource.investigation.scan;

import com.journeyapps.barcodescanner.CaptureActivity;

/**
 * 扫码页面（IntentIntegrator.setCaptureActivity）
 */
public class CustomCaptureActivity extends CaptureActivity {
}
