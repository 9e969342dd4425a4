/*
 * Holds a restaurant's full details as Jackson binds them from JSON. It covers identity, status,
 * fees, tax, hours kept as raw strings, location, orders count, and nested lists of cuisines, menu
 * categories, reviews and payment methods. Most properties pair a private annotated field with an
 * annotated getter and setter; some are public fields with no accessors. Unknown keys are ignored
 * when reading, and null properties are left out when writing. Boxed fields are null when their
 * key is missing, primitive fields fall back to false or 0, and the list fields start empty.
 */
package com.braritor.app.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class Restaurant {

    /**
     * Unboxing any of these wrapper fields without a null check throws NullPointerException when
     * the key was absent from the JSON.
     */
    @JsonProperty("id")
    private Integer id;
    @JsonProperty("name")
    private String name;
    @JsonProperty("res_status")
    private String resStatus;
    @JsonProperty("note")
    private String note;
    @JsonProperty("image")
    private String image;
    @JsonProperty("image_background")
    private String imageBackground;
    @JsonProperty("minimum_order_amount")
    private Integer minimumOrderAmount;
    @JsonProperty("delivery_duration")
    private Integer deliveryDuration;
    @JsonProperty("delivery_fee")
    private Double deliveryFee;
    /**
     * is_taxable, accepts_vouchers and tax_value have getters but no setters, so Jackson writes
     * them through these annotated private fields.
     */
    @JsonProperty("is_taxable")
    private Boolean is_taxable;
    @JsonProperty("accepts_vouchers")
    private Boolean accepts_vouchers;
    @JsonProperty("halal")
    private Boolean halal;
    @JsonProperty("tax_value")
    private Float tax_value;
    @JsonProperty("time_order_open")
    private String timeOrderOpen;
    @JsonProperty("time_order_close")
    private String timeOrderClose;
    @JsonProperty("working_opening_hours")
    private String workingOpeningHours;
    @JsonProperty("working_closing_hours")
    private String workingClosingHours;
    @JsonProperty("reviews_rank")
    private Float reviewsRank;
    /**
     * The accessors for this key use the camel-case names getFavourIt and setFavourIt, and their
     * annotations keep them on the same favour_it property.
     */
    @JsonProperty("favour_it")
    private Boolean favour_it;
    /**
     * Public field with no accessors; callers read and write it directly, as with delivery_info,
     * custom_fields, acceptance_rate, acceptance_time and performance_info.
     */
    @JsonProperty("show_gallery")
    public Boolean show_gallery;
    @JsonProperty("longitude")
    private Double longitude;
    @JsonProperty("latitude")
    private Double latitude;
    @JsonProperty("state")
    private String state;
    @JsonProperty("area")
    private String area;
    @JsonProperty("delivery_info")
    public String delivery_info;
    /**
     * Null rather than empty when the key is missing, unlike the list fields below, which start as
     * empty lists.
     */
    @JsonProperty("custom_fields")
    public ArrayList<RestaurantCustomFields> custom_fields;
    @JsonProperty("type")
    private String type;

    @JsonProperty("show_orders_count")
    private boolean show_orders_count;
    /**
     * Kept as the text received; nothing here parses it into a number.
     */
    @JsonProperty("orders_count")
    private String orders_count;

    /**
     * These start as empty lists, so a response without these keys still yields non-null lists,
     * but an explicit JSON null replaces them with null through the setters.
     */
    @JsonProperty("cuisine")
    private List<Cuisine> cuisine = new ArrayList<Cuisine>();
    @JsonProperty("menuCategories")
    private List<MenuCategory> menuCategories = new ArrayList<MenuCategory>();
    @JsonProperty("reviews")
    private List<Review> reviews = new ArrayList<Review>();
    @JsonProperty("paymentMethods")
    private List<PaymentMethod> paymentMethods = new ArrayList<PaymentMethod>();

    /**
     * Display strings passed through as received; no time parsing happens in this class.
     */
    @JsonProperty("working_time_string")
    private String working_time_string;
    @JsonProperty("order_time_string")
    private String order_time_string;
    /**
     * No annotation or accessors; with Jackson's default visibility this public field binds under
     * its own name, storeTime.
     */
    public Date storeTime;
    /**
     * A missing key reads as 0, which cannot be told apart from a real zero.
     */
    @JsonProperty("acceptance_rate")
    public int acceptance_rate;
    @JsonProperty("acceptance_time")
    public int acceptance_time;
    @JsonProperty("performance_info")
    public String performance_info;

    /**
     * Jackson builds instances through this no-argument constructor and then fills them via
     * setters and annotated fields.
     */
    public Restaurant() {
    }

    @JsonProperty("id")
    public Integer getId() {
        return id;
    }

    @JsonProperty("id")
    public void setId(Integer id) {
        this.id = id;
    }

    @JsonProperty("name")
    public String getName() {
        return name;
    }

    @JsonProperty("name")
    public void setName(String name) {
        this.name = name;
    }

    @JsonProperty("res_status")
    public String getResStatus() {
        return resStatus;
    }

    @JsonProperty("res_status")
    public void setResStatus(String resStatus) {
        this.resStatus = resStatus;
    }

    @JsonProperty("image")
    public String getImage() {
        return image;
    }

    @JsonProperty("image")
    public void setImage(String image) {
        this.image = image;
    }

    @JsonProperty("image_background")
    public String getImageBackground() {
        return imageBackground;
    }

    @JsonProperty("image_background")
    public void setImageBackground(String imageBackground) {
        this.imageBackground = imageBackground;
    }

    /**
     * Null when the key is absent; check before unboxing into an int comparison.
     */
    @JsonProperty("minimum_order_amount")
    public Integer getMinimumOrderAmount() {
        return minimumOrderAmount;
    }

    @JsonProperty("minimum_order_amount")
    public void setMinimumOrderAmount(Integer minimumOrderAmount) {
        this.minimumOrderAmount = minimumOrderAmount;
    }

    @JsonProperty("delivery_duration")
    public Integer getDeliveryDuration() {
        return deliveryDuration;
    }

    @JsonProperty("delivery_duration")
    public void setDeliveryDuration(Integer deliveryDuration) {
        this.deliveryDuration = deliveryDuration;
    }

    /**
     * A missing fee returns null, not 0.0, so a fee of 0 and an absent fee are different values
     * here.
     */
    @JsonProperty("delivery_fee")
    public Double getDeliveryFee() {
        return deliveryFee;
    }

    @JsonProperty("delivery_fee")
    public void setDeliveryFee(Double deliveryFee) {
        this.deliveryFee = deliveryFee;
    }

    /**
     * Read-only in Java; the value arrives only through Jackson setting the private field.
     */
    @JsonProperty("is_taxable")
    public Boolean getIs_taxable() {
        return is_taxable;
    }

    /**
     * Also read-only, and null when the key is absent, so check before unboxing.
     */
    @JsonProperty("tax_value")
    public Float getTax_value() {
        return tax_value;
    }

    @JsonProperty("accepts_vouchers")
    public Boolean getAccepts_vouchers() {
        return accepts_vouchers;
    }

    @JsonProperty("halal")
    public Boolean getHalal() {
        return halal;
    }

    @JsonProperty("halal")
    public void setHalal(Boolean halal) {
        this.halal = halal;
    }

    /**
     * Raw string from JSON; no format check or parsing is done here.
     */
    @JsonProperty("time_order_open")
    public String getTimeOrderOpen() {
        return timeOrderOpen;
    }

    @JsonProperty("time_order_open")
    public void setTimeOrderOpen(String timeOrderOpen) {
        this.timeOrderOpen = timeOrderOpen;
    }

    @JsonProperty("time_order_close")
    public String getTimeOrderClose() {
        return timeOrderClose;
    }

    @JsonProperty("time_order_close")
    public void setTimeOrderClose(String timeOrderClose) {
        this.timeOrderClose = timeOrderClose;
    }

    @JsonProperty("working_opening_hours")
    public String getWorkingOpeningHours() {
        return workingOpeningHours;
    }

    @JsonProperty("working_opening_hours")
    public void setWorkingOpeningHours(String workingOpeningHours) {
        this.workingOpeningHours = workingOpeningHours;
    }

    @JsonProperty("working_closing_hours")
    public String getWorkingClosingHours() {
        return workingClosingHours;
    }

    @JsonProperty("working_closing_hours")
    public void setWorkingClosingHours(String workingClosingHours) {
        this.workingClosingHours = workingClosingHours;
    }

    /**
     * Float here, while the summary model uses a primitive double for the same key, so this one
     * can be null.
     */
    @JsonProperty("reviews_rank")
    public Float getReviewsRank() {
        return reviewsRank;
    }

    @JsonProperty("reviews_rank")
    public void setReviewsRank(Float reviewsRank) {
        this.reviewsRank = reviewsRank;
    }

    @JsonProperty("favour_it")
    public Boolean getFavourIt() {
        return favour_it;
    }

    @JsonProperty("favour_it")
    public void setFavourIt(Boolean favourIt) {
        this.favour_it = favourIt;
    }

    /**
     * Both coordinates are null when missing, so check before unboxing either.
     */
    @JsonProperty("longitude")
    public Double getLongitude() {
        return longitude;
    }

    @JsonProperty("longitude")
    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    @JsonProperty("latitude")
    public Double getLatitude() {
        return latitude;
    }

    @JsonProperty("latitude")
    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    @JsonProperty("state")
    public String getState() {
        return state;
    }

    @JsonProperty("state")
    public void setState(String state) {
        this.state = state;
    }

    @JsonProperty("area")
    public String getArea() {
        return area;
    }

    @JsonProperty("area")
    public void setArea(String area) {
        this.area = area;
    }

    /**
     * Unannotated, but the bean name type matches the field's key, so Jackson treats getter,
     * setter and field as one property.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Jackson derives show_orders_count from this getter name, the same as the field's key, so the
     * three share one property.
     */
    public boolean getShow_orders_count() {
        return show_orders_count;
    }

    public void setShow_orders_count(boolean show_orders_count) {
        this.show_orders_count = show_orders_count;
    }

    public String getOrders_count() {
        return orders_count;
    }

    public void setOrders_count(String orders_count) {
        this.orders_count = orders_count;
    }

    /**
     * Returns the live list, not a copy; changes made by callers alter this restaurant's data.
     */
    @JsonProperty("cuisine")
    public List<Cuisine> getCuisine() {
        return cuisine;
    }

    /**
     * Accepts null and stores it, replacing the initial empty list.
     */
    @JsonProperty("cuisine")
    public void setCuisine(List<Cuisine> cuisine) {
        this.cuisine = cuisine;
    }

    @JsonProperty("menuCategories")
    public List<MenuCategory> getMenuCategories() {
        return menuCategories;
    }

    @JsonProperty("menuCategories")
    public void setMenuCategories(List<MenuCategory> menuCategories) {
        this.menuCategories = menuCategories;
    }

    @JsonProperty("reviews")
    public List<Review> getReviews() {
        return reviews;
    }

    @JsonProperty("reviews")
    public void setReviews(List<Review> reviews) {
        this.reviews = reviews;
    }

    /**
     * Elements are PaymentMethod objects here, while the summary model keeps them as untyped
     * Objects.
     */
    @JsonProperty("paymentMethods")
    public List<PaymentMethod> getPaymentMethods() {
        return paymentMethods;
    }

    @JsonProperty("paymentMethods")
    public void setPaymentMethods(List<PaymentMethod> paymentMethods) {
        this.paymentMethods = paymentMethods;
    }

    @JsonProperty("working_time_string")
    public String getWorking_time_string() {
        return working_time_string;
    }

    @JsonProperty("working_time_string")
    public void setWorking_time_string(String working_time_string) {
        this.working_time_string = working_time_string;
    }

    @JsonProperty("order_time_string")
    public String getOrder_time_string() {
        return order_time_string;
    }

    @JsonProperty("order_time_string")
    public void setOrder_time_string(String order_time_string) {
        this.order_time_string = order_time_string;
    }

    /**
     * The note is optional: null when the key is absent, and NON_NULL leaves it out again on
     * output.
     */
    @JsonProperty("note")
    public void setNote(String note) {
        this.note = note;
    }

    @JsonProperty("note")
    public String getNote() {
        return note;
    }
}
