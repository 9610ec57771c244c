/*
 * Adds nothing to TextParam. The search string simply becomes the inherited value.
 */
package app.search.params;

public class SimpleTextParam extends TextParam {

    public SimpleTextParam(String search) {
        super(search);
    }
}
