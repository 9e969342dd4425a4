/*
 * Jackson binding for one entry in an order-history list: the order's id, reference, time, status,
 * cost and item images, plus the restaurant's id, name, logo, status and number. Most fields pair
 * a getter and setter under one JSON key. phoneNumber and can_reorder are public fields, and
 * can_reorder has no accessors at all, so it is reached only through the field. Unknown keys are
 * skipped and nulls are omitted when written.
 */
package com.braritor.app.models.my_orders;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class MyOrdersMeta {

	@JsonProperty("item_images")
	private List<String> item_images;
	@JsonProperty("id")
	private int id;
	/**
	 * Boxed Boolean lets is_rateable be null when the server omits it, so callers must check it
	 * before unboxing.
	 */
	@JsonProperty("is_rateable")
	private Boolean is_rateable;
	/**
	 * Typed as Object, so Jackson binds whatever JSON arrives to its natural Java type: a string
	 * as String, a number as Integer, Long or Double, an array as List, an object as Map. Callers
	 * must test the type with instanceof before use.
	 */
	@JsonProperty("restaurant_number")
	public Object phoneNumber;
	@JsonProperty("order_date_time")
	private String order_date_time;
	@JsonProperty("status")
	private String status;
	/**
	 * The field is named order_total_cost but is bound to the key order_cost.
	 */
	@JsonProperty("order_cost")
	private float order_total_cost;
	@JsonProperty("reference_number")
	private String reference_number;
	@JsonProperty("restaurant_id")
	private int restaurant_id;

	@JsonProperty("restaurant_name")
	private String restaurant_name;

	@JsonProperty("restaurant_logo")
	private String restaurant_logo;
	@JsonProperty("restaurant_status")
	private String restaurant_status;
	/**
	 * Public Boolean with no getter or setter. Jackson fills it directly as a field, and it stays
	 * null if the key is missing.
	 */
	@JsonProperty("can_reorder")
	public Boolean can_reorder;

	@JsonProperty("item_images")
	public List<String> getItem_images() {
		return item_images;
	}

	@JsonProperty("item_images")
	public void setItem_images(List<String> item_images) {
		this.item_images = item_images;
	}

	@JsonProperty("is_rateable")
	public Boolean getIs_rateable() {
		return is_rateable;
	}

	@JsonProperty("restaurant_number")
	public Object getPhoneNumber() {
		return phoneNumber;
	}

	@JsonProperty("restaurant_number")
	public void setPhoneNumber(Object phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	@JsonProperty("is_rateable")
	public void setIs_rateable(Boolean is_rateable) {
		this.is_rateable = is_rateable;
	}

	public float getOrder_total_cost() {
		return order_total_cost;
	}

	public void setOrder_total_cost(float order_total_cost) {
		this.order_total_cost = order_total_cost;
	}

	@JsonProperty("id")
	public int getId() {
		return id;
	}

	@JsonProperty("id")
	public void setId(int id) {
		this.id = id;
	}

	@JsonProperty("order_date_time")
	public String getOrder_date_time() {
		return order_date_time;
	}

	@JsonProperty("order_date_time")
	public void setOrder_date_time(String order_date_time) {
		this.order_date_time = order_date_time;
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

	@JsonProperty("restaurant_status")
	public String getRestaurant_status() {
		return restaurant_status;
	}

	@JsonProperty("restaurant_status")
	public void setRestaurant_status(String restaurant_status) {
		this.restaurant_status = restaurant_status;
	}
}
