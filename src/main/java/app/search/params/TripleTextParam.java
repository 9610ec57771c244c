/*
 * Adds a third string. The first two arguments pass up to PairTextParam, so first becomes
 * getValue.
 */
package app.search.params;

public class TripleTextParam extends PairTextParam {

    protected String third;

    public TripleTextParam(String first, String second, String third) {
        super(first, second);
        this.third = third;
    }

    public final String getThird() {
        return third;
    }
}
