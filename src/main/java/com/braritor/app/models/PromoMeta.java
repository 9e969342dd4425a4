/*
 * Carries a promotion tag's text, text colour and background colour.
 */
package com.braritor.app.models;

public class PromoMeta {
    public String text;
    public String color;
    public String bgcolor;

    public PromoMeta() {
    }
}
