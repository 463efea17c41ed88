/*
 * Stand-in for the PDF viewer (com.github.barteksc.pdfviewer), a plain stand-in for the PDF renderer:
 * the view takes the file to show (fromFile(file).load()) and draws nothing of it.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.io.File;

public class PDFView extends View {

    private File file;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /** What to show, given by fromFile. */
    public class Configurator {
        private final File source;

        Configurator(File source) {
            this.source = source;
        }

        public void load() {
            file = source;
            invalidate();
        }
    }
}
