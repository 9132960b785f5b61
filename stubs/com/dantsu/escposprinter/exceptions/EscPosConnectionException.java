/*
 * Stand-in for the ESC/POS thermal printer library (com.dantsu.escposprinter), which no registry here
 * serves: only the members the app calls. Thrown when a printer connection cannot be opened.
 */
package com.dantsu.escposprinter.exceptions;

public class EscPosConnectionException extends Exception {
    public EscPosConnectionException(String message) {
        super(message);
    }
}
