// Stand-in for Minecraft's Font: the text renderer widgets are given; nothing is drawn here.
package net.minecraft.client.gui;

public class Font {
}
