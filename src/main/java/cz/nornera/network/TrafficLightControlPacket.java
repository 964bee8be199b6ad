/*
 * Client-to-server message carrying a block position and an action code. encode and decode must
 * keep the same field order, position then int. handle defers the work to the server thread and
 * drops the message when there is no sender, when the sender is too far away, or when the block
 * entity is not a traffic light.
 */
package cz.nornera.network;

import cz.nornera.block.entity.TrafficLightBlockEntity;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.network.NetworkEvent;

public record TrafficLightControlPacket(BlockPos pos, int action) {
    // 0: auto on, 1: auto off, 2: red, 3: amber, 4: green
    public static void encode(TrafficLightControlPacket msg, FriendlyByteBuf buf) {
        buf.m_130064_(msg.pos);
        buf.writeInt(msg.action);
    }

    public static TrafficLightControlPacket decode(FriendlyByteBuf buf) {
        // Reads in the order encode wrote, position before action.
        return new TrafficLightControlPacket(buf.m_130135_(), buf.readInt());
    }

    public static void handle(TrafficLightControlPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer sp = ctx.get().getSender();
            if (sp == null) return;
            // Ochrana vzdálenosti (čtverec vzdálenosti nejvýše 64)
            if (sp.m_20238_(msg.pos.m_252807_()) > 64) return;
            BlockEntity be = sp.m_9236_().m_7702_(msg.pos);
            if (be instanceof TrafficLightBlockEntity tl) {
                // Codes outside 0 to 4 match no case and change nothing. For example, code 3 from
                // the ORANŽOVÁ button sets AMBER.
                switch (msg.action) {
                    case 0 -> tl.setAuto(true);
                    case 1 -> tl.setAuto(false);
                    case 2 -> tl.setLight(TrafficLightBlockEntity.Light.RED);
                    case 3 -> tl.setLight(TrafficLightBlockEntity.Light.AMBER);
                    case 4 -> tl.setLight(TrafficLightBlockEntity.Light.GREEN);
                }
            }
        });
        // The packet is marked handled right away, even though the queued work runs later.
        ctx.get().setPacketHandled(true);
    }
}
