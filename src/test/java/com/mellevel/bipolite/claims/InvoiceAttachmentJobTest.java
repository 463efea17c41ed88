package com.mellevel.bipolite.claims;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.picture.InvoiceExamineActivity;
import com.mellevel.bipolite.activity.quick_in.invoice.AddInvoiceActivity;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.start.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * An invoice entered by hand in the folder with a picture from the gallery as its
 * attachment: the picture goes up to the object store before the invoice is saved with
 * its amount in cents and the picture's address. The picture, read back from the store by the
 * signed address the app makes, shows on the screen that checks it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class InvoiceAttachmentJobTest {

    private static final String SEED = "{" + Lane.STS
            + "\"dukang-claim/claimEmployee/e1\":{\"id\":\"g1\",\"currency\":\"CNY\"},"
            + "\"dukang-claim/currency/list\":{\"defaultCurrency\":\"CNY\",\"currencyList\":[\"CNY\",\"USD\"]},"
            + "\"dukang-claim/claimCategory/list\":[{\"id\":\"k1\",\"name\":\"CAT-1\"}]}";

    @Before
    public void setUp() {
        Lane.start(SEED);
    }

    @Test
    public void handEnteredInvoiceWithAGalleryPicture() {
        Intent intent = new Intent(MyApp.getApp(), AddInvoiceActivity.class);
        intent.putExtra("entry", "clip");
        intent.putExtra("type", "add");
        intent.putExtra("action", "MANUAL");
        Activity screen = Screens.open(intent);
        Screens.idle(1000);
        Lane.click(screen.findViewById(R.id.invoice_tv_type));
        Lane.pick(1);
        Lane.click(screen.findViewById(R.id.invoice_tv_date));
        Lane.confirm();
        ((EditText) screen.findViewById(R.id.invoice_et_money)).setText("12.34");
        assertFalse(screen.findViewById(com.mellevel.bipolite.online.R.id.toolbar_right_title).isEnabled());

        Lane.click(screen.findViewById(R.id.invoice_ll_accessory));
        Lane.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_gallery));
        Lane.album(Lane.photo("receipt.png"));
        String upload = Lane.once("PUT common/images/");
        assertTrue(upload, upload.matches("PUT common/images/\\d+\\.png <\\d+ bytes>"));
        String key = upload.substring(4, upload.indexOf(' ', 4));

        // the picture, read back by its signed address, shows on the screen that checks it; a tap closes that
        Lane.tapRow(screen.findViewById(com.mellevel.bipolite.online.R.id.recyclerview), 0);
        Activity verify = Screens.next(1000);
        assertEquals(InvoiceExamineActivity.class, verify.getClass());
        ViewGroup pager = verify.findViewById(R.id.viewpager);
        Screens.until(10000, () -> pager.getChildCount() > 0 && ((ImageView) pager.getChildAt(0)).getDrawable() instanceof GlideBitmapDrawable);
        ImageView picture = (ImageView) pager.getChildAt(0);
        assertTrue(String.valueOf(picture.getDrawable()), picture.getDrawable() instanceof GlideBitmapDrawable);
        Lane.click(picture);

        Lane.click(screen.findViewById(com.mellevel.bipolite.online.R.id.toolbar_right_title));
        Screens.idle(1000);
        String saved = Lane.once("POST dukang-claim/invoice ");
        assertTrue(saved, saved.contains("\"invoiceAmount\":\"1234\""));
        assertTrue(saved, saved.contains("\"type\":\"ELECTRONIC\""));
        assertTrue(saved, saved.contains("\"currency\":\"CNY\""));
        assertTrue(saved, saved.contains(key));
    }
}
