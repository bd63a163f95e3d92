/*
 * Groups eighteen public string constants, each named HASH_ followed by exactly its own
 * twelve-character value, so other code can refer to these identifiers by constant instead of by
 * literal.
 */
package app.constants;

/**
 * Holds no state or behavior. These are compile-time constants, so their values are inlined into
 * referencing code, and changing one means recompiling its users.
 */
public class ModuleHashes {
    public static final String HASH_b0643b954602 = "b0643b954602";
    public static final String HASH_72bc2114cfc3 = "72bc2114cfc3";
    public static final String HASH_6adc94a835bb = "6adc94a835bb";
    public static final String HASH_49c8442579df = "49c8442579df";
    public static final String HASH_d904be33234d = "d904be33234d";
    public static final String HASH_75c14723f96c = "75c14723f96c";
    public static final String HASH_b05a96c62ad4 = "b05a96c62ad4";
    public static final String HASH_a62d11eabc7f = "a62d11eabc7f";
    public static final String HASH_5d538f9ad6d1 = "5d538f9ad6d1";
    public static final String HASH_8051e5598a43 = "8051e5598a43";
    public static final String HASH_85f44ec852ab = "85f44ec852ab";
    public static final String HASH_2dfc2eda014f = "2dfc2eda014f";
    public static final String HASH_97aac1294f07 = "97aac1294f07";
    public static final String HASH_318f600c142d = "318f600c142d";
    public static final String HASH_5847a0abbc05 = "5847a0abbc05";
    public static final String HASH_93b481f321be = "93b481f321be";
    public static final String HASH_159395a31551 = "159395a31551";
    public static final String HASH_a8517f0e25ea = "a8517f0e25ea";
}
