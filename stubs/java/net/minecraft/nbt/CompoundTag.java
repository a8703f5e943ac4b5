// Stand-in for Minecraft's CompoundTag: a string-keyed map of tags whose getters answer the game's defaults.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class CompoundTag implements Tag {
    /** Primitive values (numbers, strings, UUIDs) wrapped as tags. */
    record Value(byte id, Object value) implements Tag {
        @Override
        public byte getId() {
            return id;
        }

        @Override
        public Tag copy() {
            return this;
        }
    }

    private final Map<String, Tag> tags = new LinkedHashMap<>();

    @Override
    public byte getId() {
        return TAG_COMPOUND;
    }

    public Tag put(String key, Tag tag) {
        return tags.put(key, tag);
    }

    private void value(String key, int id, Object value) {
        tags.put(key, new Value((byte) id, value));
    }

    public void putBoolean(String key, boolean v) { value(key, TAG_BYTE, (byte) (v ? 1 : 0)); }
    public void putByte(String key, byte v) { value(key, TAG_BYTE, v); }
    public void putInt(String key, int v) { value(key, TAG_INT, v); }
    public void putLong(String key, long v) { value(key, TAG_LONG, v); }
    public void putFloat(String key, float v) { value(key, 5, v); }
    public void putDouble(String key, double v) { value(key, TAG_DOUBLE, v); }
    public void putString(String key, String v) { value(key, TAG_STRING, v); }
    /**
     * Kept here as the UUID object under the int-array id, so hasUUID and getUUID only see UUIDs
     * put this way; Minecraft stores an array of four ints, which reads back as an int array.
     */
    public void putUUID(String key, UUID v) { value(key, TAG_INT_ARRAY, v); }

    private Number number(String key) {
        return tags.get(key) instanceof Value v && v.value() instanceof Number n ? n : 0;
    }

    public boolean getBoolean(String key) { return number(key).byteValue() != 0; }
    public byte getByte(String key) { return number(key).byteValue(); }
    public int getInt(String key) { return number(key).intValue(); }
    public long getLong(String key) { return number(key).longValue(); }
    public float getFloat(String key) { return number(key).floatValue(); }
    public double getDouble(String key) { return number(key).doubleValue(); }

    public String getString(String key) {
        return tags.get(key) instanceof Value v && v.value() instanceof String s ? s : "";
    }

    public boolean hasUUID(String key) {
        return tags.get(key) instanceof Value v && v.value() instanceof UUID;
    }

    public UUID getUUID(String key) {
        return (UUID) ((Value) tags.get(key)).value();
    }

    public CompoundTag getCompound(String key) {
        return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag();
    }

    public ListTag getList(String key, int elementType) {
        return tags.get(key) instanceof ListTag l && (l.isEmpty() || l.getElementType() == elementType) ? l : new ListTag();
    }

    public Tag get(String key) {
        return tags.get(key);
    }

    public boolean contains(String key) {
        return tags.containsKey(key);
    }

    public void remove(String key) {
        tags.remove(key);
    }

    public Set<String> getAllKeys() {
        return tags.keySet();
    }

    public int size() {
        return tags.size();
    }

    public boolean isEmpty() {
        return tags.isEmpty();
    }

    @Override
    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((k, v) -> copy.tags.put(k, v.copy()));
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CompoundTag c && c.tags.equals(tags);
    }

    @Override
    public int hashCode() {
        return tags.hashCode();
    }
}
