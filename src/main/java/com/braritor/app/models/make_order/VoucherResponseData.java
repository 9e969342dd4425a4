/*
 * Jackson model for voucher details: id, name, value and minimum_order, each bound through
 * annotated setters and read back through matching getters under the same keys. Unknown keys are
 * skipped. A missing id, value or minimum_order reads as 0 because all three are primitives; only
 * name can be null, and it is then omitted on output.
 */
package com.braritor.app.models.make_order;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class VoucherResponseData  {
    
    @JsonProperty("id")
    private int id;

    @JsonProperty("name")
    private String name;

    @JsonProperty("value")
    private float value;

    @JsonProperty("minimum_order")
    private float minimum_order;

    @JsonProperty("id")
    public void setId(int id) { this.id = id; }

    @JsonProperty("name")
    public void setName(String name) { this.name = name; }

    @JsonProperty("value")
    public void setValue(float value) { this.value = value; }

    @JsonProperty("minimum_order")
    public void setMinimum_order(float minimum_order) { this.minimum_order = minimum_order; }

    @JsonProperty("id")
    public int getId() { return id; }

    @JsonProperty("minimum_order")
    public float getMinimum_order() { return minimum_order; }

    @JsonProperty("value")
    public float getValue() { return value; }

    @JsonProperty("name")
    public String getName() { return name; }
}
