/*
 * Exercises the engine wrapper classes from Java. A copy constructor must give an independent
 * object, setters and array edits must read back, and a field never set must return null. A
 * deleted object must throw on use, and a director subclassed in Java must refuse its first
 * delete.
 */
package com.zaltero.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.zaltero.sdk.common.FontMapperCallback;
import com.zaltero.sdk.pdf.PageNumberRange;
import com.zaltero.sdk.pdf.SchemaField;
import com.zaltero.sdk.pdf.SchemaFieldArray;
import com.zaltero.sdk.pdf.TimeRange;

import org.junit.Test;

/**
 * The wrappers' calls reach the engine stand-in and come back through the wrappers.
 */
public class EngineWrappersTest {

    @Test
    public void wrappersKeepValuesInTheEngine() throws PDFException {
        PageNumberRange range = new PageNumberRange(2, 5, 1);
        PageNumberRange copy = new PageNumberRange(range);
        // Changing the original after copying leaves the copy's start and end at 2 and 5.
        range.setEnd_number(9);
        assertEquals(2, copy.getStart_number());
        assertEquals(5, copy.getEnd_number());
        assertEquals(9, range.getEnd_number());

        SchemaField field = new SchemaField();
        field.setDisplayName("Author");
        SchemaFieldArray fields = new SchemaFieldArray();
        fields.add(field);
        fields.add(new SchemaField());
        // Removing index 1 drops the unnamed field and leaves the named one at index 0.
        fields.removeAt(1);
        assertEquals(1, fields.getSize());
        assertEquals("Author", fields.getAt(0).getDisplayName());

        // A field never set holds no object: the wrapper gives null for the zero handle.
        assertNull(new TimeRange().getEnd_time());
    }

    @Test
    public void deletedObjectsAndDirectorsFailAsTheEngineDoes() {
        SchemaField field = new SchemaField();
        // After delete the object reports empty, and its getter must throw PDFException with a
        // message.
        field.delete();
        assertTrue(field.isEmpty());
        try {
            field.getKeyName();
            fail("a deleted object must not answer");
        } catch (PDFException e) {
            assertNotNull(e.getMessage());
        }

        FontMapperCallback mapper = new FontMapperCallback() {
        };
        try {
            // The anonymous subclass is a director, so its first delete must throw
            // UnsupportedOperationException.
            mapper.delete();
            fail("a director owned by Java cannot be freed from Java");
        } catch (UnsupportedOperationException expected) {
        }
        // A second delete must return without throwing, or the test fails.
        mapper.delete();
    }
}
