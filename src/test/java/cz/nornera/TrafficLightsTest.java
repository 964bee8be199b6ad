/*
 * Loads the mod through example.Game and drives it with text actions, checking the server and
 * client levels, the registries, the network channel and the printed output. Each test gets a new
 * Game whose output goes into the printed buffer, and run resets that buffer, so it returns only
 * the text of its own actions. Only the first Game in the process loads the mod, so every test
 * shares the same registries and channel. The light and lights helpers read the traffic light at
 * POS from either level, which is how most tests compare server with client.
 */
package cz.nornera;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cz.nornera.block.entity.TrafficConeBlockEntity;
import cz.nornera.block.entity.TrafficLightBlockEntity;
import cz.nornera.block.entity.TrafficLightBlockEntity.Light;
import cz.nornera.item.ModItems;
import cz.nornera.menu.TrafficLightMenu;
import cz.nornera.network.ModNetwork;
import cz.nornera.network.TrafficLightControlPacket;

import example.Game;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The mod as the example host loads and drives it: one test a job, then the rules the jobs rest on. */
class TrafficLightsTest {
    /**
     * Every test that places a light puts it here with "place light 0 64 0", so the helpers can
     * find it.
     */
    private static final BlockPos POS = new BlockPos(0, 64, 0);
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private Game game;

    @BeforeEach
    void start() throws Exception {
        // The constructor already prints one line per channel, and
        // loadRegistersEachEntryAndAcceptsTheChannel reads that line straight from printed, since
        // no run has reset it yet.
        game = new Game(new PrintStream(printed, true, StandardCharsets.UTF_8));
    }

    private String run(String... actions) {
        printed.reset();
        for (String action : actions) game.run(action);
        return printed.toString(StandardCharsets.UTF_8);
    }

    private TrafficLightBlockEntity light(Level level) {
        // Casts without a check, so callers must have placed a light at POS first.
        return (TrafficLightBlockEntity) level.m_7702_(POS);
    }

    private String lights() {
        return light(game.server).getLight() + " " + light(game.client).getLight();
    }

    @Test
    void loadRegistersEachEntryAndAcceptsTheChannel() {
        // Expects the light before the cone in each list, and only the light registers a menu
        // type.
        assertEquals("[trafficlights:traffic_light, trafficlights:traffic_cone]", ForgeRegistries.BLOCKS.getKeys().toString());
        assertEquals("[trafficlights:traffic_light, trafficlights:traffic_cone]", ForgeRegistries.ITEMS.getKeys().toString());
        assertEquals("[trafficlights:traffic_light, trafficlights:traffic_cone]", ForgeRegistries.BLOCK_ENTITY_TYPES.getKeys().toString());
        assertEquals("[trafficlights:traffic_light]", ForgeRegistries.MENU_TYPES.getKeys().toString());
        assertTrue(printed.toString(StandardCharsets.UTF_8).contains("channel trafficlights:main version 1: accepted"));
    }

    @Test
    void creativeTabShowsTitleIconAndItemsInOrder() {
        CreativeModeTab tab = Registries.f_279569_.getValue(new ResourceLocation("trafficlights", "tab"));
        assertEquals("Traffic Lights", tab.title().getString());
        assertEquals(ModItems.TRAFFIC_LIGHT.get(), tab.icon().item());
        assertEquals(List.of(ModItems.TRAFFIC_LIGHT.get(), ModItems.TRAFFIC_CONE.get()), tab.items());
    }

    @Test
    void placingCreatesBlockEntitiesOnBothSides() {
        run("place light 0 64 0", "place cone 2 64 0");
        assertInstanceOf(TrafficLightBlockEntity.class, game.client.m_7702_(POS));
        assertInstanceOf(TrafficConeBlockEntity.class, game.server.m_7702_(new BlockPos(2, 64, 0)));
        assertInstanceOf(TrafficConeBlockEntity.class, game.client.m_7702_(new BlockPos(2, 64, 0)));
    }

    @Test
    void cycleRunsRedGreenAmberForTheirTicksAndReachesTheClient() {
        // The saved tag keeps the phases in seconds (Red=10, Amber=3, Green=10), and here they
        // last 20 ticks a second: red ends on tick 200, green 200 ticks later, and amber after 60.
        run("place light 0 64 0", "tick 199");
        assertEquals("RED RED", lights());
        run("tick 1");
        assertEquals("GREEN GREEN", lights());
        run("tick 199");
        assertEquals("GREEN GREEN", lights());
        run("tick 1");
        assertEquals("AMBER AMBER", lights());
        run("tick 59");
        assertEquals("AMBER AMBER", lights());
        run("tick 1");
        assertEquals("RED RED", lights());
    }

