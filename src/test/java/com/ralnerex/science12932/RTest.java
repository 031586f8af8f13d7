/*
 * Reflects over each nested class of R and checks its int constants: the top byte is 0x7f, no id
 * repeats across classes, and each class uses one type byte that no other class uses.
 */
package com.ralnerex.science12932;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsLieInTheAppPackageWithOneTypeByteEachAndNoRepeats() throws Exception {
        Set<Integer> ids = new HashSet<>();
        Set<Integer> types = new HashSet<>();
        for (Class<?> kind : R.class.getDeclaredClasses()) {
            Set<Integer> kindTypes = new HashSet<>();
            for (Field field : kind.getFields()) {
                int id = field.getInt(null);
                assertEquals(field.toString(), 0x7f, id >>> 24);
                // Bits 16 to 23 hold the type byte, so 0x7f020001 gives 0x02.
                kindTypes.add((id >> 16) & 0xff);
                assertTrue("repeated id " + field, ids.add(id));
            }
            assertEquals(kind + " mixes types", 1, kindTypes.size());
            // addAll returns false when that single type byte was already seen in an earlier
            // class.
            assertTrue(kind + " shares a type", types.addAll(kindTypes));
        }
    }
}
