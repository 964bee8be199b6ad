// Example host: a plain stand-in for the game and its mod loader that loads the mod and plays the game's part.
package example;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import cz.nornera.block.entity.TrafficLightBlockEntity;
import cz.nornera.block.entity.TrafficLightBlockEntity.Light;
import cz.nornera.menu.TrafficLightMenu;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public class Game {
    private static String modid;

    public final Level server = new Level(false);
    public final Level client = new Level(true);
    public final ServerPlayer player = new ServerPlayer(server, 0.5, 64, 3.5);
    public final Player clientPlayer = new Player(client, 0.5, 64, 3.5);
    private final PrintStream out;

    public static void main(String[] args) throws Exception {
        Game game = new Game(new PrintStream(System.out, true, StandardCharsets.UTF_8));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.isBlank()) game.run(line.trim());
        }
    }

    /** Loads the mod on the first start in this process, then connects a client to a new server. */
    public Game(PrintStream out) throws Exception {
        this.out = out;
        if (modid == null) load();
        server.client = client;
        player.client = clientPlayer;
        for (SimpleChannel channel : NetworkRegistry.CHANNELS) {
            boolean accepted = channel.connect(player, channel.version());
            out.println("channel " + channel.name() + " version " + channel.version() + ": " + (accepted ? "accepted" : "refused"));
        }
    }

    /** What the loader does: finds the @Mod class and the client event subscribers, fires the registry and setup events. */
    private void load() throws Exception {
        List<Class<?>> classes = scanClasses();
        Class<?> modClass = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class)).findFirst().orElseThrow();
        modid = modClass.getAnnotation(Mod.class).value();
        try (InputStream lang = Game.class.getResourceAsStream("/assets/" + modid + "/lang/en_us.json")) {
            if (lang != null) Component.loadLanguage(lang);
        }
        modClass.getConstructor().newInstance();
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
            // Registers only mod-bus subscribers. Forge also registers FORGE-bus subscribers on
            // its game event bus, which this host never does.
            if (subscriber != null && subscriber.modid().equals(modid) && subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD
                    && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
                bus.register(c);
            }
        }
        // Posts RegisterEvent for these five registries alone, in this order, where Forge posts it
        // for every registry.
        for (ForgeRegistry<?> registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.BLOCK_ENTITY_TYPES,
                ForgeRegistries.MENU_TYPES, Registries.f_279569_)) {
            bus.post(new RegisterEvent(registry));
            out.println("registered " + registry + ": " + registry.getKeys());
        }
        FMLClientSetupEvent setup = new FMLClientSetupEvent();
        bus.post(setup);
        setup.runWork();
        for (ResourceLocation id : Registries.f_279569_.getKeys()) {
            CreativeModeTab tab = Registries.f_279569_.getValue(id);
            out.println("creative tab " + id + " \"" + tab.title().getString() + "\", icon " + ForgeRegistries.ITEMS.getKey(tab.icon().item())
                    + ", items " + tab.items().stream().map(ForgeRegistries.ITEMS::getKey).toList());
        }
    }

    private static List<Class<?>> scanClasses() throws Exception {
        Path root = Path.of(Game.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, Game.class.getClassLoader()));
            }
        }
        return classes;
    }

    /** Runs one action and prints what came of it. */
    public void run(String line) {
        String[] words = line.split("\\s+");
        try {
            switch (words[0]) {
                case "place" -> place(words[1], pos(words, 2));
                case "break" -> breakBlock(pos(words, 1));
                case "tick" -> tick(Integer.parseInt(words[1]));
                case "use" -> use(pos(words, 1));
                case "click" -> click(line.substring("click".length()).trim());
                case "screen" -> screen();
                case "render" -> render();
                case "move" -> move(words);
                case "state" -> state(pos(words, 1));
                case "save" -> save(pos(words, 1));
                case "reload" -> reload(pos(words, 1));
                default -> out.println("unknown action: " + line);
            }
        } catch (IndexOutOfBoundsException | NumberFormatException e) {
            out.println("cannot read the action: " + line);
        }
    }

    private static BlockPos pos(String[] words, int from) {
        return new BlockPos(Integer.parseInt(words[from]), Integer.parseInt(words[from + 1]), Integer.parseInt(words[from + 2]));
    }

    private void place(String kind, BlockPos pos) {
        ResourceLocation id = new ResourceLocation(modid, "traffic_" + kind);
        Block block = ForgeRegistries.BLOCKS.getValue(id);
        if (block == null) {
            out.println("no block " + id);
            return;
        }
        server.setBlock(pos, block.defaultBlockState());
        client.setBlock(pos, block.defaultBlockState());
        BlockEntity onServer = server.m_7702_(pos), onClient = client.m_7702_(pos);
        // as a chunk update would: the client's block entity loads the server one's update tag
        if (onServer != null && onClient != null) onClient.m_142466_(onServer.m_5995_());
        out.println("placed " + id + " at " + pos + ": block entity on the server " + name(onServer) + ", on the client " + name(onClient));
    }

    private static String name(Object object) {
        return object == null ? "none" : object.getClass().getSimpleName();
    }

    private void breakBlock(BlockPos pos) {
        if (nothingAt(pos)) return;
        server.setBlock(pos, Block.AIR.defaultBlockState());
        client.setBlock(pos, Block.AIR.defaultBlockState());
        out.println("broke " + pos + ": block entity left on the server " + name(server.m_7702_(pos)) + ", on the client " + name(client.m_7702_(pos)));
    }

    private boolean nothingAt(BlockPos pos) {
        if (!server.getBlockState(pos).m_60713_(Block.AIR)) return false;
        out.println("nothing at " + pos);
        return true;
    }

    private void tick(int count) {
        for (int i = 1; i <= count; i++) {
            Map<BlockEntity, Light> before = new LinkedHashMap<>();
            server.blockEntities().forEach(entity -> before.put(entity, lightOf(entity)));
            server.tick();
            if (player.closeInvalidMenu()) out.println("tick " + i + ": menu and screen closed");
            client.tick();
            int tick = i;
            before.forEach((entity, light) -> {
                if (lightOf(entity) != light) {
                    out.println("tick " + tick + ": light at " + entity.m_58899_() + " " + light + " -> " + lightOf(entity)
                            + ", on the client " + lightOf(client.m_7702_(entity.m_58899_())));
                }
            });
        }
        out.println("ticked " + count);
    }

    private static Light lightOf(BlockEntity entity) {
        return entity instanceof TrafficLightBlockEntity light ? light.getLight() : null;
    }

    private void use(BlockPos pos) {
        if (nothingAt(pos)) return;
        BlockState clientState = client.getBlockState(pos), serverState = server.getBlockState(pos);
        String onClient = clientState.m_60734_().m_6227_(clientState, client, pos, clientPlayer, InteractionHand.MAIN_HAND, new BlockHitResult(pos)) + " (screen " + screenName() + ")";
        String onServer = serverState.m_60734_().m_6227_(serverState, server, pos, player, InteractionHand.MAIN_HAND, new BlockHitResult(pos)) + " (screen " + screenName() + ")";
        out.println("use " + pos + ": client " + onClient + ", server " + onServer);
    }

    private String screenName() {
        AbstractContainerScreen<?> screen = clientPlayer.screen;
        if (screen == null) return "none";
        String menu = screen.getMenu() instanceof TrafficLightMenu light ? " for the light at " + light.pos : "";
        return "\"" + screen.getTitle().getString() + "\"" + menu;
    }

    private void click(String label) {
        if (clientPlayer.screen == null) out.println("no screen open");
        else if (clientPlayer.screen.press(label)) out.println("clicked " + label);
        else out.println("no button " + label);
    }

    private void screen() {
        if (clientPlayer.screen == null) out.println("no screen open");
        else clientPlayer.screen.render().lines.forEach(out::println);
    }

    private void render() {
        for (BlockEntity entity : client.blockEntities()) {
            BlockEntityRenderer<BlockEntity> renderer = BlockEntityRenderers.create(entity);
            if (renderer == null) {
                out.println(name(entity) + " at " + entity.m_58899_() + ": no renderer");
                continue;
            }
            MultiBufferSource buffers = new MultiBufferSource();
            renderer.m_6922_(entity, 1f, new PoseStack(), buffers, 0xF000F0, OverlayTexture.f_118083_);
            buffers.buffers.forEach((type, buffer) -> out.println(name(entity) + " at " + entity.m_58899_() + ", " + type.name() + ": " + describe(buffer)));
        }
    }

    private static String describe(VertexConsumer buffer) {
        return String.format("%d vertices, %d warped quads, %d red-tinted, bounds %.2f %.2f %.2f to %.2f %.2f %.2f, brightest colour %.2f %.2f %.2f", buffer.vertices, buffer.warpedQuads, buffer.redTinted,
                buffer.min.x, buffer.min.y, buffer.min.z, buffer.max.x, buffer.max.y, buffer.max.z, buffer.brightest.x, buffer.brightest.y, buffer.brightest.z);
    }

    private void move(String[] words) {
        double x = Double.parseDouble(words[1]), y = Double.parseDouble(words[2]), z = Double.parseDouble(words[3]);
        player.moveTo(x, y, z);
        clientPlayer.moveTo(x, y, z);
        out.println("moved to " + x + " " + y + " " + z);
    }

    private void state(BlockPos pos) {
        if (!(server.m_7702_(pos) instanceof TrafficLightBlockEntity light) || !(client.m_7702_(pos) instanceof TrafficLightBlockEntity lamps)) {
            out.println("no traffic light at " + pos);
            return;
        }
        out.printf("light at %s: auto %s, %s, red %ds amber %ds green %ds; client lamps red %.2f amber %.2f green %.2f%n", pos,
                light.isAuto(), light.getLight(), light.getRed(), light.getAmber(), light.getGreen(),
                lamps.getSmoothBrightness(Light.RED, 1f), lamps.getSmoothBrightness(Light.AMBER, 1f), lamps.getSmoothBrightness(Light.GREEN, 1f));
    }

    private void save(BlockPos pos) {
        BlockEntity entity = server.m_7702_(pos);
        if (entity == null) out.println("no block entity at " + pos);
        else out.println("saved " + pos + (entity.takeChanged() ? " (changed)" : " (unchanged)") + ": " + entity.m_187482_());
    }

    /** As a world reload does: saves the block entity, builds a new one from the block and loads the tag into it. */
    private void reload(BlockPos pos) {
        BlockEntity entity = server.m_7702_(pos);
        BlockState state = server.getBlockState(pos);
        if (entity == null || !(state.m_60734_() instanceof EntityBlock block)) {
            out.println("no block entity at " + pos);
            return;
        }
        BlockEntity reloaded = block.m_142194_(pos, state);
        server.setBlockEntity(reloaded);
        reloaded.m_142466_(entity.m_187482_());
        out.println("reloaded " + pos + ": " + reloaded.m_187482_());
    }
}
