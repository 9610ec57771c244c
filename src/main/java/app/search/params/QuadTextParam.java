/*
 * Adds a fourth string to the chain. The first argument ends up as getValue, through PairTextParam
 * and SimpleTextParam.
 */
package app.search.params;

public final class QuadTextParam extends TripleTextParam {
    protected String fourth;

    public QuadTextParam(String first, String second, String third, String fourth) {
        super(first, second, third);
        this.fourth = fourth;
    }

    public final String getFourth() {
        return fourth;
    }
}
