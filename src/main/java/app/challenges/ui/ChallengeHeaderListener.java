package app.challenges.ui;

/**
 * Taps on the arrows at the sides of a challenge/leaderboard header page.
 */
public interface ChallengeHeaderListener {

    /** The left arrow: go to the previous page. */
    void onPrevious();

    /** The right arrow: go to the next page. */
    void onNext();
}
