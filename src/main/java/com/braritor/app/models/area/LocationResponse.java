package com.braritor.app.models.area;

import com.braritor.app.models.login.LoginAreaData;

/**
 * An area that serves the position sent with the location call; the same {id, name} area as
 * everywhere else.
 */
public class LocationResponse extends LoginAreaData {
}
