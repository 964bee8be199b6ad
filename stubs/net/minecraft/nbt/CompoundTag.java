// Stand-in for the game's CompoundTag: named values as a block entity saves them.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void m_128379_(String key, boolean value) {
        values.put(key, value);
    }

    public void m_128359_(String key, String value) {
        values.put(key, value);
    }

    public void m_128405_(String key, int value) {
        values.put(key, value);
    }

    public boolean m_128471_(String key) {
        return values.get(key) instanceof Boolean value && value;
    }

    public String m_128461_(String key) {
        return values.get(key) instanceof String value ? value : "";
    }

    /**
     * A key stored with m_128379_ reads as 0 here, whereas the game stores it as a byte and reads
     * back 0 or 1.
     */
    public int m_128451_(String key) {
        return values.get(key) instanceof Integer value ? value : 0;
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