    @Test
    void clientLampsFadeInAndOutAHundredthATickNeverPastTheTarget() {
        // Fifty steps of 0.01 bring red to 0.5. A hundred more would pass 1, but red stops at 1
        // while amber stays dark.
        run("place light 0 64 0", "tick 50");
        assertEquals(0.5f, light(game.client).getSmoothBrightness(Light.RED, 1f), 1e-4);
        run("tick 100");
        assertEquals(1f, light(game.client).getSmoothBrightness(Light.RED, 1f));
        assertEquals(0f, light(game.client).getSmoothBrightness(Light.AMBER, 1f));
        // Green starts on tick 200, so by tick 229 thirty steps of 0.01 have taken red down to 0.7
        // and green up to 0.3.
        run("tick 79");
        assertEquals(0.7f, light(game.client).getSmoothBrightness(Light.RED, 1f), 1e-4);
        assertEquals(0.3f, light(game.client).getSmoothBrightness(Light.GREEN, 1f), 1e-4);
        // half way through the tick: between last tick's 0.71 and this tick's 0.70
        assertEquals(0.705f, light(game.client).getSmoothBrightness(Light.RED, 0.5f), 1e-4);
    }

    @Test
    void useOpensTheControlScreenFromTheServerOnly() {
        String used = run("place light 0 64 0", "use 0 64 0");
        // The client returns SUCCESS with no screen yet. The screen appears only with the server's
        // CONSUME, and the player's menu records the light's position.
        assertTrue(used.contains("client SUCCESS (screen none), server CONSUME (screen \"Traffic Light Control\" for the light at 0 64 0)"), used);
        assertEquals(POS, ((TrafficLightMenu) game.player.containerMenu).pos);
    }

    @Test
    void screenDrawsPanelTitleTimesAndFiveButtons() {
        String drawn = run("place light 0 64 0", "use 0 64 0", "screen");
        // The panel is 300 by 190 from 63,25, so the title's centre x is 63 + 150 = 213.
        assertTrue(drawn.contains("fill 63,25 to 363,215 #DD101010"), drawn);
        assertTrue(drawn.contains("centred text \"Traffic Light Control\" at 213,37"), drawn);
        assertTrue(drawn.contains("text \"Automatické časy: Č 10s  O 3s  Z 10s\""), drawn);
        for (String label : List.of("AUTO", "RUČNĚ", "ČERVENÁ", "ORANŽOVÁ", "ZELENÁ")) {
            assertTrue(drawn.contains("button \"" + label + "\""), label);
        }
    }

    @Test
    void buttonsSetModeAndLightOnlyWithinEightBlocks() {
        run("place light 0 64 0", "use 0 64 0", "click RUČNĚ");
        assertFalse(light(game.server).isAuto());
        assertFalse(light(game.client).isAuto());
        run("click ZELENÁ");
        assertEquals("GREEN GREEN", lights());
        run("click ORANŽOVÁ");
        assertEquals(Light.AMBER, light(game.server).getLight());
        run("click ČERVENÁ", "click AUTO");
        assertEquals(Light.RED, light(game.server).getLight());
        assertTrue(light(game.server).isAuto());
        // The block's centre is 0.5 64.5 0.5, so this spot is 8.5 away. Both clicks are ignored,
        // and the light stays on auto and red.
        run("move 0.5 64.5 9", "click RUČNĚ", "click ZELENÁ");
        assertTrue(light(game.server).isAuto());
        assertEquals(Light.RED, light(game.server).getLight());
    }

    @Test
    void walkingAwayClosesMenuAndScreenOnTheNextTick() {
        // The screen stays open until the next tick, when closeInvalidMenu clears the menu and the
        // screen together.
        run("place light 0 64 0", "use 0 64 0", "move 0.5 64 9");
        assertTrue(game.clientPlayer.screen != null);
        run("tick 1");
        assertNull(game.player.containerMenu);
        assertNull(game.clientPlayer.screen);
    }

    @Test
    void reloadedLightResumesFromTheSavedTag() {
        // Ticks=150 is saved partway through red. The reloaded light resumes from that count, so
        // 49 more ticks keep red, and the 50th, 200 in all, turns it green.
        String saved = run("place light 0 64 0", "tick 150", "save 0 64 0");
        assertTrue(saved.contains("{Auto=true, Light=RED, Red=10, Amber=3, Green=10, Ticks=150}"), saved);
        run("reload 0 64 0", "tick 49");
        assertEquals(Light.RED, light(game.server).getLight());
        run("tick 1");
        assertEquals(Light.GREEN, light(game.server).getLight());
    }

    @Test
    void breakingRemovesTheBlockEntities() {
        run("place light 0 64 0", "place cone 2 64 0", "break 0 64 0", "break 2 64 0");
        assertNull(game.server.m_7702_(POS));
        assertNull(game.client.m_7702_(POS));
        assertNull(game.client.m_7702_(new BlockPos(2, 64, 0)));
    }

