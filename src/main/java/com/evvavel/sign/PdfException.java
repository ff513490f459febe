package com.evvavel.sign;

// Implements/extends: None
// Depends on: None
public class PdfException extends RuntimeException {
    public PdfException(String message) {
        super(message);
    }
}
