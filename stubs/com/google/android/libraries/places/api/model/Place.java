/*
 * Plain stand-in for the outside places service: a place picked in the autocomplete screen.
 */
package com.google.android.libraries.places.api.model;

public class Place {

    public enum Field {
        ID, NAME, ADDRESS
    }

    private final String id;
    private final String name;
    private final String address;

    public Place(String id, String name, String address) {
        this.id = id;
        this.name = name;
        this.address = address;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }
}
