// Stand-in for Minecraft's CompoundTag: a missing key reads as false, 0, "" or an empty tag.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> values = new HashMap<>();

    @SuppressWarnings("unchecked")
    private <T> T get(String key, T missing) {
        Object value = values.get(key);
        // Only a value of the default's own class is returned, so a long read as float gives 0
        // here; Minecraft's numeric getters convert any number.
        return missing.getClass().isInstance(value) ? (T) value : missing;
    }

    public boolean m_128441_(String key) {
        return values.containsKey(key);
    }

    public boolean m_128471_(String key) {
        return get(key, false);
    }

    public void m_128379_(String key, boolean value) {
        values.put(key, value);
    }

    public long m_128454_(String key) {
        return get(key, 0L);
    }

    public void m_128356_(String key, long value) {
        values.put(key, value);
    }

    public float m_128457_(String key) {
        return get(key, 0.0F);
    }

    public void m_128350_(String key, float value) {
        values.put(key, value);
    }

    public String m_128461_(String key) {
        return get(key, "");
    }

    public void m_128359_(String key, String value) {
        values.put(key, value);
    }

    public CompoundTag m_128469_(String key) {
        return get(key, new CompoundTag());
    }

    public void m_128365_(String key, CompoundTag value) {
        values.put(key, value);
    }

    public void m_128473_(String key) {
        values.remove(key);
    }

    public boolean m_128456_() {
        return values.isEmpty();
    }
}
