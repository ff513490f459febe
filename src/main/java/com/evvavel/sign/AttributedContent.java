/*
 * Abstract element base whose getDefault returns Marker.getLazyEmpty() unless a subclass overrides
 * it.
 */
package com.evvavel.sign;

public abstract class AttributedContent extends AbstractElement {

    @Override
    public Marker getDefault()
    {
        return Marker.getLazyEmpty();
    }
}
