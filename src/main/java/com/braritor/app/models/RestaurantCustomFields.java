/*
 * Holds one custom text entry for a restaurant: number, text and colours, bound by Jackson to keys
 * matching the capitalised public field names exactly.
 */
package com.braritor.app.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class RestaurantCustomFields {

    public int FieldNumber;
    public String Text;
    public String TextColor;
    public String BackColor;

    public RestaurantCustomFields() {
    }
}
