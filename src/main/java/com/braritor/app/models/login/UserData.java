/*
 * In-app holder for user details, with no JSON annotations. Each of its three constructors fills a
 * different subset of fields and leaves the rest null, or false for isVerified.
 */
package com.braritor.app.models.login;

import java.util.List;

public class UserData {

    private String userName;
    private String userPicture;
    private String userEmail;
    private String source;
    private String userPhone;
    private List<UserData> data;
    private boolean isVerified;

    public UserData(String userName, String userPicture) {
        this.userName = userName;
        this.userPicture = userPicture;
    }

    /**
     * Takes source first, ahead of userName, and leaves userPhone and isVerified unset; the data
     * list is stored as passed and holds further UserData entries.
     */
    public UserData(String source, String userName, String userPicture, String userEmail,List<UserData> data) {
        this.userName = userName;
        this.userPicture = userPicture;
        this.userEmail = userEmail;
        this.data = data;
        this.source = source;
    }

    /**
     * Sets only the phone and the flag, so name, picture, email, source and data all read back
     * null.
     */
    public UserData(String userPhone, boolean isVerified) {
        this.userPhone = userPhone;
        this.isVerified = isVerified;
    }

    public String getSource() {
        return source;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPicture() {
        return userPicture;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public boolean isVerified() {
        return isVerified;
    }

    public List<UserData> getData() {
        return data;
    }
}
