/*
 * Public-field holder for a restaurant order response: result and message, one restaurant_details
 * block, and an order_details list whose entries each carry add-ons and one item_choice. It has no
 * accessors or annotations, so whatever fills it must match the field names exactly.
 */
package com.braritor.app.models.menu_item;

import java.util.ArrayList;

public class DTO_RestaurantOrderDetails {
	public String result;
	public String message;
	public RestaurantDetails restaurant_details;
	public ArrayList<OrderDetails> order_details;

	/**
	 * Non-static, like Addon, so each instance belongs to an enclosing DTO_RestaurantOrderDetails
	 * instance.
	 */
	public class RestaurantDetails {
		public int restaurant_id;
		public String restaurant_name;
		public int is_taxable;
		public double tax_value;
		public double minimum_order;
		public int accept_voucher;

		public int delivery_time;
		public double delivery_fee;
		public String address_id;
		public String payment_method;
	}

	public static class OrderDetails {
		public int item_id;
		public String item_name;
		public String item_desc;
		public double item_price;
		public int item_quantity;
		public String item_image;
		public String note;
		public ArrayList<Addon> addons;

		public ItemChoice item_choice;
	}

	public class Addon {
		public int id;
		public String name;
		public int quantity;
		public double price;
	}

	public static class ItemChoice {
		public int id;
		public String name;
		public double price;
		public int status;
	}
}
