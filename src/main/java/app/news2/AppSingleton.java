/*
 * Keeps one shared instance, created on the first getInstance call and returned on every later
 * one.
 */
package app.news2;

public final class AppSingleton {
    protected static AppSingleton instance;

    public static AppSingleton getInstance() {
        if (instance == null) {
            instance = new AppSingleton();
        }
        return instance;
    }

    protected AppSingleton() {
    }
}
