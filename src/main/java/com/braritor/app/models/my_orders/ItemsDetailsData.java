/*
 * Immutable in-memory copy of one ordered item. The constructor takes every value at once and only
 * getters follow, so a change needs a new instance. It mirrors ItemsDetailsMeta without Jackson
 * annotations and reuses the same AddOnsMeta and ItemChoicesMeta element types.
 */
package com.braritor.app.models.my_orders;

import com.braritor.app.models.menu_item.AddOnsMeta;
import com.braritor.app.models.menu_item.ItemChoicesMeta;

import java.util.List;

public class ItemsDetailsData {
	private int order_item_id, menu_item_id, quantity;
	private String menu_item_name, note, image;
	private float price;

	private List<AddOnsMeta> addOns;
	private List<ItemChoicesMeta> itemChoices;

	/**
	 * Parameter order differs from field order. order_item_id and menu_item_id share a type, as do
	 * note and image, so swapping either pair still compiles. Both lists are stored as passed, not
	 * copied, so later edits by the caller show through the getters.
	 */
	public ItemsDetailsData(int order_item_id, int menu_item_id, String menu_item_name, float price, int quantity, String note, String image, List<AddOnsMeta> addOns, List<ItemChoicesMeta> itemChoices) {
		this.order_item_id = order_item_id;
		this.menu_item_id = menu_item_id;
		this.menu_item_name = menu_item_name;
		this.price = price;
		this.quantity = quantity;
		this.note = note;
		this.image = image;
		this.addOns = addOns;
		this.itemChoices = itemChoices;

	}

	public int getOrder_item_id() {
		return order_item_id;
	}

	public int getMenu_item_id() {
		return menu_item_id;
	}

	public String getMenu_item_name() {
		return menu_item_name;
	}

	public float getPrice() {
		return price;
	}

	public int getQuantity() {
		return quantity;
	}

	public String getNote() {
		return note;
	}

	public String getImage() {
		return image;
	}

	public List<AddOnsMeta> getAddOns() {
		return addOns;
	}

	public List<ItemChoicesMeta> getItemChoices() {
		return itemChoices;
	}
}
