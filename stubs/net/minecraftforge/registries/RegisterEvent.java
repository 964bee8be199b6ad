// Stand-in for the mod loader's RegisterEvent: fired once for each registry to fill it.
package net.minecraftforge.registries;

public record RegisterEvent(ForgeRegistry<?> registry) {
}
