package com.mellevel.bipolite.claims;

import android.app.Activity;
import android.content.Intent;

import com.mellevel.bipolite.activity.quick_in.invoice.InvoiceClipActivity;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.start.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.StandInServer;

import static org.junit.Assert.assertTrue;

/**
 * Importing invoices by OCR (job 4): a picture shared from another app goes up to the object
 * store and its address to the server's OCR, and the folder reloads.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class OcrImportJobTest {

    private static final String SEED = "{" + Lane.STS
            + "\"dukang-claim/claimEmployee/e1\":{\"id\":\"g1\",\"currency\":\"CNY\"},"
            + "\"dukang-claim/ocr/invoice/distinct\":{\"checkResult\":false}}";

    @Before
    public void setUp() {
        Lane.start(SEED);
    }

    @Test
    public void sharedPictureIsUploadedAndRead() {
        Intent intent = new Intent(MyApp.getApp(), InvoiceClipActivity.class);
        intent.putExtra("path", Lane.photo("shared.png"));
        intent.putExtra("source", "external");
        Screens.open(intent);
        Screens.idle(4000);
        String upload = Lane.once("PUT common/images/");
        String object = upload.substring(4, upload.indexOf(' ', 4));
        String ocr = Lane.once("POST dukang-claim/ocr/invoice/import");
        assertTrue(ocr, ocr.contains("\"image_url\":\"[\\\"https://files-lite.oss-cn-shanghai.aliyuncs.com/" + object + "\\\"]\""));
        assertTrue(ocr, ocr.contains("\"md5_value\":\""));
        // the folder reloads its invoices after the import
        assertTrue(StandInServer.requests().toString(), StandInServer.requests().lastIndexOf("GET dukang-claim/invoice/list?employeeId=e1&type=UNUSED&offset=0&limit=10")
                > StandInServer.requests().indexOf(ocr));
    }
}
