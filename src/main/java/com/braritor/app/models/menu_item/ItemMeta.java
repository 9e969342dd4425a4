/*
 * Read-only Jackson binding for one menu item. The mapper fills the private fields directly
 * through their annotations, and the getters expose them with no setters. Unknown JSON keys are
 * skipped, and null values are left out when written.
 */
package com.braritor.app.models.menu_item;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ItemMeta {

	/**
	 * Boxed Integer and Float keep an absent key apart from zero, so a missing id, price or
	 * discount stays null.
	 */
	@JsonProperty("id")
	private Integer id;
	@JsonProperty("name")
	private String name;
	@JsonProperty("image")
	private String image;
	@JsonProperty("price")
	private Float price;
	@JsonProperty("description")
	private String description;
	@JsonProperty("discount")
	private Float discount;
	@JsonProperty("addOns")
	private List<AddOnsMeta> addOns = new ArrayList<>();

	/**
	 * The key is the capitalised ItemChoices, unlike item_choices in ItemsDetailsMeta. Both lists
	 * start empty, so an absent key leaves an empty list rather than null.
	 */
	@JsonProperty("ItemChoices")
	private List<ItemChoicesMeta> itemChoices = new ArrayList<>();

	@JsonProperty("id")
	public Integer getId() {
		return id;
	}

	@JsonProperty("name")
	public String getName() {
		return name;
	}

	@JsonProperty("image")
	public String getImage() {
		return image;
	}

	@JsonProperty("price")
	public Float getPrice() {
		return price;
	}

	@JsonProperty("description")
	public String getDescription() {
		return description;
	}

	@JsonProperty("discount")
	public Float getDiscount() {
		return discount;
	}

	@JsonProperty("addOns")
	public List<AddOnsMeta> getAddOns() {
		return addOns;
	}

	@JsonProperty("ItemChoices")
	public List<ItemChoicesMeta> getItemChoices() {
		return itemChoices;
	}

}
