/*
 * Stand-in for the com.github.barteksc.pdfviewer default scroll handle (see PDFView): it only
 * keeps the context it is given.
 */
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;

public class DefaultScrollHandle implements ScrollHandle {
    private final Context context;

    public DefaultScrollHandle(Context context) {
        this.context = context;
    }
}
