/*
 * Single-letter codes marking a reorder as completed, partly done or failed.
 */
package com.braritor.app.interfaces;

public interface ReOrderSuccessLevel {

    String Completed = "C";
    String Partly = "P";
    String Failed = "F";
}
