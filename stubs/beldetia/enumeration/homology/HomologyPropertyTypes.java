/*
 * Stand-in for the chemical structure library's homology property rules: the reserved property
 * names, which of them apply to an atom (decided from its homology group symbol), and the text
 * formats of the Deuterium/Tritium count and of the additional text notes.
 */
package beldetia.enumeration.homology;

import beldetia.struc.MolAtom;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

public class HomologyPropertyTypes {

    private static final List<String> CHAIN_GROUPS = Arrays.asList("Alkyl", "Alkenyl", "Alkynyl");

    private static final List<String> RING_GROUPS = Arrays.asList("Cycloalkyl", "Aryl", "Heteroaryl", "Heterocyclyl");

    public static String[] getAllReservedPropertyNames() {
        return new String[] {"BRANCHING", "RINGTYPE", "SATURATION", "SIZE", "DTCOUNT", "TEXTNOTES"};
    }

    public static String[] getApplicableReservedPropertyNames(MolAtom atom) {
        if (CHAIN_GROUPS.contains(atom.getSymbol())) {
            return new String[] {"BRANCHING", "SIZE", "DTCOUNT", "TEXTNOTES"};
        }
        if (RING_GROUPS.contains(atom.getSymbol())) {
            return new String[] {"RINGTYPE", "SATURATION", "DTCOUNT", "TEXTNOTES"};
        }
        return new String[0];
    }

    /** A D count and/or a T count, each a number or a range, e.g. "D1-4T3"; empty if not specified. */
    public static class DeuteriumTritium {

        private static final Pattern FORMAT = Pattern.compile("(D\\d+(-\\d+)?)?(T\\d+(-\\d+)?)?");

        public static boolean isValidPropertyString(String value) {
            return FORMAT.matcher(value).matches();
        }
    }

    /**
     * Comma-separated entries, each a parameter (E, Y, C, X, NR, RA or an element symbol) followed by a
     * number or a range, or an attachment "&gt;symbol" / "&gt;&gt;symbol", e.g. "N1-3,NR4,E1-2,&gt;&gt;C";
     * empty if not specified.
     */
    public static class Textnotes {

        private static final String ENTRY = "((NR|RA|[A-Z][a-z]?)\\d+(-\\d+)?|>>?[A-Z][a-z]?)";

        private static final Pattern FORMAT = Pattern.compile("(" + ENTRY + "(," + ENTRY + ")*)?");

        public static boolean isValidPropertyString(String value) {
            return FORMAT.matcher(value).matches();
        }
    }
}