    @Test
    void renderDrawsLitLampsGlowingAndDarkOnesPlain() {
        String dark = run("place light 0 64 0", "place cone 2 64 0", "render");
        assertFalse(dark.contains("glowing"), dark);
        assertTrue(dark.matches("(?s).*TrafficLightBlockEntity at 0 64 0, plain: [1-9]\\d* vertices.*"), dark);
        assertTrue(dark.matches("(?s).*TrafficConeBlockEntity at 2 64 0, plain: [1-9]\\d* vertices.*"), dark);
        // After 20 ticks the red lamps have faded in to 0.2 and glow. The five buffers counted
        // below are the light and the cone, both plain, from the first render, plus the light
        // plain and glowing and the cone plain from this one.
        String lit = run("tick 20", "render");
        // one lit lamp in each of the two heads: 2 x 14 rings x 40 segments x 4 vertices
        assertTrue(lit.contains("TrafficLightBlockEntity at 0 64 0, glowing: 4480 vertices"), lit);
        // both render types draw quads: every face flat, none tinted red by the overlay
        assertEquals(5, (dark + lit).split("vertices, 0 warped quads, 0 red-tinted,").length - 1, dark + lit);
    }

    @Test
    void adjustClampsEachPhaseAndReachesTheScreen() {
        run("place light 0 64 0");
        // The expected values fit each call adding its deltas and clamping every phase to 1 to 120
        // seconds. Red 10+108+5 = 123 gives 120 and amber 3-1-5 gives 1. Green 10+200 is cut to
        // 120 before -200 gives 1, where unclamped sums would leave 10.
        light(game.server).adjust(108, -1, 200);
        light(game.server).adjust(5, -5, -200);
        assertEquals(List.of(120, 1, 1), List.of(light(game.client).getRed(), light(game.client).getAmber(), light(game.client).getGreen()));
        assertTrue(run("use 0 64 0", "screen").contains("Automatické časy: Č 120s  O 1s  Z 1s"));
    }

    @Test
    void autoOffFreezesPhaseAndCountAndManualSetRestartsIt() {
        run("place light 0 64 0", "tick 150");
        // Auto is switched off at tick 150. The 500 ticks that follow keep red, and the saved
        // count is 0.
        light(game.server).setAuto(false);
        run("tick 500");
        assertEquals(Light.RED, light(game.server).getLight());
        assertTrue(run("save 0 64 0").contains("Ticks=0"));
        light(game.server).setAuto(true);
        run("tick 150");
        // Setting red again restarts the phase count: though the light is 150 ticks into red, it
        // still takes a full 200 more ticks to reach green.
        light(game.server).setLight(Light.RED);
        run("tick 199");
        assertEquals(Light.RED, light(game.server).getLight());
        run("tick 1");
        assertEquals(Light.GREEN, light(game.server).getLight());
    }

    @Test
    void packetsForNoLightOrAnUnknownActionChangeNothing() {
        run("place light 0 64 0", "use 0 64 0");
        // The player stays in range with the menu open. The first packet names a spot with no
        // light, and the other two send actions 5 and -1, which this test treats as unknown, so
        // none may change the mode or the light.
        ModNetwork.CHANNEL.sendToServer(new TrafficLightControlPacket(new BlockPos(0, 64, 2), 1));
        ModNetwork.CHANNEL.sendToServer(new TrafficLightControlPacket(POS, 5));
        ModNetwork.CHANNEL.sendToServer(new TrafficLightControlPacket(POS, -1));
        assertTrue(light(game.server).isAuto());
        assertEquals(Light.RED, light(game.server).getLight());
    }

    @Test
    void menuIsValidWithinEightBlocksOfTheCentreAndOnlyOverALight() {
        run("place light 0 64 0", "use 0 64 0");
        assertTrue(game.player.containerMenu.m_6875_(game.player));
        // The centre 0.5 64.5 0.5 is exactly 8.0 from here, and the menu already counts as
        // invalid.
        run("move 0.5 64.5 8.5");
        assertFalse(game.player.containerMenu.m_6875_(game.player));
        // This player stands about 1.1 blocks from 0.5 64.5 2.5, yet a menu for a spot with no
        // light is invalid.
        assertFalse(new TrafficLightMenu(1, game.clientPlayer.inventory, new BlockPos(0, 64, 2)).m_6875_(game.clientPlayer));
    }

    @Test
    void unreadableLightNameKeepsTheCurrentPhase() {
        run("place light 0 64 0");
        light(game.server).setLight(Light.GREEN);
        CompoundTag tag = light(game.server).m_187482_();
        // Every other key of the tag stays as saved; only Light gets an unreadable name.
        tag.m_128359_("Light", "PURPLE");
        light(game.server).m_142466_(tag);
        assertEquals(Light.GREEN, light(game.server).getLight());
    }

    @Test
    void channelRefusesAnotherVersionAndRegistersItsMessageOnce() {
        assertFalse(ModNetwork.CHANNEL.connect(game.player, "2"));
        // A second init must not throw, and that is the only check that the message is registered
        // once.
        ModNetwork.init();
    }
}
