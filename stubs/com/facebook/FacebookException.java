/*
 * Plain stand-in for the outside social sign-in service's SDK: a failed log-in.
 */
package com.facebook;

public class FacebookException extends RuntimeException {
}
