package com.pelveno.document;

import static org.junit.Assert.assertNull;

import org.junit.Test;

/** Looking up a form's objects by their dotted names. */
public class ResourceRegistryTest {
    @Test
    public void pathUnderAnUnknownObjectIsNotFound() {
        assertNull(new AstroData().getChildList().find("chart.house"));
    }
}
