package com.mellevel.bipolite.claims;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.quick_in.invoice.InvoiceClipActivity;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.start.Screens;
import com.mellevel.bipolite.utils.SAKIUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import backend.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Importing invoices by OCR: a picture shared from another app goes up to the object
 * store and its address to the server's OCR, the folder reloads and lists the invoices the server
 * already knew.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class OcrImportJobTest {

    private static final String SEED = "{" + Lane.STS
            + "\"dukang-claim/claimEmployee/e1\":{\"id\":\"g1\",\"currency\":\"CNY\"},"
            + "\"dukang-claim/ocr/invoice/distinct\":{\"checkResult\":false},"
            + "\"POST dukang-claim/ocr/invoice/import\":{\"ids\":[\"i5\"],\"msg\":\"N-1,N-2\"}}";

    @Before
    public void setUp() {
        Lane.start(SEED);
        // the tip's text keeps its code; the list of known invoices goes where it says {code}
        SAKIUtils.saveLang("en", "{\"FQWQDH\":\"FQWQDH {code}\"}", "1");
    }

    @Test
    public void sharedPictureIsUploadedAndRead() {
        Intent intent = new Intent(MyApp.getApp(), InvoiceClipActivity.class);
        intent.putExtra("path", Lane.photo("shared.png"));
        intent.putExtra("source", "external");
        Screens.open(intent);
        // the upload, then the import once the object store has answered (a loaded machine is slow)
        Screens.until(20000, () -> !Lane.sent("POST dukang-claim/ocr/invoice/import").isEmpty());
        Screens.idle(1500);
        String upload = Lane.once("PUT common/images/");
        String object = upload.substring(4, upload.indexOf(' ', 4));
        String ocr = Lane.once("POST dukang-claim/ocr/invoice/import");
        assertTrue(ocr, ocr.contains("\"image_url\":\"[\\\"https://files-lite.oss-cn-shanghai.aliyuncs.com/" + object + "\\\"]\""));
        assertTrue(ocr, ocr.contains("\"md5_value\":\""));
        // the folder reloads its invoices after the import
        assertTrue(StandInServer.requests().toString(), StandInServer.requests().lastIndexOf("GET dukang-claim/invoice/list?employeeId=e1&type=UNUSED&offset=0&limit=10")
                > StandInServer.requests().indexOf(ocr));
        String tip = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_tips)).getText().toString();
        assertEquals("FQWQDH \nN-1,N-2\n", tip);
    }
}
