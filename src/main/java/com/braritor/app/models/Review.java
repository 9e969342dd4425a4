/*
 * Maps one review from the server with Jackson; unknown keys are ignored and null fields are left
 * out when it is written back out.
 */
package com.braritor.app.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A review of a restaurant; created_at is "yyyy-MM-dd HH:mm:ss".
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class Review {

    /**
     * A boxed Float, so a review without a rank stays null rather than 0.
     */
    @JsonProperty("rank")
    private Float rank;
    @JsonProperty("title")
    private String title;
    @JsonProperty("comment")
    private String comment;
    @JsonProperty("reply")
    private String reply;
    /**
     * Kept as the server's raw string and never parsed here.
     */
    @JsonProperty("created_at")
    private String createdAt;

    public Float getRank() {
        return rank;
    }

    public String getTitle() {
        return title;
    }

    public String getComment() {
        return comment;
    }

    public String getReply() {
        return reply;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
