package stubs.backend;

/**
 * Part of the backend replacement (stubs/, see README.md): one area of the server (catalog, cart,
 * ...). It loads its seed file into the shared state and registers its routes.
 */
interface Area {
    void register(Router router, BackendState state);
}
