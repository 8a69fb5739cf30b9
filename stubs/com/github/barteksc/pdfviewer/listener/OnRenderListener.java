/*
 * Stand-in for the com.github.barteksc.pdfviewer listener of the same name (see PDFView).
 */
package com.github.barteksc.pdfviewer.listener;

public interface OnRenderListener {
    void onInitiallyRendered(int nbPages, float pageWidth, float pageHeight);
}
