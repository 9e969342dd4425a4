/*
 * Jackson binding for the full detail of one order: identifiers and status, restaurant facts,
 * payment and delivery data, money amounts, the delivery AddressMeta and a list of
 * ItemsDetailsMeta lines. The mapper reads and writes most values through getter and setter pairs.
 * Unknown keys are dropped on input and null values on output. Every amount arrives already
 * computed, and nothing here derives one value from another.
 */
package com.braritor.app.models.my_orders;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.braritor.app.models.PaymentMethod;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class OrderDetailsMeta implements Serializable {


	@JsonProperty("id")
	private int id;
	@JsonProperty("status")
	private String status;
	@JsonProperty("reference_number")
	private String reference_number;
	@JsonProperty("restaurant_id")
	private int restaurant_id;

	@JsonProperty("restaurant_name")
	private String restaurant_name;
	/**
	 * Public field bound straight to PaymentMethod. Its unannotated getter and setter share the
	 * implicit name paymentMethod with the field, so Jackson applies the payment_method key to
	 * them as well.
	 */
	@JsonProperty("payment_method")
	public PaymentMethod paymentMethod;

	@JsonProperty("restaurant_logo")
	private String restaurant_logo;
	@JsonProperty("order_date_time")
	private String order_date_time;
	/**
	 * Boxed Boolean: is_rateable is null when the key is absent, so unboxing it without a check
	 * throws NullPointerException.
	 */
	@JsonProperty("is_rateable")
	private Boolean is_rateable;
	@JsonProperty("is_paid_online")
	private Boolean isPaidOnline;
	/**
	 * Money values are primitive floats, so an absent key reads as 0. A zero fee, voucher or GST
	 * amount therefore cannot be told apart from a missing one.
	 */
	@JsonProperty("order_delivery_fee")
	private float order_delivery_fee;
	@JsonProperty("restaurant_delivery_duration")
	private int restaurant_delivery_duration;
	/**
	 * total and total_with_voucher are both taken as sent. No code here ties them to
	 * voucher_value, so a screen showing all three relies on the server's arithmetic.
	 */
	@JsonProperty("total")
	private float total;

	@JsonProperty("total_with_voucher")
	private float total_with_voucher;

	/**
	 * The nested AddressMeta is bound recursively. A missing key leaves it null, and NON_NULL
	 * omits it on output.
	 */
	@JsonProperty("address")
	private AddressMeta address;
	@JsonProperty("restaurant_status")
	private String restaurant_status;

	/**
	 * Starts empty, so an absent key gives an empty list. An explicit JSON null goes through
	 * setItems and leaves the field null.
	 */
	@JsonProperty("items")
	private List<ItemsDetailsMeta> items = new ArrayList<>();

	@JsonProperty("voucher_value")
	private float voucher_value;
	/**
	 * order_gst_fee is read as its own amount, and nothing here computes it from total.
	 */
	@JsonProperty("order_gst_fee")
	private float order_gst_fee;
	/**
	 * reason is a free string with no link to status in this class, and it stays null when absent.
	 */
	@JsonProperty("reason")
	private String reason;

	@JsonProperty("is_rateable")
	public Boolean getIs_rateable() {
		return is_rateable;
	}

	@JsonProperty("is_rateable")
	public void setIs_rateable(Boolean is_rateable) {
		this.is_rateable = is_rateable;
	}

	@JsonProperty("id")
	public int getId() {
		return id;
	}

	@JsonProperty("id")
	public void setId(int id) {
		this.id = id;
	}

	@JsonProperty("restaurant_status")
	public String getRestaurant_status() {
		return restaurant_status;
	}

	@JsonProperty("restaurant_status")
	public void setRestaurant_status(String restaurant_status) {
		this.restaurant_status = restaurant_status;
	}

	@JsonProperty("status")
	public String getStatus() {
		return status;
	}

	@JsonProperty("status")
	public void setStatus(String status) {
		this.status = status;
	}

	@JsonProperty("reference_number")
	public String getReference_number() {
		return reference_number;
	}

	@JsonProperty("reference_number")
	public void setReference_number(String reference_number) {
		this.reference_number = reference_number;
	}

	@JsonProperty("restaurant_id")
	public int getRestaurant_id() {
		return restaurant_id;
	}

	@JsonProperty("restaurant_id")
	public void setRestaurant_id(int restaurant_id) {
		this.restaurant_id = restaurant_id;
	}

	@JsonProperty("restaurant_name")
	public String getRestaurant_name() {
		return restaurant_name;
	}

	@JsonProperty("restaurant_name")
	public void setRestaurant_name(String restaurant_name) {
		this.restaurant_name = restaurant_name;
	}

	@JsonProperty("restaurant_logo")
	public String getRestaurant_logo() {
		return restaurant_logo;
	}

	@JsonProperty("restaurant_logo")
	public void setRestaurant_logo(String restaurant_logo) {
		this.restaurant_logo = restaurant_logo;
	}

	@JsonProperty("order_date_time")
	public String getOrder_date_time() {
		return order_date_time;
	}

	@JsonProperty("order_date_time")
	public void setOrder_date_time(String order_date_time) {
		this.order_date_time = order_date_time;
	}

	@JsonProperty("order_delivery_fee")
	public float getOrder_delivery_fee() {
		return order_delivery_fee;
	}

	@JsonProperty("order_delivery_fee")
	public void setOrder_delivery_fee(float order_delivery_fee) {
		this.order_delivery_fee = order_delivery_fee;
	}

	@JsonProperty("restaurant_delivery_duration")
	public int getRestaurant_delivery_duration() {
		return restaurant_delivery_duration;
	}

	@JsonProperty("restaurant_delivery_duration")
	public void setRestaurant_delivery_duration(int restaurant_delivery_duration) {
		this.restaurant_delivery_duration = restaurant_delivery_duration;
	}

	@JsonProperty("total")
	public float getTotal() {
		return total;
	}

	@JsonProperty("total")
	public void setTotal(float total) {
		this.total = total;
	}

	@JsonProperty("total_with_voucher")
	public float getTotal_with_voucher() {
		return total_with_voucher;
	}

	@JsonProperty("total_with_voucher")
	public void setTotal_with_voucher(float total_with_voucher) {
		this.total_with_voucher = total_with_voucher;
	}

	@JsonProperty("address")
	public AddressMeta getAddress() {
		return address;
	}

	@JsonProperty("address")
	public void setAddress(AddressMeta address) {
		this.address = address;
	}

	@JsonProperty("items")
	public List<ItemsDetailsMeta> getItems() {
		return items;
	}

	/**
	 * Stores the given list itself, so later changes by the caller are visible through getItems.
	 */
	@JsonProperty("items")
	public void setItems(List<ItemsDetailsMeta> items) {
		this.items = items;
	}

	@JsonProperty("voucher_value")
	public float getVoucher_value() {
		return voucher_value;
	}

	@JsonProperty("voucher_value")
	public void setVoucher_value(float voucher_value) {
		this.voucher_value = voucher_value;
	}

	@JsonProperty("order_gst_fee")
	public float getOrder_gst_fee() {
		return order_gst_fee;
	}

	@JsonProperty("order_gst_fee")
	public void setOrder_gst_fee(float order_gst_fee) {
		this.order_gst_fee = order_gst_fee;
	}

	@JsonProperty("reason")
	public String getReason() {
		return reason;
	}

	@JsonProperty("reason")
	public void setReason(String reason) {
		this.reason = reason;
	}

	public Boolean getPaidOnline() {
		return isPaidOnline;
	}

	public void setPaidOnline(Boolean paidOnline) {
		isPaidOnline = paidOnline;
	}

	public PaymentMethod getPaymentMethod() {
		return paymentMethod;
	}

	public void setPaymentMethod(PaymentMethod paymentMethod) {
		this.paymentMethod = paymentMethod;
	}

}
