// Stand-in for the mod loader's SimpleChannel: messages by index, sent as bytes from client to server.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class SimpleChannel {
    private final ResourceLocation name;
    private final Supplier<String> version;
    private final Predicate<String> clientAcceptedVersions;
    private final Predicate<String> serverAcceptedVersions;
    private final Map<Integer, Message<?>> messages = new LinkedHashMap<>();
    private ServerPlayer sender;

    private record Message<M>(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                              BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        void receive(FriendlyByteBuf buf, NetworkEvent.Context context) {
            handler.accept(decoder.apply(buf), () -> context);
            context.runWork();
        }
    }

    public SimpleChannel(ResourceLocation name, Supplier<String> version, Predicate<String> clientAcceptedVersions, Predicate<String> serverAcceptedVersions) {
        this.name = name;
        this.version = version;
        this.clientAcceptedVersions = clientAcceptedVersions;
        this.serverAcceptedVersions = serverAcceptedVersions;
    }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        if (messages.putIfAbsent(index, new Message<>(index, type, encoder, decoder, handler)) != null) {
            throw new IllegalArgumentException("message index " + index + " registered twice on " + name);
        }
    }

    @SuppressWarnings("unchecked")
    public <M> void sendToServer(M message) {
        Message<M> out = (Message<M>) messages.values().stream().filter(m -> m.type() == message.getClass()).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("no message registered for " + message.getClass()));
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        buf.writeInt(out.index());
        out.encoder().accept(message, buf);
        // Unlike Forge, which writes the bytes to the connection and handles them later on another
        // thread, this stub decodes the message and runs its handler and queued work at once, on
        // the caller's thread.
        messages.get(buf.readInt()).receive(buf, new NetworkEvent.Context(sender));
    }

    /** Host side: a client connects; a peer whose version either side refuses is turned away. */
    public boolean connect(ServerPlayer player, String peerVersion) {
        boolean accepted = clientAcceptedVersions.test(peerVersion) && serverAcceptedVersions.test(peerVersion);
        if (accepted) sender = player;
        return accepted;
    }

    public String version() {
        return version.get();
    }

    public ResourceLocation name() {
        return name;
    }
}
