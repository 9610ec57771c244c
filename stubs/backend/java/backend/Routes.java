/*
 * Stand-in backend: the routes of every part, registered in one place. Each part keeps its routes
 * in a class of its own beside this one.
 */
package backend;

final class Routes {

    private Routes() {
    }

    static void register(StandInBackend backend) {
        backend.route("GET /health", request -> StandInBackend.Reply.json("{\"status\":\"ok\"}"));
    }
}
