/*
 * Replacement of the Fast Android Networking library: request priority. OkHttp's dispatcher runs
 * the requests, so the priority is only carried.
 */
package com.androidnetworking.common;

public enum Priority {
    HIGH
}
