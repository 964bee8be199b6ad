// Stand-in for the mod loader's NetworkEvent and its Context: who sent a packet, and work for the server thread.
package net.minecraftforge.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    public static class Context {
        private final ServerPlayer sender;
        private final List<Runnable> work = new ArrayList<>();
        private boolean packetHandled;

        public Context(ServerPlayer sender) {
            this.sender = sender;
        }

        public ServerPlayer getSender() {
            return sender;
        }

        public void enqueueWork(Runnable runnable) {
            work.add(runnable);
        }

        public void setPacketHandled(boolean handled) {
            packetHandled = handled;
        }

        /** Host side: runs the queued work on the server once the handler has returned. */
        public void runWork() {
            work.forEach(Runnable::run);
        }
    }
}
