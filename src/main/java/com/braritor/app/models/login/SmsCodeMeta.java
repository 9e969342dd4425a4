/*
 * Jackson model for a response with one numeric "code"; a missing key leaves the primitive at 0.
 */
package com.braritor.app.models.login;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SmsCodeMeta {

    @JsonProperty("code")
    private int code;

    public int getCode() {
        return code;
    }
}
