/*
 * Prints a PDF already saved in the public Downloads folder by passing its bytes straight to the
 * print system. The framework first calls onLayout, which reports a document named after the file
 * with an unknown page count. It then calls onWrite, which copies the file into the destination
 * descriptor in 16 KB chunks and reports that all pages were written.
 */
package com.mellevel.bipolite.utils.pdf;

import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Hands a downloaded PDF (by file name, in the public Downloads folder where the previews save
 * attachments) to the system print service as it is.
 */
public class PdfAssetPrintAdapter extends PrintDocumentAdapter {

    private final String fileName;
    private final Context context;

    public PdfAssetPrintAdapter(String fileName, Context context) {
        this.fileName = fileName;
        this.context = context;
    }

    private File file() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal,
                         LayoutResultCallback callback, Bundle extras) {
        if (cancellationSignal.isCanceled()) {
            callback.onLayoutCancelled();
            return;
        }
        PrintDocumentInfo info = new PrintDocumentInfo.Builder(fileName)
                .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                .setPageCount(PrintDocumentInfo.PAGE_COUNT_UNKNOWN)
                .build();
        // Passing true reports the layout as changed, so the print system goes on to call onWrite
        // for the content.
        callback.onLayoutFinished(info, true);
    }

    @Override
    public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal,
                        WriteResultCallback callback) {
        // A missing file throws FileNotFoundException here, which is an IOException and so reaches
        // onWriteFailed; both streams are closed on every path.
        try (InputStream in = new FileInputStream(file());
             OutputStream out = new FileOutputStream(destination.getFileDescriptor())) {
            byte[] buffer = new byte[16 * 1024];
            int n;
            while ((n = in.read(buffer)) > 0) {
                if (cancellationSignal.isCanceled()) {
                    callback.onWriteCancelled();
                    return;
                }
                out.write(buffer, 0, n);
            }
            // The whole file is always copied, so the result reports all pages whatever range was
            // requested.
            callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
        } catch (IOException e) {
            callback.onWriteFailed(e.getMessage());
        }
    }
}
