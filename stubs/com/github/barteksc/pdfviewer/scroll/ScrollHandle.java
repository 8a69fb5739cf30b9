/*
 * Stand-in for the com.github.barteksc.pdfviewer scroll handle type (see PDFView).
 */
package com.github.barteksc.pdfviewer.scroll;

public interface ScrollHandle {
}
