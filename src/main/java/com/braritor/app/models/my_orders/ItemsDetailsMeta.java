/*
 * Jackson binding for one line of an order's items list. Each value is read and written through a
 * getter and setter pair keyed to the server's names. The add-on and choice lists reuse the
 * menu_item element types. ItemsDetailsData holds the same values without annotations.
 */
package com.braritor.app.models.my_orders;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.braritor.app.models.menu_item.AddOnsMeta;
import com.braritor.app.models.menu_item.ItemChoicesMeta;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ItemsDetailsMeta {

	/**
	 * The int and float fields fall back to 0 when a key is absent. NON_NULL never drops them on
	 * output, because primitives are never null.
	 */
	@JsonProperty("order_item_id")
	private int order_item_id;
	@JsonProperty("menu_item_id")
	private int menu_item_id;
	@JsonProperty("menu_item_name")
	private String menu_item_name;
	/**
	 * The price is stored as a single-precision float, so an amount like 0.1 is held only
	 * approximately.
	 */
	@JsonProperty("price")
	private float price;
	@JsonProperty("quantity")
	private int quantity;
	@JsonProperty("note")
	private String note;
	@JsonProperty("image")
	private String image;

	/**
	 * The JSON keys addons and item_choices differ from the Java names addOns and itemChoices.
	 * When renaming, keep the field, getter and setter annotations on the same key. The lists
	 * start empty, so an absent key leaves an empty list, while a JSON null passes through the
	 * setter and leaves null.
	 */
	@JsonProperty("addons")
	private List<AddOnsMeta> addOns = new ArrayList<>();

	@JsonProperty("item_choices")
	private List<ItemChoicesMeta> itemChoices = new ArrayList<>();

	@JsonProperty("addons")
	public List<AddOnsMeta> getAddOns() {
		return addOns;
	}

	/**
	 * Stores the caller's list itself, so later edits to that list are seen here.
	 */
	@JsonProperty("addons")
	public void setAddOns(List<AddOnsMeta> addOns) {
		this.addOns = addOns;
	}

	@JsonProperty("item_choices")
	public List<ItemChoicesMeta> getItemChoices() {
		return itemChoices;
	}

	@JsonProperty("item_choices")
	public void setItemChoices(List<ItemChoicesMeta> itemChoices) {
		this.itemChoices = itemChoices;
	}

	@JsonProperty("order_item_id")
	public int getOrder_item_id() {
		return order_item_id;
	}

	@JsonProperty("order_item_id")
	public void setOrder_item_id(int order_item_id) {
		this.order_item_id = order_item_id;
	}

	@JsonProperty("menu_item_id")
	public int getMenu_item_id() {
		return menu_item_id;
	}

	@JsonProperty("menu_item_id")
	public void setMenu_item_id(int menu_item_id) {
		this.menu_item_id = menu_item_id;
	}

	@JsonProperty("menu_item_name")
	public String getMenu_item_name() {
		return menu_item_name;
	}

	@JsonProperty("menu_item_name")
	public void setMenu_item_name(String menu_item_name) {
		this.menu_item_name = menu_item_name;
	}

	@JsonProperty("price")
	public float getPrice() {
		return price;
	}

	@JsonProperty("price")
	public void setPrice(float price) {
		this.price = price;
	}

	@JsonProperty("quantity")
	public int getQuantity() {
		return quantity;
	}

	@JsonProperty("quantity")
	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	@JsonProperty("note")
	public String getNote() {
		return note;
	}

	@JsonProperty("note")
	public void setNote(String note) {
		this.note = note;
	}

	@JsonProperty("image")
	public String getImage() {
		return image;
	}

	@JsonProperty("image")
	public void setImage(String image) {
		this.image = image;
	}

}
