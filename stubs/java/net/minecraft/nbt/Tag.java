// Stand-in for Minecraft's Tag: the common type of NBT values.
package net.minecraft.nbt;

public interface Tag extends java.io.Serializable {
    int TAG_BYTE = 1;
    int TAG_INT = 3;
    int TAG_LONG = 4;
    int TAG_DOUBLE = 6;
    int TAG_STRING = 8;
    int TAG_LIST = 9;
    int TAG_COMPOUND = 10;
    int TAG_INT_ARRAY = 11;

    byte getId();

    Tag copy();
}
