package android.support.v4.app;

/**
 * Stand-in for the old support-library Fragment, which the Facebook SDK 3.x names in an overload
 * (Session.OpenRequest(Fragment)). The app uses androidx fragments; this type only lets those
 * overloads be resolved at compile time.
 */
public class Fragment {
}
