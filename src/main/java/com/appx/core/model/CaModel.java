/*
 * Holds a current-affairs id, title and PDF link; getters cover only the title and link.
 */
package com.appx.core.model;

/** A current-affairs item: its title and the PDF it opens. */
public class CaModel {
    public String id;
    public String title;
    public String pdf_link;

    public String getTitle() { return title; }
    public String getPdfLink() { return pdf_link; }
}
