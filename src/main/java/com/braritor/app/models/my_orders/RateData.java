/*
 * Value object for a restaurant rating tied to an order. It is built once through the constructor
 * and read only through getters. Field keys come from Gson @SerializedName. The Jackson
 * annotations on the class do not rename any field.
 */
package com.braritor.app.models.my_orders;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.google.gson.annotations.SerializedName;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class RateData {

	@SerializedName("restaurant_id")
	private int restaurant_id;

	@SerializedName("title")
	private String title;

	/**
	 * A double, so fractional ratings such as 4.5 are kept exactly rather than rounded to a whole
	 * number.
	 */
	@SerializedName("rank")
	private double rank;

	@SerializedName("comment")
	private String comment;

	@SerializedName("order_id")
	private int order_id;

	public RateData(int restaurant_id, String title, double rank, String comment, int order_id) {
		this.restaurant_id = restaurant_id;
		this.title = title;
		this.rank = rank;
		this.comment = comment;
		this.order_id = order_id;
	}

	public int getRestaurant_id() {
		return restaurant_id;
	}

	public String getTitle() {
		return title;
	}

	public double getRank() {
		return rank;
	}

	public String getComment() {
		return comment;
	}

	public int getOrder_id() {
		return order_id;
	}
}
