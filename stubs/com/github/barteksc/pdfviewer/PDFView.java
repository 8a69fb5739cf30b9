/*
 * Stand-in for the PDFView of the com.github.barteksc.pdfviewer library, which no registry
 * reached here serves. It holds only what PDF_Viewer_Activity calls: load() reads the file, counts
 * its pages and reports them to the OnRenderListener. It renders nothing.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnRenderListener;
import com.github.barteksc.pdfviewer.scroll.ScrollHandle;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends View {

    private File file;
    private int pageCount;
    private boolean fitToWidth;

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public void fitToWidth() {
        fitToWidth = true;
    }

    public void recycle() {
        file = null;
        pageCount = 0;
        fitToWidth = false;
    }

    public class Configurator {
        private final File source;
        private OnRenderListener onRenderListener;

        private Configurator(File source) {
            this.source = source;
        }

        public Configurator onRender(OnRenderListener onRenderListener) {
            this.onRenderListener = onRenderListener;
            return this;
        }

        /**
         * This setting is ignored in this stub, as are defaultPage, enableSwipe and
         * enableDoubletap; the library applies each of them to the view.
         */
        public Configurator scrollHandle(ScrollHandle scrollHandle) {
            return this;
        }

        public Configurator defaultPage(int page) {
            return this;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            return this;
        }

        public Configurator enableDoubletap(boolean enableDoubletap) {
            return this;
        }

        /**
         * This runs at once on the caller's thread and throws if the file can't be read. The
         * library decodes the file in the background and renders it before calling the listener.
         */
        public void load() {
            String text;
            try {
                text = new String(Files.readAllBytes(source.toPath()), StandardCharsets.ISO_8859_1);
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read " + source, e);
            }
            int pages = 0;
            Matcher page = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])").matcher(text);
            while (page.find()) pages++;
            float width = 0, height = 0;
            Matcher box = Pattern.compile("/MediaBox\\s*\\[\\s*([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)").matcher(text);
            if (box.find()) {
                width = Float.parseFloat(box.group(3)) - Float.parseFloat(box.group(1));
                height = Float.parseFloat(box.group(4)) - Float.parseFloat(box.group(2));
            }
            file = source;
            pageCount = pages;
            if (onRenderListener != null) {
                onRenderListener.onInitiallyRendered(pages, width, height);
            }
        }
    }
}
