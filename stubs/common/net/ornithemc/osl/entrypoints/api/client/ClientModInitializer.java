package net.ornithemc.osl.entrypoints.api.client;

/** Stand-in for OSL's client-init entrypoint. */
public interface ClientModInitializer {
    void initClient();
}
