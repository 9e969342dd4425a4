/*
 * Jackson wrapper for a response whose voucher details sit under a "voucher" key; the nested
 * object is bound as VoucherResponseData and stays null when the key is absent.
 */
package com.braritor.app.models.make_order;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class VoucherMeta {

    @JsonProperty("voucher")
    private VoucherResponseData voucher;

    @JsonProperty("voucher")
    public void setVoucher(VoucherResponseData voucherResponseData) { this.voucher = voucherResponseData; }

    @JsonProperty("voucher")
    public VoucherResponseData getVoucher() { return voucher; }
}
