/*
 * Holds a restaurant summary as Jackson binds it from JSON. It covers name, image, fees, status,
 * rating, location, orders count, cuisines, payment methods, and promotion details such as offer
 * value, a new flag and a secondary promo tag. It shares most keys with the full restaurant model
 * but has no menus, reviews or hours. Unknown keys are ignored when reading, and null properties
 * are left out when writing. Boxed fields are null when their key is missing, while reviewsRank
 * and show_orders_count fall back to 0.0 and false.
 */
package com.braritor.app.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class RestaurantMeta {

    @JsonProperty("id")
    private Integer id;
    @JsonProperty("name")
    private String name;
    @JsonProperty("image")
    private String image;
    @JsonProperty("minimum_order_amount")
    private Integer minimumOrderAmount;
    @JsonProperty("delivery_duration")
    private Integer deliveryDuration;
    @JsonProperty("delivery_fee")
    private Double deliveryFee;
    @JsonProperty("res_status")
    private String resStatus;
    /**
     * A missing rank becomes 0.0 and cannot be told apart from a real zero rating.
     */
    @JsonProperty("reviews_rank")
    private double reviewsRank;
    @JsonProperty("favour_it")
    private Boolean favourIt;
    @JsonProperty("halal")
    private Boolean halal;
    @JsonProperty("state")
    private String state;
    @JsonProperty("area")
    private String area;
    /**
     * Private here with accessors, while the full model exposes the same key as a public field.
     */
    @JsonProperty("delivery_info")
    private String deliveryInfo;
    @JsonProperty("type")
    private String type;
    @JsonProperty("show_orders_count")
    private boolean show_orders_count;
    @JsonProperty("orders_count")
    private String orders_count;
    /**
     * Public fields read and written directly; custom_fields stays null when the key is missing.
     */
    @JsonProperty("show_gallery")
    public Boolean show_gallery;
    @JsonProperty("custom_fields")
    public ArrayList<RestaurantCustomFields> custom_fields;
    /**
     * Starts empty so a missing key still gives a list; an explicit JSON null overwrites it
     * through the setter.
     */
    @JsonProperty("cuisine")
    private List<Cuisine> cuisine = new ArrayList<Cuisine>();
    /**
     * Untyped elements: Jackson fills them with generic values such as maps, lists, strings and
     * numbers rather than a model class.
     */
    @JsonProperty("paymentMethods")
    private List<Object> paymentMethods = new ArrayList<Object>();
    /**
     * Boxed, so null when the key is absent.
     */
    @JsonProperty("total_reviews")
    private Integer total_reviews;
    @JsonProperty("is_offered")
    private Boolean is_offered;
    @JsonProperty("is_new")
    private Boolean is_new;
    /**
     * Jackson matches the key exactly as written in the annotation, so changing its spelling stops
     * the value from being read.
     */
    @JsonProperty("offere_value")
    private String offere_value;
    /**
     * JSON key sec_promo is stored here; its nested object is read into PromoMeta's text and
     * colour fields.
     */
    @JsonProperty("sec_promo")
    private PromoMeta second_promo_tag;

    /**
     * Null when the response carries no sec_promo object.
     */
    public PromoMeta getSecond_promo_tag() {
        return second_promo_tag;
    }

    public void setSecond_promo_tag(PromoMeta second_promo_tag) {
        this.second_promo_tag = second_promo_tag;
    }

    /**
     * Jackson creates the object through this empty constructor and then sets its properties.
     */
    public RestaurantMeta() {
    }

    @JsonProperty("delivery_info")
    public String getDeliveryInfo() {
        return deliveryInfo;
    }

    @JsonProperty("delivery_info")
    public void setDeliveryInfo(String deliveryInfo) {
        this.deliveryInfo = deliveryInfo;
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

    @JsonProperty("image")
    public String getImage() {
        return image;
    }

    @JsonProperty("image")
    public void setImage(String image) {
        this.image = image;
    }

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

    /**
     * No matching setter exists, so Jackson sets deliveryFee through its annotated private field.
     */
    @JsonProperty("delivery_fee")
    public Double getDeliveryFee() {
        return deliveryFee;
    }

    @JsonProperty("delivery_duration")
    public void setDeliveryDuration(Integer deliveryDuration) {
        this.deliveryDuration = deliveryDuration;
    }

    @JsonProperty("res_status")
    public String getResStatus() {
        return resStatus;
    }

    @JsonProperty("res_status")
    public void setResStatus(String resStatus) {
        this.resStatus = resStatus;
    }

    /**
     * Returns 0.0, not null, when the key was absent.
     */
    @JsonProperty("reviews_rank")
    public double getReviewsRank() {
        return reviewsRank;
    }

    @JsonProperty("reviews_rank")
    public void setReviewsRank(double reviewsRank) {
        this.reviewsRank = reviewsRank;
    }

    /**
     * Null when absent; use Boolean.TRUE.equals or a null check before branching.
     */
    @JsonProperty("favour_it")
    public Boolean getFavourIt() {
        return favourIt;
    }

    @JsonProperty("favour_it")
    public void setFavourIt(Boolean favourIt) {
        this.favourIt = favourIt;
    }

    @JsonProperty("halal")
    public Boolean getHalal() {
        return halal;
    }

    @JsonProperty("halal")
    public void setHalal(Boolean halal) {
        this.halal = halal;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The bean name derived from this getter equals the field's key, so Jackson keeps getter,
     * setter and field as one property.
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

    @JsonProperty("cuisine")
    public List<Cuisine> getCuisine() {
        return cuisine;
    }

    @JsonProperty("cuisine")
    public void setCuisine(List<Cuisine> cuisine) {
        this.cuisine = cuisine;
    }

    /**
     * Returns the live list; each element's shape depends on the JSON and must be checked by type
     * before use.
     */
    @JsonProperty("paymentMethods")
    public List<Object> getPaymentMethods() {
        return paymentMethods;
    }

    @JsonProperty("paymentMethods")
    public void setPaymentMethods(List<Object> paymentMethods) {
        this.paymentMethods = paymentMethods;
    }

    @JsonProperty("total_reviews")
    public Integer getTotal_reviews() {
        return total_reviews;
    }

    @JsonProperty("total_reviews")
    public void setTotal_reviews(Integer total_reviews) {
        this.total_reviews = total_reviews;
    }

    /**
     * May be null, true or false; code that unboxes it must handle the null case.
     */
    @JsonProperty("is_offered")
    public Boolean getIs_offered() {
        return is_offered;
    }

    @JsonProperty("is_offered")
    public void setIs_offered(Boolean is_offered) {
        this.is_offered = is_offered;
    }

    /**
     * Camel-case accessor tied to the is_new key by its annotation.
     */
    @JsonProperty("is_new")
    public Boolean getIsNew() {
        return is_new;
    }

    @JsonProperty("is_new")
    public void setIsNew(Boolean is_new) {
        this.is_new = is_new;
    }

    @JsonProperty("offere_value")
    public String getOffere_value() {
        return offere_value;
    }

    @JsonProperty("offere_value")
    public void setOffere_value(String offere_value) {
        this.offere_value = offere_value;
    }
}
