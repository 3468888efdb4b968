// Stand-in for PacketEvents: the API, tracking its life cycle and owning the player manager.
package ru.selrorel.sitandlay.libs.packetevents.packetevents;

public final class PacketEventsAPI {

    public enum State { NEW, LOADED, INITIALIZED, TERMINATED }

    private final PlayerManager playerManager = new PlayerManager();
    private State state = State.NEW;

    public void load() {
        state = State.LOADED;
    }

    public void init() {
        if (state == State.NEW) {
            throw new IllegalStateException("PacketEvents init() called before load()");
        }
        state = State.INITIALIZED;
    }

    public void terminate() {
        state = State.TERMINATED;
    }

    public PlayerManager getPlayerManager() {
        return playerManager;
    }
}
