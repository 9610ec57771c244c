/*
 * Holds one public, non-final static String field, set to a new String instance.
 */
package constants;

public final class EmptyStrings
{

    public static String empty = new String();

}
