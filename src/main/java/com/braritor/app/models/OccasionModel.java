package com.braritor.app.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * One slide of the occasions screen: a text over an image. Serializable, because the list is
 * handed to OccasionActivity in an Intent.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OccasionModel implements Serializable {

    @JsonProperty("text")
    private String text;
    @JsonProperty("image_url")
    private String imageUrl;

    public String getText() {
        return text;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
