/*
 * Jackson binding for a saved delivery address, nested inside OrderDetailsMeta. Each field has a
 * getter and a setter under the same JSON key, so the mapper can both read and write it. Unknown
 * keys are ignored on input and nulls are dropped on output. The nested area object is bound
 * through AreaMeta.
 */
package com.braritor.app.models.my_orders;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class AddressMeta {

	/**
	 * Primitive int and boolean fields default to 0 and false when the key is absent, so a missing
	 * id cannot be told from id 0, nor a missing is_default from false.
	 */
	@JsonProperty("id")
	private int id;
	@JsonProperty("is_default")
	private boolean is_default;
	@JsonProperty("building_name")
	private String building_name;
	/**
	 * google_address and google_place_id are kept as plain strings, and nothing here checks or
	 * resolves them.
	 */
	@JsonProperty("google_address")
	private String google_address;
	@JsonProperty("google_place_id")
	private String google_place_id;
	@JsonProperty("street_no")
	private String street_no;
	@JsonProperty("floor_unit")
	private String floor_unit;
	@JsonProperty("postcode")
	private String postcode;
	@JsonProperty("company")
	private String company;

	@JsonProperty("label")
	private String label;

	/**
	 * Bound recursively as an AreaMeta. A missing key leaves it null, and NON_NULL then omits it
	 * on output rather than writing null.
	 */
	@JsonProperty("area")
	private AreaMeta area;

	@JsonProperty("id")
	public int getId() {
		return id;
	}

	@JsonProperty("id")
	public void setId(int id) {
		this.id = id;
	}

	@JsonProperty("is_default")
	public boolean getIs_default() {
		return is_default;
	}

	@JsonProperty("is_default")
	public void setIs_default(boolean is_default) {
		this.is_default = is_default;
	}

	@JsonProperty("building_name")
	public String getBuilding_name() {
		return building_name;
	}

	@JsonProperty("building_name")
	public void setBuilding_name(String building_name) {
		this.building_name = building_name;
	}

	@JsonProperty("google_address")
	public String getGoogle_address() {
		return google_address;
	}

	@JsonProperty("google_address")
	public void setGoogle_address(String google_address) {
		this.google_address = google_address;
	}

	@JsonProperty("google_place_id")
	public String getGoogle_place_id() {
		return google_place_id;
	}

	@JsonProperty("google_place_id")
	public void setGoogle_place_id(String google_place_id) {
		this.google_place_id = google_place_id;
	}

	@JsonProperty("floor_unit")
	public String getFloor_unit() {
		return floor_unit;
	}

	@JsonProperty("floor_unit")
	public void setFloor_unit(String floor_unit) {
		this.floor_unit = floor_unit;
	}

	@JsonProperty("street_no")
	public String getStreet_no() {
		return street_no;
	}

	@JsonProperty("street_no")
	public void setStreet_no(String street_no) {
		this.street_no = street_no;
	}

	@JsonProperty("postcode")
	public String getPostcode() {
		return postcode;
	}

	@JsonProperty("postcode")
	public void setPostcode(String postcode) {
		this.postcode = postcode;
	}

	@JsonProperty("company")
	public String getCompany() {
		return company;
	}

	@JsonProperty("company")
	public void setCompany(String company) {
		this.company = company;
	}

	@JsonProperty("label")
	public String getLabel() {
		return label;
	}

	@JsonProperty("label")
	public void setLabel(String label) {
		this.label = label;
	}

	@JsonProperty("area")
	public AreaMeta getArea() {
		return area;
	}

	@JsonProperty("area")
	public void setArea(AreaMeta area) {
		this.area = area;
	}

}
