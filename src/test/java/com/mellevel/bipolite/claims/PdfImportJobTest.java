/*
 * Imports an invoice from a PDF into the invoice folder. The test opens the folder, taps add and
 * picks the PDF entry of the sheet, then writes a minimal PDF into the app's files. It puts that
 * file's path into the file-picker library's private picked list by reflection, then hands each
 * InvoiceClipFragment the activity result directly. Once the OCR import request arrives, the
 * upload's object key must end in .pdf, and the import body must name that object's address and
 * employee e1.
 */
package com.mellevel.bipolite.claims;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.quick_in.invoice.InvoiceClipActivity;
import com.mellevel.bipolite.fragment.invoice.InvoiceClipFragment;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.start.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import me.rosuh.filepicker.config.FilePickerManager;

import static org.junit.Assert.assertTrue;

/**
 * Importing an invoice from a PDF chosen with the file picker: the folder's "add" sheet
 * opens the picker, the PDF goes up to the object store and its address to the server's OCR.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class PdfImportJobTest {

    /**
     * Lane.STS comes first so the upload can get its storage credential; the folder also needs the
     * claim employee, an OPENED OCR status and a distinct check answering false.
     */
    private static final String SEED = "{" + Lane.STS
            + "\"dukang-claim/claimEmployee/e1\":{\"id\":\"g1\",\"currency\":\"CNY\"},"
            + "\"dukang-claim/ocr_service/status\":\"OPENED\","
            + "\"dukang-claim/ocr/invoice/distinct\":{\"checkResult\":false}}";

    @Before
    public void setUp() {
        Lane.start(SEED);
    }

    @Test
    public void pickedPdfIsUploadedAndRead() throws Exception {
        Activity folder = Screens.open(new Intent(MyApp.getApp(), InvoiceClipActivity.class));
        Screens.idle(1000);
        Lane.click(folder.findViewById(R.id.invoice_rl_add));
        // The add sheet is the latest dialog, and its PDF entry is what would open the picker.
        Lane.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ll_pdf));
        // the picker (absent here) hands back the chosen file as the library does: its list, then the result
        File pdf = new File(MyApp.getApp().getExternalFilesDir(null), "bill.pdf");
        try (FileOutputStream out = new FileOutputStream(pdf)) {
            out.write("%PDF-1.4\n%%EOF\n".getBytes("US-ASCII"));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        // The field is private, so reflection is the only way to make the file appear chosen.
        java.lang.reflect.Field picked = FilePickerManager.class.getDeclaredField("picked");
        picked.setAccessible(true);
        @SuppressWarnings("unchecked")
        List<String> files = (List<String>) picked.get(FilePickerManager.INSTANCE);
        // The path is added before the result is delivered, in the order the library keeps: its
        // list, then the result.
        files.add(pdf.getPath());
        for (Fragment f : ((FragmentActivity) folder).getSupportFragmentManager().getFragments()) {
            if (f instanceof InvoiceClipFragment) {
                // The result goes straight to the fragment, because no picker activity ever ran to
                // return one.
                f.onActivityResult(10401, Activity.RESULT_OK, null);
            }
        }
        // Polls for up to 20000 ms, since upload and import run one after the other.
        Screens.until(20000, () -> !Lane.sent("POST dukang-claim/ocr/invoice/import").isEmpty());
        String upload = Lane.once("PUT common/images/");
        // A request reads "PUT <key> ...", so the text from index 4 up to the next space is the
        // key, e.g. "PUT common/images/k.pdf x" gives "common/images/k.pdf".
        String object = upload.substring(4, upload.indexOf(' ', 4));
        assertTrue(object, object.endsWith(".pdf"));
        String ocr = Lane.once("POST dukang-claim/ocr/invoice/import");
        // The image_url value is a JSON array serialised into a string, hence the escaped quotes
        // around the address.
        assertTrue(ocr, ocr.contains("\"image_url\":\"[\\\"https://files-lite.oss-cn-shanghai.aliyuncs.com/" + object + "\\\"]\""));
        assertTrue(ocr, ocr.contains("\"employeeId\":\"e1\""));
    }
}
