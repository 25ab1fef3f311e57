/*
 * MoleculePropertyContainer is checked as a key/value view over molecule.properties(). Values put
 * through it appear in the molecule's table as the same objects, its counts, key set and entries
 * match that table, removeProperty returns the removed value and clearProperties empties it.
 */
package beldetia.marvin.sketch.swing.modules.propertyeditor.molecule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import beldetia.struc.Molecule;
import beldetia.struc.prop.MIntegerProp;
import beldetia.struc.prop.MStringProp;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

public class MoleculePropertyContainerTest {

    @Test
    public void givesKeyValueAccessToTheMoleculesProperties() {
        Molecule molecule = new Molecule();
        MoleculePropertyContainer container = new MoleculePropertyContainer(molecule);
        MStringProp name = new MStringProp("ethane");
        container.putProperty("name", name);
        container.putProperty("count", new MIntegerProp(2));

        assertSame(molecule, container.getDelegate());
        assertSame(name, container.getProperty("name"));
        // The same instance is found in the molecule's property table, so putProperty stores the
        // given object itself.
        assertSame(name, molecule.properties().get("name"));
        assertTrue(container.containsPropertyKey("count"));
        assertFalse(container.containsPropertyKey("mass"));
        assertEquals(2, container.propertyCount());
        assertEquals(new HashSet<>(Arrays.asList("name", "count")), container.propertyKeySet());
        assertEquals(2, container.propertySet().size());

        // removeProperty returns the value removed, leaving the molecule with only "count".
        assertSame(name, container.removeProperty("name"));
        assertFalse(container.containsPropertyKey("name"));
        assertEquals(1, molecule.properties().size());
        container.clearProperties();
        assertEquals(0, container.propertyCount());
    }
}
