/*
 * Holds the state of one traffic light (an auto flag, the lit lamp, a tick counter and per-lamp
 * durations in seconds) and acts as the provider of its controller menu. On the server, tick
 * advances the counter in auto mode and steps RED to GREEN to AMBER to RED once the current lamp's
 * duration has passed. Every change goes through syncToClients, which marks the entity changed and
 * sends a block update so the client reloads the tag. On the client, tick instead moves three
 * brightness values toward the lit lamp, and callers read them interpolated through
 * getSmoothBrightness.
 */
package cz.nornera.block.entity;

import cz.nornera.menu.TrafficLightMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.network.NetworkHooks;

public class TrafficLightBlockEntity extends BlockEntity implements MenuProvider {
    public enum Light {RED, AMBER, GREEN}

    /**
     * A fresh light cycles automatically starting on red, with 10, 3 and 10 seconds; adjust keeps
     * red and green within 1..120 and amber within 1..30.
     */
    private boolean auto = true;
    private Light light = Light.RED;
    private int ticks;
    private int red = 10;
    private int amber = 3;
    private int green = 10;
    /**
     * Client brightness values stay in 0..1, and the prev copies hold the previous tick's values
     * for interpolation.
     */
    private float clientRed = 0f;
    private float clientAmber = 0f;
    private float clientGreen = 0f;
    private float prevRed = clientRed;
    private float prevAmber = clientAmber;
    private float prevGreen = clientGreen;
    private boolean clientVisualInitialized;

    public TrafficLightBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.TRAFFIC_LIGHT.get(), pos, state);
    }

    public static void tick(Level level, BlockPos pos, BlockState state, TrafficLightBlockEntity blockEntity) {
        if (level.f_46443_) {
            blockEntity.animateClient();
            return;
        }

        // In manual mode the counter freezes and the lamp stays until setLight changes it.
        if (!blockEntity.auto) return;
        blockEntity.ticks++;
        // Durations are in seconds, 20 ticks each
        if (blockEntity.ticks >= blockEntity.duration() * 20) {
            // Example: red set to 10 switches after 200 ticks, then green runs its own 200 from a
            // reset counter.
            blockEntity.ticks = 0;
            blockEntity.light = switch (blockEntity.light) {
                case RED -> Light.GREEN;
                case GREEN -> Light.AMBER;
                case AMBER -> Light.RED;
            };
            blockEntity.syncToClients();
        }
    }

    private void animateClient() {
        // Previous values are saved before stepping so getSmoothBrightness can blend between the
        // last two ticks.
        prevRed = clientRed;
        prevAmber = clientAmber;
        prevGreen = clientGreen;

        // At 0.01 per tick, a full fade from 0 to 1 takes 100 ticks, or five seconds.
        float speed = 0.01f;
        clientRed = approach(clientRed, light == Light.RED ? 1f : 0f, speed);
        clientAmber = approach(clientAmber, light == Light.AMBER ? 1f : 0f, speed);
        clientGreen = approach(clientGreen, light == Light.GREEN ? 1f : 0f, speed);
    }

    /**
     * Moves by amount without overshooting: 0.995 toward 1 gives 1, and 0.005 toward 0 gives 0.
     */
    private static float approach(float value, float target, float amount) {
        if (value < target) return Math.min(target, value + amount);
        return Math.max(target, value - amount);
    }

    public float getSmoothBrightness(Light which, float partialTick) {
        float now = switch (which) {
            case RED -> clientRed;
            case GREEN -> clientGreen;
            case AMBER -> clientAmber;
        };
        float prev = switch (which) {
            case RED -> prevRed;
            case GREEN -> prevGreen;
            case AMBER -> prevAmber;
        };
        // Linear blend across the frame, e.g. prev 0.40, now 0.41 and partialTick 0.5 give 0.405.
        return prev + (now - prev) * partialTick;
    }

    private int duration() {
        return switch (light) {
            case RED -> red;
            case GREEN -> green;
            case AMBER -> amber;
        };
    }

    public boolean isAuto() {
        return auto;
    }

    public Light getLight() {
        return light;
    }

    public int getRed() {
        return red;
    }

    public int getAmber() {
        return amber;
    }

    public int getGreen() {
        return green;
    }

    /**
     * Changing the mode restarts the count, so the current lamp gets its full duration.
     */
    public void setAuto(boolean enabled) {
        auto = enabled;
        ticks = 0;
        syncToClients();
    }

    public void setLight(Light newLight) {
        light = newLight;
        ticks = 0;
        syncToClients();
    }

    public void adjust(int redDelta, int amberDelta, int greenDelta) {
        // Each value is clamped after adding its delta: red 118 plus 5 becomes 120, and amber 2
        // minus 5 becomes 1.
        red = Math.max(1, Math.min(120, red + redDelta));
        amber = Math.max(1, Math.min(30, amber + amberDelta));
        green = Math.max(1, Math.min(120, green + greenDelta));
        syncToClients();
    }

    private void syncToClients() {
        m_6596_();
        // The block update is only sent when the entity sits in a level on the server side;
        // marking it changed happens either way.
        if (f_58857_ != null && !f_58857_.f_46443_) {
            f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 3);
        }
    }

    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public CompoundTag m_5995_() {
        return m_187482_();
    }

    public void open(Player player) {
        if (player instanceof ServerPlayer serverPlayer) {
            // Only a ServerPlayer can open the screen, and the block position is sent along with
            // it for the client-side menu.
            NetworkHooks.openScreen(serverPlayer, this, m_58899_());
        }
    }

    @Override
    public Component m_5446_() {
        return Component.m_237115_("screen.trafficlights.controller");
    }

    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
        // Each opening builds a new menu bound to this entity.
        return new TrafficLightMenu(id, inventory, this);
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        // Ticks is stored too, so a reloaded light resumes partway through its current phase.
        tag.m_128379_("Auto", auto);
        tag.m_128359_("Light", light.name());
        tag.m_128405_("Red", red);
        tag.m_128405_("Amber", amber);
        tag.m_128405_("Green", green);
        tag.m_128405_("Ticks", ticks);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        auto = tag.m_128471_("Auto");
        // An unrecognised Light name leaves the current lamp unchanged instead of failing the
        // load.
        try {
            light = Light.valueOf(tag.m_128461_("Light"));
        } catch (Exception ignored) {
        }
        // Durations are taken as stored, without the clamping adjust applies; a duration of 0
        // makes tick switch lamps on every tick.
        red = tag.m_128451_("Red");
        amber = tag.m_128451_("Amber");
        green = tag.m_128451_("Green");
        ticks = tag.m_128451_("Ticks");
        // On the first client load, start every lamp dark so it fades in
        if (!clientVisualInitialized && f_58857_ != null && f_58857_.f_46443_) {
            clientRed = 0f;
            clientAmber = 0f;
            clientGreen = 0f;
            prevRed = 0f;
            prevAmber = 0f;
            prevGreen = 0f;
            // With the flag set, later client loads from sync packets keep the current brightness,
            // so lamps fade instead of jumping.
            clientVisualInitialized = true;
        }
    }

    @Override
    public Packet m_58483_() {
        // Returns the same packet as getUpdatePacket, built from this entity.
        return getUpdatePacket();
    }
}
