package com.evvavel.sign;

/**
 * An object written by reference into another object's dictionary.
 */
public abstract class Annotation extends Element {
}
