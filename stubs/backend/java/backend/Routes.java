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
        // part: start and foundation
        StartRoutes.register(backend);
        RobbinsRoutes.register(backend);

        // part: home
        HomeRoutes.register(backend);

        // part: errors callbacks network

        // part: ui util and custom views

        // part: sdk stand-ins

        // part: qa kit
        QaRoutes.register(backend);

        // part: sign-in and account
        SsoRoutes.register(backend);

        // part: locator
        LocatorRoutes.register(backend);

        // part: loyalty
        LoyaltyRoutes.register(backend);
        OffersRoutes.register(backend);
        LionRoutes.register(backend);

        // part: badges news messages
        NewsRoutes.register(backend);

        // part: garage
        GarageRoutes.register(backend);

        // part: drive
        DriveRoutes.register(backend);

        // part: mobile payment
        MppWalletRoutes.register(backend);
        MppPaymentRoutes.register(backend);
        BraintreeRoutes.register(backend);

        // part: connected car
        ConnectedCarRoutes.register(backend);

        // part: feedback help settings
        HelpRoutes.register(backend);

    }
}
