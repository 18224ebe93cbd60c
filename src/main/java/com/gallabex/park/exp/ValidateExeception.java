package com.gallabex.park.exp;

/**
 * Carries a validation message meant to be shown to the user.
 */
public class ValidateExeception extends Exception {
    public ValidateExeception(String message) {
        super(message);
    }
}
