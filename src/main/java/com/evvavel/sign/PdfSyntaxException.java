package com.evvavel.sign;

// Implements/extends: com.evvavel.sign.PdfException
// Depends on: None
public class PdfSyntaxException extends PdfException {
    public PdfSyntaxException(String message) {
        super(message);
    }
}
