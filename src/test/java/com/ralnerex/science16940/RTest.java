/*
 * Reflects over every class nested in R and checks each of its static int fields: the top byte
 * must be 0x7f, the next byte must match the first field of that class, no two classes may share
 * that byte, and no value may repeat anywhere.
 */
package com.ralnerex.science16940;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {

    @Test
    public void idsAreUniqueInTheAppPackageAndOneTypeBytePerType() throws Exception {
        Set<Integer> ids = new HashSet<>();
        Set<Integer> typeBytes = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Field[] fields = type.getDeclaredFields();
            // Bits 16 to 23 of the first field's value, so 0x7f020001 gives 0x02.
            int typeByte = fields[0].getInt(null) >>> 16 & 0xff;
            assertTrue(type.getSimpleName() + " shares its type byte", typeBytes.add(typeByte));
            for (Field field : fields) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name, 0x7f, id >>> 24);
                assertEquals(name, typeByte, id >>> 16 & 0xff);
                // Set.add returns false on a repeat, so a value reused in any class fails.
                assertTrue(name + " is a duplicate", ids.add(id));
            }
        }
    }
}
