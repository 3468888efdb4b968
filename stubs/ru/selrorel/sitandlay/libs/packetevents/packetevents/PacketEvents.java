// Stand-in for PacketEvents: holds the API instance the plugin builds.
package ru.selrorel.sitandlay.libs.packetevents.packetevents;

public final class PacketEvents {

    private static PacketEventsAPI api;

    public static PacketEventsAPI getAPI() {
        return api;
    }

    public static void setAPI(final PacketEventsAPI newApi) {
        api = newApi;
    }
}
